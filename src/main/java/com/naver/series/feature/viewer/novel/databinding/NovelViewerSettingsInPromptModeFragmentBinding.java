/*
 * Holds typed references to the prompt-mode settings screen layout: an area view, a fragment
 * container for a settings bottom bar, a title, a top bar and the line beneath it. inflate creates
 * the layout and passes it to bind. bind finds the five children by id in order and builds the
 * binding only when all exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerSettingsInPromptModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View areaToViewer;

  /**
   * Only the container view is bound here; nothing in this class adds or looks up a fragment
   * inside it.
   */
  @NonNull
  public final FragmentContainerView settingBottomBar;

  @NonNull
  public final TextView titleText;

  /**
   * A nested ConstraintLayout found by id below the root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final View topbarBottomLine;

  private NovelViewerSettingsInPromptModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View areaToViewer, @NonNull FragmentContainerView settingBottomBar,
      @NonNull TextView titleText, @NonNull ConstraintLayout topbar,
      @NonNull View topbarBottomLine) {
    this.rootView = rootView;
    this.areaToViewer = areaToViewer;
    this.settingBottomBar = settingBottomBar;
    this.titleText = titleText;
    this.topbar = topbar;
    this.topbarBottomLine = topbarBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the view to parent itself when asked, so true requires a
   * non-null parent.
   */
  @NonNull
  public static NovelViewerSettingsInPromptModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_settings_in_prompt_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; the cast happens only after all five searches succeed.
   */
  @NonNull
  public static NovelViewerSettingsInPromptModeFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.area_to_viewer;
      View areaToViewer = ViewBindings.findChildViewById(rootView, id);
      if (areaToViewer == null) {
        break missingId;
      }

      id = R.id.setting_bottom_bar;
      FragmentContainerView settingBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_bottom_line;
      View topbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (topbarBottomLine == null) {
        break missingId;
      }

      return new NovelViewerSettingsInPromptModeFragmentBinding((ConstraintLayout) rootView,
          areaToViewer, settingBottomBar, titleText, topbar, topbarBottomLine);
    }
    // id still holds the id whose search failed; getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
