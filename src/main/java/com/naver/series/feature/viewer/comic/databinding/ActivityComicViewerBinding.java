/*
 * Gives typed access to the five children of the activity_comic_viewer layout: the compose
 * push-message view, the night-mode foreground view, the gesture layout, the toon viewer and the
 * settings fragment container. Both inflate overloads end in bind, and bind can also be called on
 * a view that was inflated elsewhere. bind looks up every child once. It then either returns a
 * binding whose fields all point at found views or throws, so callers never need to null-check
 * these fields.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;
import com.naver.series.feature.viewer.comic.ui.widget.ComicViewerGestureLayout;
import com.naver.webtoon.toonviewer.ToonViewer;

public final class ActivityComicViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composePushMessage;

  @NonNull
  public final View foregroundNightMode;

  @NonNull
  public final ComicViewerGestureLayout gestureLayout;

  @NonNull
  public final ToonViewer toonViewer;

  @NonNull
  public final FragmentContainerView viewerSettingsContainer;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every child
   * lookup succeeded.
   */
  private ActivityComicViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composePushMessage, @NonNull View foregroundNightMode,
      @NonNull ComicViewerGestureLayout gestureLayout, @NonNull ToonViewer toonViewer,
      @NonNull FragmentContainerView viewerSettingsContainer) {
    this.rootView = rootView;
    this.composePushMessage = composePushMessage;
    this.foregroundNightMode = foregroundNightMode;
    this.gestureLayout = gestureLayout;
    this.toonViewer = toonViewer;
    this.viewerSettingsContainer = viewerSettingsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, because inflating with
    // attach true would return the parent instead of the layout root that bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_comic_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if gesture_layout is missing, id equals R.id.gesture_layout when control reaches
      // the throw below.
      id = R.id.compose_viewer_push_message;
      ComposeView composePushMessage = ViewBindings.findChildViewById(rootView, id);
      if (composePushMessage == null) {
        break missingId;
      }

      id = R.id.foreground_night_mode;
      View foregroundNightMode = ViewBindings.findChildViewById(rootView, id);
      if (foregroundNightMode == null) {
        break missingId;
      }

      id = R.id.gesture_layout;
      ComicViewerGestureLayout gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.toon_viewer;
      ToonViewer toonViewer = ViewBindings.findChildViewById(rootView, id);
      if (toonViewer == null) {
        break missingId;
      }

      id = R.id.viewer_settings_container;
      FragmentContainerView viewerSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewerSettingsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException even though every child was found.
      return new ActivityComicViewerBinding((ConstraintLayout) rootView, composePushMessage,
          foregroundNightMode, gestureLayout, toonViewer, viewerSettingsContainer);
    }
    // Turns the integer id into its resource name, so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
