/*
 * Holds typed references to the read-mode bottom bar layout: six text buttons, a top divider, an
 * optional guideline, a seek bar with its percent label, and three spacers. inflate creates the
 * layout and hands it to bind. bind searches for each child by id in a fixed order and builds the
 * binding only when every required child is present. The guideline is the one exception: its
 * search never stops construction, so it is the only field that can be null. Any other missing
 * child makes bind throw a NullPointerException naming its id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

/**
 * Immutable once built: all fields are final and assigned only by the private constructor.
 */
public final class NovelViewerSettingsBottombarInReadModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonComment;

  @NonNull
  public final TextView buttonMarathonMode;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonPrevious;

  @NonNull
  public final TextView buttonStartAutoReadMode;

  @NonNull
  public final TextView buttonTts;

  /**
   * Typed as a plain View, so bind accepts any view class under divider_top.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Stores whatever the guideline search returned, so it is null whenever the layout has no such
   * child; callers must check before using it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceTopFromButtons;

  @NonNull
  public final TextView textSeekbarPercent;

  private NovelViewerSettingsBottombarInReadModeFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView buttonComment,
      @NonNull TextView buttonMarathonMode, @NonNull TextView buttonNext,
      @NonNull TextView buttonPrevious, @NonNull TextView buttonStartAutoReadMode,
      @NonNull TextView buttonTts, @NonNull View dividerTop, @Nullable Guideline guideline,
      @NonNull SeekBar seekbar, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull Space spaceTopFromButtons, @NonNull TextView textSeekbarPercent) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonMarathonMode = buttonMarathonMode;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonStartAutoReadMode = buttonStartAutoReadMode;
    this.buttonTts = buttonTts;
    this.dividerTop = dividerTop;
    this.guideline = guideline;
    this.seekbar = seekbar;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.spaceTopFromButtons = spaceTopFromButtons;
    this.textSeekbarPercent = textSeekbarPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to parent itself when attachToParent is true,
   * so parent must be non-null in that case; bind then validates the new tree.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInReadModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_settings_bottombar_in_read_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after every required child is found.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInReadModeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_comment;
      TextView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.button_marathon_mode;
      TextView buttonMarathonMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarathonMode == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      TextView buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_start_auto_read_mode;
      TextView buttonStartAutoReadMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartAutoReadMode == null) {
        break missingId;
      }

      id = R.id.button_tts;
      TextView buttonTts = ViewBindings.findChildViewById(rootView, id);
      if (buttonTts == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The guideline is optional in this layout.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline search above neither assigns id nor breaks, so a missing guideline can never
      // surface in the exception message; id is reassigned here before the next required search.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.space_top_from_buttons;
      Space spaceTopFromButtons = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopFromButtons == null) {
        break missingId;
      }

      // Last required search: if only text_seekbar_percent is missing, every earlier check passes
      // and the message names this id.
      id = R.id.text_seekbar_percent;
      TextView textSeekbarPercent = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbarPercent == null) {
        break missingId;
      }

      return new NovelViewerSettingsBottombarInReadModeFragmentBinding((ConstraintLayout) rootView,
          buttonComment, buttonMarathonMode, buttonNext, buttonPrevious, buttonStartAutoReadMode,
          buttonTts, dividerTop, guideline, seekbar, spaceBottom, spaceTop, spaceTopFromButtons,
          textSeekbarPercent);
    }
    // id holds the failing id at this point; getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
