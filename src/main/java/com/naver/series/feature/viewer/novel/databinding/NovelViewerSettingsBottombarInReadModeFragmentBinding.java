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
 * Holds the views of the read-mode bottom bar. All fields except guideline are non-null once bind
 * returns.
 */
public final class NovelViewerSettingsBottombarInReadModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView marathonModeButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final TextView startAutoReadModeButton;

  @NonNull
  public final TextView ttsButton;

  @NonNull
  public final View dividerTop;

  /**
   * This is the only field that may be null. Callers must check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space topFromButtonsSpace;

  @NonNull
  public final TextView seekbarPercentText;

  private NovelViewerSettingsBottombarInReadModeFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView commentButton,
      @NonNull TextView marathonModeButton, @NonNull TextView nextButton,
      @NonNull TextView previousButton, @NonNull TextView startAutoReadModeButton,
      @NonNull TextView ttsButton, @NonNull View dividerTop, @Nullable Guideline guideline,
      @NonNull SeekBar seekBar, @NonNull Space bottomSpace, @NonNull Space topSpace,
      @NonNull Space topFromButtonsSpace, @NonNull TextView seekbarPercentText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.marathonModeButton = marathonModeButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.startAutoReadModeButton = startAutoReadModeButton;
    this.ttsButton = ttsButton;
    this.dividerTop = dividerTop;
    this.guideline = guideline;
    this.seekBar = seekBar;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
    this.topFromButtonsSpace = topFromButtonsSpace;
    this.seekbarPercentText = seekbarPercentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds the read-mode bar. attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInReadModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not parent. Returning
    // parent would hand bind the wrong view.
    View root = inflater.inflate(R.layout.novel_viewer_settings_bottombar_in_read_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in declaration order and throws NullPointerException naming the first required
   * one missing. A ClassCastException follows instead if the root is not a ConstraintLayout.
   */
  @NonNull
  public static NovelViewerSettingsBottombarInReadModeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_comment;
      TextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.button_marathon_mode;
      TextView marathonModeButton = ViewBindings.findChildViewById(rootView, id);
      if (marathonModeButton == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.button_previous;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.button_start_auto_read_mode;
      TextView startAutoReadModeButton = ViewBindings.findChildViewById(rootView, id);
      if (startAutoReadModeButton == null) {
        break missingId;
      }

      id = R.id.button_tts;
      TextView ttsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsButton == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // The guideline is optional in this layout.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup above never assigns id, so a missing guideline can never reach the
      // throw, and id is set afresh here before the next check.
      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.space_top_from_buttons;
      Space topFromButtonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (topFromButtonsSpace == null) {
        break missingId;
      }

      id = R.id.text_seekbar_percent;
      TextView seekbarPercentText = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPercentText == null) {
        break missingId;
      }

      return new NovelViewerSettingsBottombarInReadModeFragmentBinding((ConstraintLayout) rootView,
          commentButton, marathonModeButton, nextButton, previousButton, startAutoReadModeButton,
          ttsButton, dividerTop, guideline, seekBar, bottomSpace, topSpace, topFromButtonsSpace,
          seekbarPercentText);
    }
    // id names the failing lookup, never the guideline, because only required views set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
