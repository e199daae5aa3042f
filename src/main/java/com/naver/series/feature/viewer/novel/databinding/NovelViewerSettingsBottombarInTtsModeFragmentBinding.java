/*
 * Holds typed references to the views of the bottom bar shown in TTS mode: a close image, three
 * playback control images, a progress bar, three setting text views and three spacers. Callers
 * either inflate the layout, which then binds it, or call bind on a root they already inflated.
 * bind resolves every child by ID, and it either builds the holder or throws an exception naming
 * the first absent view. Every field is final and is set once by the private constructor, so a
 * binding never changes after it is created.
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
 * Read-only view holder for one inflated bottom bar; the caller keeps it for as long as it uses
 * those views.
 */
public final class NovelViewerSettingsBottombarInTtsModeFragmentBinding implements ViewBinding {
  /**
   * The layout root, a ConstraintLayout. getRoot returns it, and bind searches beneath it for
   * every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView controlMoveNextSentence;

  @NonNull
  public final ImageView controlMovePreviousSentence;

  @NonNull
  public final ImageView controlPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView settingSpeed;

  @NonNull
  public final TextView settingTimer;

  @NonNull
  public final TextView settingVoice;

  @NonNull
  public final Space spaceBottomFromControl;

  @NonNull
  public final Space spaceTopFromControl;

  @NonNull
  public final Space spaceTopFromSetting;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private NovelViewerSettingsBottombarInTtsModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView controlMoveNextSentence,
      @NonNull ImageView controlMovePreviousSentence, @NonNull ImageView controlPlay,
      @NonNull ProgressBar progressBar, @NonNull TextView settingSpeed,
      @NonNull TextView settingTimer, @NonNull TextView settingVoice,
      @NonNull Space spaceBottomFromControl, @NonNull Space spaceTopFromControl,
      @NonNull Space spaceTopFromSetting) {
    this.rootView = rootView;
    this.close = close;
    this.controlMoveNextSentence = controlMoveNextSentence;
    this.controlMovePreviousSentence = controlMovePreviousSentence;
    this.controlPlay = controlPlay;
    this.progressBar = progressBar;
    this.settingSpeed = settingSpeed;
    this.settingTimer = settingTimer;
    this.settingVoice = settingVoice;
    this.spaceBottomFromControl = spaceBottomFromControl;
    this.spaceTopFromControl = spaceTopFromControl;
    this.spaceTopFromSetting = spaceTopFromSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInTtsModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelViewerSettingsBottombarInTtsModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent without adding the view. Attaching happens separately below, because an attaching
    // inflate would return the parent instead of this root. When attachToParent is true, parent
    // must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.novel_viewer_settings_bottombar_in_tts_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelViewerSettingsBottombarInTtsModeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
    // with id still holding the ID that failed. Lookups run in ID order, so if close and
    // setting_voice are both absent, the message names close.
    missingId: {
      id = R.id.close;
      // findChildViewById searches beneath rootView and returns null when no view has this ID. Its
      // result is cast to the declared type, so a view of another type with this ID fails with
      // ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.control_move_next_sentence;
      ImageView controlMoveNextSentence = ViewBindings.findChildViewById(rootView, id);
      if (controlMoveNextSentence == null) {
        break missingId;
      }

      id = R.id.control_move_previous_sentence;
      ImageView controlMovePreviousSentence = ViewBindings.findChildViewById(rootView, id);
      if (controlMovePreviousSentence == null) {
        break missingId;
      }

      id = R.id.control_play;
      ImageView controlPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting_speed;
      TextView settingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (settingSpeed == null) {
        break missingId;
      }

      id = R.id.setting_timer;
      TextView settingTimer = ViewBindings.findChildViewById(rootView, id);
      if (settingTimer == null) {
        break missingId;
      }

      id = R.id.setting_voice;
      TextView settingVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingVoice == null) {
        break missingId;
      }

      id = R.id.space_bottom_from_control;
      Space spaceBottomFromControl = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomFromControl == null) {
        break missingId;
      }

      id = R.id.space_top_from_control;
      Space spaceTopFromControl = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopFromControl == null) {
        break missingId;
      }

      id = R.id.space_top_from_setting;
      Space spaceTopFromSetting = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopFromSetting == null) {
        break missingId;
      }

      // Reached only after all eleven children are found. The cast expects the layout root to be a
      // ConstraintLayout, and any other root type fails here with ClassCastException.
      return new NovelViewerSettingsBottombarInTtsModeFragmentBinding((ConstraintLayout) rootView,
          close, controlMoveNextSentence, controlMovePreviousSentence, controlPlay, progressBar,
          settingSpeed, settingTimer, settingVoice, spaceBottomFromControl, spaceTopFromControl,
          spaceTopFromSetting);
    }
    // Turns the numeric ID into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
