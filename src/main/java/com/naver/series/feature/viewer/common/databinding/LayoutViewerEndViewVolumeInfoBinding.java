/*
 * Gives typed access to the volume info section, a ConstraintLayout root with an author text and a
 * title text. bind looks up both by id, author first, and throws an exception naming the first one
 * missing.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * The meta binding builds this from its layout_info view, so the id there differs from the file's
 * own name.
 */
public final class LayoutViewerEndViewVolumeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewerEndAuthor;

  @NonNull
  public final TextView viewerEndTitle;

  private LayoutViewerEndViewVolumeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewerEndAuthor, @NonNull TextView viewerEndTitle) {
    this.rootView = rootView;
    this.viewerEndAuthor = viewerEndAuthor;
    this.viewerEndTitle = viewerEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If both texts are absent, only viewer_end_author is reported, because it is checked first.
   */
  @NonNull
  public static LayoutViewerEndViewVolumeInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewer_end_author;
      TextView viewerEndAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewerEndAuthor == null) {
        break missingId;
      }

      id = R.id.viewer_end_title;
      TextView viewerEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewerEndTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both texts are found. A root of another type
      // then fails with ClassCastException.
      return new LayoutViewerEndViewVolumeInfoBinding((ConstraintLayout) rootView, viewerEndAuthor,
          viewerEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
