/*
 * Binds the views of the activity_login layout to typed fields, so callers do not need
 * findViewById calls. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or calls bind directly on a root that is already inflated. bind looks up six
 * views by id in a fixed order and throws on the first one that is absent. The private constructor
 * only stores the references, so every instance holds non-null views from a single tree.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutLoginContainer;

  @NonNull
  public final FrameLayout onboardingLayout;

  @NonNull
  public final TextView textOnboarding;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageLogo, @NonNull LinearLayout layoutLogin,
      @NonNull ConstraintLayout layoutLoginContainer, @NonNull FrameLayout onboardingLayout,
      @NonNull TextView textOnboarding) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageLogo = imageLogo;
    this.layoutLogin = layoutLogin;
    this.layoutLoginContainer = layoutLoginContainer;
    this.onboardingLayout = onboardingLayout;
    this.textOnboarding = textOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false and adding the view afterwards lets the parent's
    // layout params apply while the layout root, not the parent, goes to bind. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_login_container;
      ConstraintLayout layoutLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_layout;
      FrameLayout onboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLayout == null) {
        break missingId;
      }

      id = R.id.text_onboarding;
      TextView textOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (textOnboarding == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another view type throws
      // ClassCastException even when all six ids are found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, guideline, imageLogo,
          layoutLogin, layoutLoginContainer, onboardingLayout, textOnboarding);
    }
    // Turns the failing id into its full resource name, so the message names the absent view
    // rather than a number. For example, when only text_onboarding is missing, the message ends in
    // package:id/text_onboarding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
