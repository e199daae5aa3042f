/*
 * Gives typed access to the views of the item_image_extract_user_image layout: a FrameLayout root
 * holding a RadioButton and an ImageView. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by ID and either returns a binding over all of them or
 * throws a NullPointerException naming the ID it could not find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class ItemImageExtractUserImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton backgroundImageBorder;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ImageView userImage;

  private ItemImageExtractUserImageBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton backgroundImageBorder, @NonNull FrameLayout rootContainer,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.backgroundImageBorder = backgroundImageBorder;
    this.rootContainer = rootContainer;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageExtractUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root.
    // Attaching is done separately below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_image_extract_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageExtractUserImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id set to the
    // missing view for the error message.
    missingId: {
      id = R.id.background_image_border;
      RadioButton backgroundImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageBorder == null) {
        break missingId;
      }

      // The container is the root view itself, not a child, so rootContainer and getRoot return
      // the same FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ItemImageExtractUserImageBinding((FrameLayout) rootView, backgroundImageBorder,
          rootContainer, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
