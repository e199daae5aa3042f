/*
 * Holds typed references to the views of the ranking contents list layout, so callers need no
 * findViewById. inflate builds the layout from its resource without attaching it, adds it to the
 * parent only when asked, and passes the view to bind. bind looks up each child by id and throws
 * if a required child is absent. The other children are stored as null when absent, so callers
 * must null-check them. The root view is stored twice, as the private root and as rootLayout.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.naver.series.feature.home.R;

public final class RecommendHomeRankingContentsListBinding implements ViewBinding {
  @Nullable
  public final ConstraintLayout containerRecyclerview;

  @Nullable
  public final ConstraintLayout containerRecyclerview1;

  @Nullable
  public final ConstraintLayout containerRecyclerview2;

  @Nullable
  public final MaterialCheckBox expansionText;

  @NonNull
  public final ComposeView headerComposeView;

  @Nullable
  public final LinearLayout layoutExpansion;

  @Nullable
  public final Barrier listBarrier;

  /**
   * The same object as the private root; bind fills both from one cast of rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rankingRecyclerView1;

  @NonNull
  public final RecyclerView rankingRecyclerView2;

  @Nullable
  public final Group rankingRecyclerView2WithDivider;

  @Nullable
  public final View recyclerViewDivider;

  /**
   * Backs getRoot; it is never null once bind returns.
   */
  @NonNull
  private final ConstraintLayout root;

  private RecommendHomeRankingContentsListBinding(@NonNull ConstraintLayout root,
      @Nullable ConstraintLayout containerRecyclerview,
      @Nullable ConstraintLayout containerRecyclerview1,
      @Nullable ConstraintLayout containerRecyclerview2, @Nullable MaterialCheckBox expansionText,
      @NonNull ComposeView headerComposeView, @Nullable LinearLayout layoutExpansion,
      @Nullable Barrier listBarrier, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rankingRecyclerView1, @NonNull RecyclerView rankingRecyclerView2,
      @Nullable Group rankingRecyclerView2WithDivider, @Nullable View recyclerViewDivider) {
    this.root = root;
    this.containerRecyclerview = containerRecyclerview;
    this.containerRecyclerview1 = containerRecyclerview1;
    this.containerRecyclerview2 = containerRecyclerview2;
    this.expansionText = expansionText;
    this.headerComposeView = headerComposeView;
    this.layoutExpansion = layoutExpansion;
    this.listBarrier = listBarrier;
    this.rootLayout = rootLayout;
    this.rankingRecyclerView1 = rankingRecyclerView1;
    this.rankingRecyclerView2 = rankingRecyclerView2;
    this.rankingRecyclerView2WithDivider = rankingRecyclerView2WithDivider;
    this.recyclerViewDivider = recyclerViewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendHomeRankingContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies matching layout params even though attachment is
    // deferred; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.recommend_home_ranking_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHomeRankingContentsListBinding bind(@NonNull View rootView) {
    // Only the header and both ranking lists are required; the other views may be null.
    int id;
    // Labelled block: a failed required lookup breaks out with id still holding that view's
    // resource id, so the code after the block can name it.
    missingId: {
      ConstraintLayout containerRecyclerview = ViewBindings.findChildViewById(rootView, R.id.container_recyclerview);

      ConstraintLayout containerRecyclerview1 = ViewBindings.findChildViewById(rootView, R.id.container_recyclerview_1);

      ConstraintLayout containerRecyclerview2 = ViewBindings.findChildViewById(rootView, R.id.container_recyclerview_2);

      MaterialCheckBox expansionText = ViewBindings.findChildViewById(rootView, R.id.expansion_text);

      // id is set only before required lookups, so a break always reports the view that was
      // missing; optional lookups pass their id directly and leave id alone.
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      LinearLayout layoutExpansion = ViewBindings.findChildViewById(rootView, R.id.layout_expansion);

      Barrier listBarrier = ViewBindings.findChildViewById(rootView, R.id.list_barrier);

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here, not
      // the NullPointerException below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ranking_recycler_view_1;
      RecyclerView rankingRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.ranking_recycler_view_2;
      RecyclerView rankingRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerView2 == null) {
        break missingId;
      }

      Group rankingRecyclerView2WithDivider = ViewBindings.findChildViewById(rootView, R.id.ranking_recycler_view_2_with_divider);

      View recyclerViewDivider = ViewBindings.findChildViewById(rootView, R.id.recycler_view_divider);

      // Reached only after all three required views were found.
      return new RecommendHomeRankingContentsListBinding((ConstraintLayout) rootView,
          containerRecyclerview, containerRecyclerview1, containerRecyclerview2, expansionText,
          headerComposeView, layoutExpansion, listBarrier, rootLayout, rankingRecyclerView1,
          rankingRecyclerView2, rankingRecyclerView2WithDivider, recyclerViewDivider);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name, e.g. a missing second list reports the ranking_recycler_view_2 entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
