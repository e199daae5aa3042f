/*
 * Holds typed references to the level view layout. It covers decrease and increase buttons, a
 * divider, a new-dot image, the control and value groups, a section layout, the current-level and
 * max-level labels, a title, and the root again as rootLayout. inflate creates the layout and
 * passes it to bind. bind finds ten children by id in order and builds the binding only when all
 * exist; the first missing id ends bind with a NullPointerException naming it.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

/**
 * Final fields set only by the private constructor make each instance immutable.
 */
public final class NovelViewerSettingsLevelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView newDotImage;

  @NonNull
  public final LinearLayout levelControlGroup;

  @NonNull
  public final ConstraintLayout sectionLayout;

  /**
   * Typed as CheckedTextView, so the view under text_current_level must be that class or a
   * subclass; a plain TextView there throws ClassCastException during bind.
   */
  @NonNull
  public final CheckedTextView currentLevelText;

  @NonNull
  public final TextView maxLevelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout valueGroup;

  /**
   * Not searched by id: it is the root itself, cast in bind, so it is the same object getRoot
   * returns and can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private NovelViewerSettingsLevelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton decreaseButton, @NonNull ImageButton increaseButton,
      @NonNull View divider, @NonNull ImageView newDotImage,
      @NonNull LinearLayout levelControlGroup, @NonNull ConstraintLayout sectionLayout,
      @NonNull CheckedTextView currentLevelText, @NonNull TextView maxLevelText,
      @NonNull TextView titleText, @NonNull LinearLayout valueGroup,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.divider = divider;
    this.newDotImage = newDotImage;
    this.levelControlGroup = levelControlGroup;
    this.sectionLayout = sectionLayout;
    this.currentLevelText = currentLevelText;
    this.maxLevelText = maxLevelText;
    this.titleText = titleText;
    this.valueGroup = valueGroup;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches; addView does it when attachToParent is true, which then requires
   * a non-null parent.
   */
  @NonNull
  public static NovelViewerSettingsLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_settings_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast both for the root field and for
   * rootLayout.
   */
  @NonNull
  public static NovelViewerSettingsLevelViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Searches run in the order listed: with both button_increase and text_title missing, only
    // button_increase is reported.
    missingId: {
      id = R.id.button_decrease;
      ImageButton decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.button_increase;
      ImageButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageview_new_dot;
      ImageView newDotImage = ViewBindings.findChildViewById(rootView, id);
      if (newDotImage == null) {
        break missingId;
      }

      id = R.id.level_control_group;
      LinearLayout levelControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelControlGroup == null) {
        break missingId;
      }

      id = R.id.section;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.text_current_level;
      CheckedTextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.text_max_level;
      TextView maxLevelText = ViewBindings.findChildViewById(rootView, id);
      if (maxLevelText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_group;
      LinearLayout valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      // This cast is the first point where the root's type is checked; a root of another class
      // throws ClassCastException here after all ten searches passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new NovelViewerSettingsLevelViewBinding((ConstraintLayout) rootView, decreaseButton,
          increaseButton, divider, newDotImage, levelControlGroup, sectionLayout, currentLevelText,
          maxLevelText, titleText, valueGroup, rootLayout);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
