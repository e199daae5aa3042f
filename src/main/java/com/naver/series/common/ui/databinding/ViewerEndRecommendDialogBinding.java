/*
 * Exposes a recommendation dialog layout under a ConstraintLayout root: a popup image, a badge, a
 * close icon, two nested ConstraintLayout sections and four text views. inflate builds the tree
 * against an optional parent, adds it only on request, and calls bind. bind resolves all nine
 * children by id in declaration order and passes them to the private constructor. The first id not
 * found stops the search and is reported by resource name in a NullPointerException. A root of the
 * wrong type fails only at the final cast.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class ViewerEndRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPopup;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final ImageView recommendBadge;

  /**
   * recommendBody and recommendBottom are separate containers below the root, not the root itself,
   * so each one needs its own id lookup.
   */
  @NonNull
  public final ConstraintLayout recommendBody;

  @NonNull
  public final ConstraintLayout recommendBottom;

  @NonNull
  public final ImageView recommendClose;

  @NonNull
  public final TextView textViewIssueCount;

  @NonNull
  public final TextView textViewMappingTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, with bind as the only caller, and bind has already checked every argument for null.
   */
  private ViewerEndRecommendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPopup, @NonNull TextView recommend,
      @NonNull ImageView recommendBadge, @NonNull ConstraintLayout recommendBody,
      @NonNull ConstraintLayout recommendBottom, @NonNull ImageView recommendClose,
      @NonNull TextView textViewIssueCount, @NonNull TextView textViewMappingTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewPopup = imageViewPopup;
    this.recommend = recommend;
    this.recommendBadge = recommendBadge;
    this.recommendBody = recommendBody;
    this.recommendBottom = recommendBottom;
    this.recommendClose = recommendClose;
    this.textViewIssueCount = textViewIssueCount;
    this.textViewMappingTitle = textViewMappingTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerEndRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewer_end_recommend_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, because the
    // nullable parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerEndRecommendDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if recommend_badge and
    // text_view_title were both absent, id would hold recommend_badge when the block is left, and
    // only that name would appear in the message.
    missingId: {
      id = R.id.image_view_popup;
      ImageView imageViewPopup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPopup == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommend_badge;
      ImageView recommendBadge = ViewBindings.findChildViewById(rootView, id);
      if (recommendBadge == null) {
        break missingId;
      }

      id = R.id.recommend_body;
      ConstraintLayout recommendBody = ViewBindings.findChildViewById(rootView, id);
      if (recommendBody == null) {
        break missingId;
      }

      id = R.id.recommend_bottom;
      ConstraintLayout recommendBottom = ViewBindings.findChildViewById(rootView, id);
      if (recommendBottom == null) {
        break missingId;
      }

      id = R.id.recommend_close;
      ImageView recommendClose = ViewBindings.findChildViewById(rootView, id);
      if (recommendClose == null) {
        break missingId;
      }

      id = R.id.text_view_issue_count;
      TextView textViewIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewIssueCount == null) {
        break missingId;
      }

      id = R.id.text_view_mapping_title;
      TextView textViewMappingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMappingTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point, so the only remaining failure is the cast,
      // which throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewerEndRecommendDialogBinding((ConstraintLayout) rootView, imageViewPopup,
          recommend, recommendBadge, recommendBody, recommendBottom, recommendClose,
          textViewIssueCount, textViewMappingTitle, textViewTitle);
    }
    // The name is looked up through the root view's resources in package:id/entry form, so a
    // missing text_view_issue_count is reported under that id and not under the field name
    // textViewIssueCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
