/*
 * Binds one background-image item in the image extract settings: a FrameLayout root with a
 * RadioButton border and an ImageView thumbnail. inflate creates the root from its own layout, and
 * bind resolves the two children, throwing NullPointerException that names the first missing id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class ItemImageExtractSettingsBackgroundImageBinding implements ViewBinding {
  private final FrameLayout root;

  public final RadioButton backgroundImageBorder;

  public final FrameLayout frame;

  public final ImageView thumbnail;

  private ItemImageExtractSettingsBackgroundImageBinding(FrameLayout root,
      RadioButton backgroundImageBorder, FrameLayout frame, ImageView thumbnail) {
    this.root = root;
    this.backgroundImageBorder = backgroundImageBorder;
    this.frame = frame;
    this.thumbnail = thumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemImageExtractSettingsBackgroundImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attachment, when requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_extract_settings_background_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageExtractSettingsBackgroundImageBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Uses the same background_image_border id as the load-image item binding. Each lookup
      // searches only under this root, so the shared id does not clash.
      id = R.id.background_image_border;
      RadioButton backgroundImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageBorder == null) {
        break missingId;
      }

      // frame and getRoot return the same FrameLayout; a root of another type throws
      // ClassCastException here.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemImageExtractSettingsBackgroundImageBinding((FrameLayout) rootView,
          backgroundImageBorder, frame, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
