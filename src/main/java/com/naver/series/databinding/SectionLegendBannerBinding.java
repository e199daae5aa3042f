/*
 * Binds the section_legend_banner layout: a ConstraintLayout root with two required ImageViews.
 * inflate builds the view tree and attaches it on request, then bind fetches background_image
 * before text_image. It throws a NullPointerException on the first one missing, so no partly
 * filled holder is ever built.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for section_legend_banner: the legend banner's background image and the text image drawn over it.
 */
public final class SectionLegendBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind. Neither image is loaded here, so the caller supplies the drawables.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView textImage;

  private SectionLegendBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView textImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.textImage = textImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received and cast once; it does not look the root up again.
    return rootView;
  }

  @NonNull
  public static SectionLegendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLegendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from it without
    // adding the view.
    View root = inflater.inflate(R.layout.section_legend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLegendBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Checked after background_image, so if both images are missing, the message names only
      // background_image.
      id = R.id.text_image;
      ImageView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      return new SectionLegendBannerBinding((ConstraintLayout) rootView, backgroundImage, textImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
