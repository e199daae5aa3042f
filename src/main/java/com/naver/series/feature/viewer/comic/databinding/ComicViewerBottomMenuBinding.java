/*
 * Binds the seven views of the viewer's bottom menu: two toggle buttons, the comment text, the
 * previous and next buttons, the seek bar and its percentage label. This class has no inflate
 * method, so the menu must already be part of an inflated hierarchy.
 * ComicViewerSettingsBinding.bind calls this bind on the view it finds under
 * comic_viewer_bottom_menu. Children are checked in a fixed order, and the first one that is
 * missing throws, so a returned binding has every field set.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class ComicViewerBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton continueViewing;

  @NonNull
  public final ToggleButton toggleViewType;

  @NonNull
  public final TextView viewerComment;

  @NonNull
  public final Button viewerNext;

  @NonNull
  public final Button viewerPrev;

  @NonNull
  public final SeekBar viewerSeekbar;

  @NonNull
  public final TextView viewerSeekbarPercent;

  /**
   * Private; instances come only from bind, after all seven lookups have returned non-null views.
   */
  private ComicViewerBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton continueViewing, @NonNull ToggleButton toggleViewType,
      @NonNull TextView viewerComment, @NonNull Button viewerNext, @NonNull Button viewerPrev,
      @NonNull SeekBar viewerSeekbar, @NonNull TextView viewerSeekbarPercent) {
    this.rootView = rootView;
    this.continueViewing = continueViewing;
    this.toggleViewType = toggleViewType;
    this.viewerComment = viewerComment;
    this.viewerNext = viewerNext;
    this.viewerPrev = viewerPrev;
    this.viewerSeekbar = viewerSeekbar;
    this.viewerSeekbarPercent = viewerSeekbarPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicViewerBottomMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id gets reported. If both viewer_next and
      // viewer_seekbar are missing, the message names viewer_next because it is checked first, and
      // the seek bar is never looked up.
      id = R.id.continue_viewing;
      ToggleButton continueViewing = ViewBindings.findChildViewById(rootView, id);
      if (continueViewing == null) {
        break missingId;
      }

      id = R.id.toggle_view_type;
      ToggleButton toggleViewType = ViewBindings.findChildViewById(rootView, id);
      if (toggleViewType == null) {
        break missingId;
      }

      id = R.id.viewer_comment;
      TextView viewerComment = ViewBindings.findChildViewById(rootView, id);
      if (viewerComment == null) {
        break missingId;
      }

      id = R.id.viewer_next;
      Button viewerNext = ViewBindings.findChildViewById(rootView, id);
      if (viewerNext == null) {
        break missingId;
      }

      id = R.id.viewer_prev;
      Button viewerPrev = ViewBindings.findChildViewById(rootView, id);
      if (viewerPrev == null) {
        break missingId;
      }

      id = R.id.viewer_seekbar;
      SeekBar viewerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerSeekbar == null) {
        break missingId;
      }

      id = R.id.viewer_seekbar_percent;
      TextView viewerSeekbarPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewerSeekbarPercent == null) {
        break missingId;
      }

      // Requires the menu's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ComicViewerBottomMenuBinding((ConstraintLayout) rootView, continueViewing,
          toggleViewType, viewerComment, viewerNext, viewerPrev, viewerSeekbar,
          viewerSeekbarPercent);
    }
    // id still holds the id of the failed lookup, resolved here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
