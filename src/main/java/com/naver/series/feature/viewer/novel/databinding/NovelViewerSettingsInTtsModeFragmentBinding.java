/*
 * Holds typed references to the TTS-mode settings screen: a top bar with a title and a bottom
 * line, a view called areaToViewer, and a FragmentContainerView for the settings bottom bar. Like
 * the other bindings, it is created only through inflate or bind. bind resolves each of the five
 * children by ID and either builds the holder or throws, naming the first child it could not find.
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

public final class NovelViewerSettingsInTtsModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View areaToViewer;

  /**
   * Only a reference to the container. This binding does not add any fragment to it.
   */
  @NonNull
  public final FragmentContainerView settingBottomBar;

  @NonNull
  public final TextView title;

  /**
   * The top bar is itself a ConstraintLayout, but it is a child found by ID, unlike rootView,
   * which is the outer layout root.
   */
  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final View topbarBottomLine;

  private NovelViewerSettingsInTtsModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View areaToViewer, @NonNull FragmentContainerView settingBottomBar,
      @NonNull TextView title, @NonNull ConstraintLayout topbar, @NonNull View topbarBottomLine) {
    this.rootView = rootView;
    this.areaToViewer = areaToViewer;
    this.settingBottomBar = settingBottomBar;
    this.title = title;
    this.topbar = topbar;
    this.topbarBottomLine = topbarBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelViewerSettingsInTtsModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelViewerSettingsInTtsModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root, not the parent, is bound. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.novel_viewer_settings_in_tts_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelViewerSettingsInTtsModeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves this block with id set to that child's ID. If topbar and
    // topbar_bottom_line are both missing, topbar is reported because it is checked first.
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast expects the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new NovelViewerSettingsInTtsModeFragmentBinding((ConstraintLayout) rootView,
          areaToViewer, settingBottomBar, title, topbar, topbarBottomLine);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
