/*
 * Binds an onboarding list item whose layout root is itself an ImageView, so bind looks nothing up
 * and only casts the root, exposing it both through getRoot and as imageView.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerOnboardingFragmentItemBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private NovelViewerOnboardingFragmentItemBinding(@NonNull ImageView rootView,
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
  public static NovelViewerOnboardingFragmentItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails at once with the message "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView; the field and getRoot then
    // share the same object.
    ImageView imageView = (ImageView) rootView;

    return new NovelViewerOnboardingFragmentItemBinding((ImageView) rootView, imageView);
  }

  @NonNull
  public static NovelViewerOnboardingFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ImageView root, which is what the cast in bind expects.
    View root = inflater.inflate(R.layout.novel_viewer_onboarding_fragment_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
