/*
 * Turns the meta layout into a single object that holds typed references to seven included
 * sections: comments, volume info, network error, next volume, no more volume, related info and
 * star score. inflate builds the view tree, optionally adds it to a parent, and passes it to bind.
 * bind finds each included section by id and hands that view to the section's own binding class.
 * An instance exists only when every section was found, so callers can use the public fields
 * without null checks. The first missing id stops the process with an exception that names it.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

/**
 * Each public field is a nested binding, not a raw view, so callers reach a section's inner views
 * as, for example, comments plus a field of that binding.
 */
public final class LayoutViewerEndViewMetaBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns and that bind received. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutViewerEndViewCommentsBinding comments;

  @NonNull
  public final LayoutViewerEndViewVolumeInfoBinding volumeInfo;

  @NonNull
  public final LayoutViewerEndViewNetworkErrorBinding networkError;

  @NonNull
  public final LayoutViewerEndViewNextVolumeInfoBinding nextVolumeInfo;

  @NonNull
  public final LayoutViewerEndViewNoMoreVolumeBinding noMoreVolume;

  @NonNull
  public final LayoutViewerEndViewRelatedInfoBinding relatedInfo;

  @NonNull
  public final LayoutViewerEndViewStarScoreBinding starScore;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes
   * non-null values for every argument.
   */
  private LayoutViewerEndViewMetaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutViewerEndViewCommentsBinding comments,
      @NonNull LayoutViewerEndViewVolumeInfoBinding volumeInfo,
      @NonNull LayoutViewerEndViewNetworkErrorBinding networkError,
      @NonNull LayoutViewerEndViewNextVolumeInfoBinding nextVolumeInfo,
      @NonNull LayoutViewerEndViewNoMoreVolumeBinding noMoreVolume,
      @NonNull LayoutViewerEndViewRelatedInfoBinding relatedInfo,
      @NonNull LayoutViewerEndViewStarScoreBinding starScore) {
    this.rootView = rootView;
    this.comments = comments;
    this.volumeInfo = volumeInfo;
    this.networkError = networkError;
    this.nextVolumeInfo = nextVolumeInfo;
    this.noMoreVolume = noMoreVolume;
    this.relatedInfo = relatedInfo;
    this.starScore = starScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true, addView
   * is called on the parent, so a null parent fails there.
   */
  @NonNull
  public static LayoutViewerEndViewMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater resolve layout params against the parent
    // without attaching the view. Attaching is left to the explicit addView below, so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_viewer_end_view_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the seven section ids is missing under rootView. Throws
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static LayoutViewerEndViewMetaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for. Only a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      View layoutComment;
      id = R.id.layout_comment;
      layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // The nested bind checks that section's own child ids. If one is missing, it throws its own
      // exception naming the inner id, before the later section ids here are even looked up.
      LayoutViewerEndViewCommentsBinding comments = LayoutViewerEndViewCommentsBinding.bind(layoutComment);

      id = R.id.layout_info;
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      LayoutViewerEndViewVolumeInfoBinding volumeInfo = LayoutViewerEndViewVolumeInfoBinding.bind(layoutInfo);

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      LayoutViewerEndViewNetworkErrorBinding networkError = LayoutViewerEndViewNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.layout_next;
      View layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }
      LayoutViewerEndViewNextVolumeInfoBinding nextVolumeInfo = LayoutViewerEndViewNextVolumeInfoBinding.bind(layoutNext);

      id = R.id.layout_no_more;
      View layoutNoMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMore == null) {
        break missingId;
      }
      LayoutViewerEndViewNoMoreVolumeBinding noMoreVolume = LayoutViewerEndViewNoMoreVolumeBinding.bind(layoutNoMore);

      id = R.id.layout_related_info;
      View layoutRelatedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedInfo == null) {
        break missingId;
      }
      LayoutViewerEndViewRelatedInfoBinding relatedInfo = LayoutViewerEndViewRelatedInfoBinding.bind(layoutRelatedInfo);

      id = R.id.layout_star_score;
      View layoutStarScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarScore == null) {
        break missingId;
      }
      LayoutViewerEndViewStarScoreBinding starScore = LayoutViewerEndViewStarScoreBinding.bind(layoutStarScore);

      // The cast happens only after all seven sections are found. A root of another type therefore
      // gives a ClassCastException, not the missing-id message.
      return new LayoutViewerEndViewMetaBinding((LinearLayout) rootView, comments, volumeInfo,
          networkError, nextVolumeInfo, noMoreVolume, relatedInfo, starScore);
    }
    // id holds the first missing id in lookup order. For example, if both layout_info and
    // layout_next are absent, the loop breaks at layout_info, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
