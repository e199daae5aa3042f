/*
 * Binds one load-image item layout: a FrameLayout root holding a RadioButton border and an
 * ImageView. inflate creates the root, and bind finds the two children by id, throwing
 * NullPointerException with the resource name of the first one missing.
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

public final class ItemImageExtractLoadImageBinding implements ViewBinding {
  private final FrameLayout root;

  public final RadioButton backgroundImageBorder;

  public final FrameLayout frame;

  public final ImageView loadImage;

  private ItemImageExtractLoadImageBinding(FrameLayout root, RadioButton backgroundImageBorder,
      FrameLayout frame, ImageView loadImage) {
    this.root = root;
    this.backgroundImageBorder = backgroundImageBorder;
    this.frame = frame;
    this.loadImage = loadImage;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates detached and adds the root to parent afterwards when attachToParent is true, so a
   * null parent is allowed only with false.
   */
  public static ItemImageExtractLoadImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_extract_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageExtractLoadImageBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.background_image_border;
      RadioButton backgroundImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageBorder == null) {
        break missingId;
      }

      // frame is the root itself, cast once the border is found; it duplicates getRoot rather than
      // naming a separate child.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.load_image;
      // A missing load_image is reported only when background_image_border exists, since that
      // check runs first.
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      return new ItemImageExtractLoadImageBinding((FrameLayout) rootView, backgroundImageBorder,
          frame, loadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
