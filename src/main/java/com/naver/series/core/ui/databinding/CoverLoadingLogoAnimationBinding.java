/*
 * Wraps the cover_loading_logo_animation layout, whose root ConstraintLayout holds a Lottie
 * animation view. bind finds the animation view and reuses the root itself as progressBar, so that
 * field and getRoot return the same object.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.core.ui.R;

public final class CoverLoadingLogoAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final ConstraintLayout progressBar;

  private CoverLoadingLogoAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieProgress, @NonNull ConstraintLayout progressBar) {
    this.rootView = rootView;
    this.lottieProgress = lottieProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a container and is
   * never attached.
   */
  @NonNull
  public static CoverLoadingLogoAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverLoadingLogoAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.cover_loading_logo_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverLoadingLogoAnimationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lottie_progress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      // No lookup here: progressBar is the root, so it cannot be missing and needs no id
      // assignment.
      ConstraintLayout progressBar = (ConstraintLayout) rootView;

      return new CoverLoadingLogoAnimationBinding((ConstraintLayout) rootView, lottieProgress,
          progressBar);
    }
    // Only lottie_progress can reach this point, since it is the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
