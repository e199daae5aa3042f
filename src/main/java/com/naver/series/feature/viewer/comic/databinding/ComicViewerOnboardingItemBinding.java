/*
 * Wraps a layout that consists of one ImageView, which serves as both getRoot() and imageView, so
 * both return the same object.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.viewer.comic.R;

public final class ComicViewerOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ComicViewerOnboardingItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicViewerOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_viewer_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicViewerOnboardingItemBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for a child lookup, which this layout does not need, so a
    // null root fails fast with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. The same reference is passed
    // twice to the constructor.
    ImageView imageView = (ImageView) rootView;

    return new ComicViewerOnboardingItemBinding((ImageView) rootView, imageView);
  }
}
