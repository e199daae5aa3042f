/*
 * Gives typed access to a promotion popup layout made of a close button and a rounded image inside
 * a ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds the button and
 * then the image by id. The first one missing is reported by resource name in a
 * NullPointerException.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class ViewerEndPromotionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id btn_close, so an error message names btn_close and not closeButton.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Found by the id imageview_popup, which is a different id from the image_view_popup used by the
   * recommend dialog binding.
   */
  @NonNull
  public final RoundImageView imageViewPopup;

  private ViewerEndPromotionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RoundImageView imageViewPopup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageViewPopup = imageViewPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerEndPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but attached only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewer_end_promotion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerEndPromotionDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageview_popup;
      RoundImageView imageViewPopup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPopup == null) {
        break missingId;
      }

      return new ViewerEndPromotionDialogBinding((ConstraintLayout) rootView, closeButton,
          imageViewPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
