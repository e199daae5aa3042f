/*
 * Gives typed access to a popup dialog layout: two text views used as close actions, a banner
 * image, and the ConstraintLayout section that holds it. bind resolves the four IDs in order under
 * the given root. On the first miss it throws with that ID's resource name; otherwise it wraps the
 * root and the found views.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class PopupHomeDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView closeWithBlock;

  @NonNull
  public final ImageView imgBanner;

  /**
   * A child looked up by its own ID, not the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout sectionBanner;

  private PopupHomeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView closeWithBlock, @NonNull ImageView imgBanner,
      @NonNull ConstraintLayout sectionBanner) {
    this.rootView = rootView;
    this.close = close;
    this.closeWithBlock = closeWithBlock;
    this.imgBanner = imgBanner;
    this.sectionBanner = sectionBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the throw. The order of the checks decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_with_block;
      TextView closeWithBlock = ViewBindings.findChildViewById(rootView, id);
      if (closeWithBlock == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.section_banner;
      ConstraintLayout sectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (sectionBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new PopupHomeDialogBinding((ConstraintLayout) rootView, close, closeWithBlock,
          imgBanner, sectionBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
