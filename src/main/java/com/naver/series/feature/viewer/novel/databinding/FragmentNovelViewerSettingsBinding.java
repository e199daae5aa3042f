/*
 * Binds the novel viewer settings fragment layout: a FrameLayout root holding a header, a toolbar,
 * episode list and bottom bar containers, a percentage balloon and an included settings layout.
 * inflate loads the layout and hands the root to bind. bind checks eight child ids in order, wraps
 * the included layout in its own binding, and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;
import com.naver.series.feature.viewer.novel.widget.NovelViewerBalloonTextView;
import com.naver.series.feature.viewer.novel.widget.ViewerSettingsToolbar;

public final class FragmentNovelViewerSettingsBinding implements ViewBinding {
  private final FrameLayout root;

  public final View backgroundView;

  public final FrameLayout frame;

  public final FragmentContainerView episodeList;

  public final ConstraintLayout viewerHeader;

  public final LayoutNovelViewerSettingsBinding viewerSettings;

  public final ViewerSettingsToolbar viewerToolbar;

  public final FragmentContainerView bottomBar;

  public final NovelViewerBalloonTextView percentageBalloon;

  public final ConstraintLayout viewerSettingsLayout;

  private FragmentNovelViewerSettingsBinding(FrameLayout root, View backgroundView,
      FrameLayout frame, FragmentContainerView episodeList, ConstraintLayout viewerHeader,
      LayoutNovelViewerSettingsBinding viewerSettings, ViewerSettingsToolbar viewerToolbar,
      FragmentContainerView bottomBar, NovelViewerBalloonTextView percentageBalloon,
      ConstraintLayout viewerSettingsLayout) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.frame = frame;
    this.episodeList = episodeList;
    this.viewerHeader = viewerHeader;
    this.viewerSettings = viewerSettings;
    this.viewerToolbar = viewerToolbar;
    this.bottomBar = bottomBar;
    this.percentageBalloon = percentageBalloon;
    this.viewerSettingsLayout = viewerSettingsLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Always inflates without attaching, then adds the root to parent when asked, so parent may be
   * null only when attachToParent is false.
   */
  public static FragmentNovelViewerSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_novel_viewer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing background_view is reported before anything else because it is checked first, even
   * ahead of the root cast.
   */
  public static FragmentNovelViewerSettingsBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // frame is the root itself, so frame and getRoot return the same object. If the root is not
      // a FrameLayout, the ClassCastException is thrown here, after background_view was found,
      // rather than at the constructor call.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.layout_viewer_episode_list;
      FragmentContainerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.layout_viewer_header;
      ConstraintLayout viewerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewerHeader == null) {
        break missingId;
      }

      id = R.id.layout_viewer_settings;
      // Only presence is checked on the included layout's root view; the binding stores the
      // wrapper made from it, not this view.
      View layoutViewerSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewerSettings == null) {
        break missingId;
      }
      // Bound immediately, so the nested bind runs before the toolbar, bottom bar, balloon and
      // settings layout are looked up.
      LayoutNovelViewerSettingsBinding viewerSettings = LayoutNovelViewerSettingsBinding.bind(layoutViewerSettings);

      id = R.id.layout_viewer_toolbar;
      // The custom view type is applied by the generic lookup's cast, so a different view class
      // under this id throws ClassCastException.
      ViewerSettingsToolbar viewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerToolbar == null) {
        break missingId;
      }

      id = R.id.novel_viewer_bottom_bar_fragment;
      FragmentContainerView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.textview_viewer_percentage;
      NovelViewerBalloonTextView percentageBalloon = ViewBindings.findChildViewById(rootView, id);
      if (percentageBalloon == null) {
        break missingId;
      }

      id = R.id.viewer_settings_layout;
      // Found separately from viewerSettings, whose included view uses the layout_viewer_settings
      // id instead.
      ConstraintLayout viewerSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewerSettingsLayout == null) {
        break missingId;
      }

      return new FragmentNovelViewerSettingsBinding((FrameLayout) rootView, backgroundView, frame,
          episodeList, viewerHeader, viewerSettings, viewerToolbar, bottomBar, percentageBalloon,
          viewerSettingsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
