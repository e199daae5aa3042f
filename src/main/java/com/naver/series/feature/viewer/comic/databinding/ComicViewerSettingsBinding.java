/*
 * Binds the viewer settings overlay, whose FrameLayout root holds a background view, a header, one
 * optional ConstraintLayout, and four included sub-layouts. Each sub-layout is found as a plain
 * View and then passed to its own binding's bind, so this binding exposes them as nested binding
 * objects. Lookups run in a fixed order. A missing required child at this level, or a failure
 * inside a nested bind, stops construction before later children are examined.
 * viewer_settings_layout is the only child whose absence is tolerated, and it is the only field
 * that callers must null-check.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class ComicViewerSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * A nested binding rather than a view. Its own children are reached through it, for example
   * comicViewerBottomMenu.viewerSeekbar, and its root is the view found under
   * comic_viewer_bottom_menu.
   */
  @NonNull
  public final ComicViewerBottomMenuBinding comicViewerBottomMenu;

  /**
   * Bound from the id layout_viewer_comic_episode_list, but its type is the volume-list binding;
   * the field name follows the id, not the type.
   */
  @NonNull
  public final LayoutViewerComicVolumeListBinding layoutViewerComicEpisodeList;

  @NonNull
  public final ConstraintLayout layoutViewerHeader;

  @NonNull
  public final LayoutComicViewerSettingsBinding layoutViewerSettings;

  @NonNull
  public final LayoutComicViewerToolbarBinding layoutViewerToolbar;

  /**
   * May be null: bind stores whatever the lookup returns instead of throwing, so code using it
   * must handle absence.
   */
  @Nullable
  public final ConstraintLayout viewerSettingsLayout;

  private ComicViewerSettingsBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ComicViewerBottomMenuBinding comicViewerBottomMenu,
      @NonNull LayoutViewerComicVolumeListBinding layoutViewerComicEpisodeList,
      @NonNull ConstraintLayout layoutViewerHeader, @NonNull LayoutComicViewerSettingsBinding layoutViewerSettings,
      @NonNull LayoutComicViewerToolbarBinding layoutViewerToolbar,
      @Nullable ConstraintLayout viewerSettingsLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.comicViewerBottomMenu = comicViewerBottomMenu;
    this.layoutViewerComicEpisodeList = layoutViewerComicEpisodeList;
    this.layoutViewerHeader = layoutViewerHeader;
    this.layoutViewerSettings = layoutViewerSettings;
    this.layoutViewerToolbar = layoutViewerToolbar;
    this.viewerSettingsLayout = viewerSettingsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comic_viewer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicViewerSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.comic_viewer_bottom_menu;
      View comicViewerBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (comicViewerBottomMenu == null) {
        break missingId;
      }
      // The nested bind runs at once, so a child missing inside the bottom menu throws from
      // ComicViewerBottomMenuBinding.bind with that child's id. For example, a missing
      // viewer_seekbar inside the menu is reported even if layout_viewer_toolbar is also missing
      // here, because the toolbar has not yet been checked.
      ComicViewerBottomMenuBinding binding_comicViewerBottomMenu = ComicViewerBottomMenuBinding.bind(comicViewerBottomMenu);

      id = R.id.layout_viewer_comic_episode_list;
      View layoutViewerComicEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewerComicEpisodeList == null) {
        break missingId;
      }
      // The episode-list container is wrapped by LayoutViewerComicVolumeListBinding.bind before
      // the header is looked up.
      LayoutViewerComicVolumeListBinding binding_layoutViewerComicEpisodeList = LayoutViewerComicVolumeListBinding.bind(layoutViewerComicEpisodeList);

      id = R.id.layout_viewer_header;
      ConstraintLayout layoutViewerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewerHeader == null) {
        break missingId;
      }

      id = R.id.layout_viewer_settings;
      View layoutViewerSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewerSettings == null) {
        break missingId;
      }
      LayoutComicViewerSettingsBinding binding_layoutViewerSettings = LayoutComicViewerSettingsBinding.bind(layoutViewerSettings);

      id = R.id.layout_viewer_toolbar;
      View layoutViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewerToolbar == null) {
        break missingId;
      }
      LayoutComicViewerToolbarBinding binding_layoutViewerToolbar = LayoutComicViewerToolbarBinding.bind(layoutViewerToolbar);

      // Optional child: may be absent in some layout variants.
      ConstraintLayout viewerSettingsLayout = ViewBindings.findChildViewById(rootView, R.id.viewer_settings_layout);

      // Casts the root to FrameLayout. viewerSettingsLayout may be null at this point, which is
      // the one case where the constructor receives a null.
      return new ComicViewerSettingsBinding((FrameLayout) rootView, backgroundView, binding_comicViewerBottomMenu,
          binding_layoutViewerComicEpisodeList, layoutViewerHeader, binding_layoutViewerSettings, binding_layoutViewerToolbar, viewerSettingsLayout);
    }
    // Only required children at this level reach this path. Failures inside nested binds throw
    // from those classes instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
