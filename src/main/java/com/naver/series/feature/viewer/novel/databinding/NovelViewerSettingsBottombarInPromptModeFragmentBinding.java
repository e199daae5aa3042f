/*
 * Holds typed references to the eleven child views of the prompt-mode bottom bar layout: a close
 * image, three playback-control images, a progress bar, speed, style and timer labels, and three
 * spacers. inflate creates the layout from its resource and passes the new view to bind. bind
 * searches for each child by id in a fixed order and builds the binding only after every search
 * succeeds. The first failed search stops construction with a NullPointerException naming that id,
 * so a returned binding never holds a null field.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so
 * inflate and bind are the only ways to obtain one.
 */
public final class NovelViewerSettingsBottombarInPromptModeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout instead of a
   * plain View, so callers can use layout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moveNextSentenceButton;

  @NonNull
  public final ImageView movePreviousSentenceButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final Space bottomFromControlSpace;

  @NonNull
  public final Space topFromControlSpace;

  @NonNull
  public final Space topFromSettingSpace;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private NovelViewerSettingsBottombarInPromptModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView moveNextSentenceButton,
      @NonNull ImageView movePreviousSentenceButton, @NonNull ImageView playButton,
      @NonNull ProgressBar progressBar, @NonNull TextView speedText, @NonNull TextView styleText,
      @NonNull TextView timerText, @NonNull Space bottomFromControlSpace,
      @NonNull Space topFromControlSpace, @NonNull Space topFromSettingSpace) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.moveNextSentenceButton = moveNextSentenceButton;
    this.movePreviousSentenceButton = movePreviousSentenceButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.speedText = speedText;
    this.styleText = styleText;
    this.timerText = timerText;
    this.bottomFromControlSpace = bottomFromControlSpace;
    this.topFromControlSpace = topFromControlSpace;
    this.topFromSettingSpace = topFromSettingSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters.
   * Attaching is done here with addView, which means passing true requires a non-null parent. The
   * result goes through bind, so a layout missing any required id fails here too.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInPromptModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_settings_bottombar_in_prompt_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate. Each child must also be of its
   * declared type, because the typed lookup result is cast on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInPromptModeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Order matters for the message: if a layout lacked both control_play and setting_timer, the
    // block exits at control_play and setting_timer is never searched.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.control_move_next_sentence;
      ImageView moveNextSentenceButton = ViewBindings.findChildViewById(rootView, id);
      if (moveNextSentenceButton == null) {
        break missingId;
      }

      id = R.id.control_move_previous_sentence;
      ImageView movePreviousSentenceButton = ViewBindings.findChildViewById(rootView, id);
      if (movePreviousSentenceButton == null) {
        break missingId;
      }

      id = R.id.control_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.setting_style;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.setting_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.space_bottom_from_control;
      Space bottomFromControlSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomFromControlSpace == null) {
        break missingId;
      }

      id = R.id.space_top_from_control;
      Space topFromControlSpace = ViewBindings.findChildViewById(rootView, id);
      if (topFromControlSpace == null) {
        break missingId;
      }

      id = R.id.space_top_from_setting;
      Space topFromSettingSpace = ViewBindings.findChildViewById(rootView, id);
      if (topFromSettingSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new NovelViewerSettingsBottombarInPromptModeFragmentBinding((ConstraintLayout) rootView,
          closeButton, moveNextSentenceButton, movePreviousSentenceButton, playButton, progressBar,
          speedText, styleText, timerText, bottomFromControlSpace, topFromControlSpace,
          topFromSettingSpace);
    }
    // id still holds the id that failed, since each step assigns it before searching;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
