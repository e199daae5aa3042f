/*
 * Gives typed access to the effect setting section: a title text, a RadioGroup, and three
 * RadioButtons for a 3d, a none and a slide option, all under a ConstraintLayout root. bind looks
 * up each by id in a fixed order. It throws an exception naming the first id not found, so a
 * returned binding holds all five views.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * Selection state is not read or set here. Callers work with the RadioGroup and RadioButton fields
 * directly.
 */
public final class LayoutViewerSettingsEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewEffectTitle;

  @NonNull
  public final RadioGroup viewerEffect;

  @NonNull
  public final RadioButton viewerEffect3d;

  @NonNull
  public final RadioButton viewerEffectNone;

  @NonNull
  public final RadioButton viewerEffectSlide;

  private LayoutViewerSettingsEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewEffectTitle, @NonNull RadioGroup viewerEffect,
      @NonNull RadioButton viewerEffect3d, @NonNull RadioButton viewerEffectNone,
      @NonNull RadioButton viewerEffectSlide) {
    this.rootView = rootView;
    this.textviewEffectTitle = textviewEffectTitle;
    this.viewerEffect = viewerEffect;
    this.viewerEffect3d = viewerEffect3d;
    this.viewerEffectNone = viewerEffectNone;
    this.viewerEffectSlide = viewerEffectSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each button is found by searching the whole root, not the group. The binding does not check
   * that the three buttons sit inside viewerEffect.
   */
  @NonNull
  public static LayoutViewerSettingsEffectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the searched id. For example,
    // if viewer_effect_none is absent, the break happens there and viewer_effect_slide is never
    // checked.
    missingId: {
      id = R.id.textview_effect_title;
      TextView textviewEffectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEffectTitle == null) {
        break missingId;
      }

      id = R.id.viewer_effect;
      RadioGroup viewerEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewerEffect == null) {
        break missingId;
      }

      id = R.id.viewer_effect_3d;
      RadioButton viewerEffect3d = ViewBindings.findChildViewById(rootView, id);
      if (viewerEffect3d == null) {
        break missingId;
      }

      id = R.id.viewer_effect_none;
      RadioButton viewerEffectNone = ViewBindings.findChildViewById(rootView, id);
      if (viewerEffectNone == null) {
        break missingId;
      }

      id = R.id.viewer_effect_slide;
      RadioButton viewerEffectSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewerEffectSlide == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type therefore
      // gives a ClassCastException, not the missing-id message.
      return new LayoutViewerSettingsEffectBinding((ConstraintLayout) rootView, textviewEffectTitle,
          viewerEffect, viewerEffect3d, viewerEffectNone, viewerEffectSlide);
    }
    // getResourceName maps the first missing numeric id to its resource name, and that name is
    // added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
