/*
 * Binds the nid_rounded_button_view layout to its button, to a Lottie progressAnimation, and to
 * the progressContainer FrameLayout. inflate creates the layout from the given inflater and passes
 * the root to bind. bind resolves the three children in order and builds the binding only after
 * each one is found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.nid.login.R;

public final class NidRoundedButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Declared as LottieAnimationView, so a view with this ID in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final FrameLayout progressContainer;

  private NidRoundedButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LottieAnimationView progressAnimation,
      @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.button = button;
    this.progressAnimation = progressAnimation;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidRoundedButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_rounded_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidRoundedButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups (button, progressAnimation, progressContainer) decides which ID the
      // error reports when more than one view is absent; reordering these blocks changes the
      // message.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after the children are found, so a missing
      // child is reported before a wrong root type is detected.
      return new NidRoundedButtonViewBinding((ConstraintLayout) rootView, button,
          progressAnimation, progressContainer);
    }
    // id still holds the ID that caused the break, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
