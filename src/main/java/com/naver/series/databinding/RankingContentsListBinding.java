/*
 * Holds direct references to the views of the ranking_contents_list layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. A
 * subclass maps the layout's views and passes them to the constructor, which assigns each final
 * field once. Fields marked Nullable can be null because the two subclasses pass null for
 * different views, so code using them must check before use. Each overload without a component
 * argument forwards to its sibling with DataBindingUtil's default component, and those siblings
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.naver.series.R;

public abstract class RankingContentsListBinding extends ViewDataBinding {
  /**
   * The three TextViews and two RecyclerViews marked NonNull are the views that both subclasses
   * take from their mapped arrays.
   */
  @NonNull
  public final TextView groupFilterButton;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final Barrier barrierBtnMore;

  @Nullable
  public final ConstraintLayout containerRecyclerview;

  @Nullable
  public final ConstraintLayout containerRecyclerview1;

  @Nullable
  public final ConstraintLayout containerRecyclerview2;

  @Nullable
  public final MaterialCheckBox expansionText;

  @Nullable
  public final LinearLayout layoutExpansion;

  @Nullable
  public final Barrier listBarrier;

  @Nullable
  public final ConstraintLayout rankingContentsContainer;

  @NonNull
  public final RecyclerView rankingRecyclerView1;

  @NonNull
  public final RecyclerView rankingRecyclerView2;

  @Nullable
  public final Group rankingRecyclerView2WithDivider;

  @Nullable
  public final View recyclerViewDivider;

  /**
   * Parameters run alphabetically, not in field order, and several share a type (four
   * ConstraintLayouts, three TextViews, two Barriers, two RecyclerViews), so a subclass that
   * passes two same-typed views in swapped positions still compiles but binds the wrong view.
   */
  protected RankingContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBtnMore, ConstraintLayout containerRecyclerview,
      ConstraintLayout containerRecyclerview1, ConstraintLayout containerRecyclerview2,
      MaterialCheckBox expansionText, TextView groupFilterButton, LinearLayout layoutExpansion,
      Barrier listBarrier, TextView more, ConstraintLayout rankingContentsContainer,
      RecyclerView rankingRecyclerView1, RecyclerView rankingRecyclerView2,
      Group rankingRecyclerView2WithDivider, View recyclerViewDivider, TextView titleText) {
    // Both subclasses pass 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBtnMore = barrierBtnMore;
    this.containerRecyclerview = containerRecyclerview;
    this.containerRecyclerview1 = containerRecyclerview1;
    this.containerRecyclerview2 = containerRecyclerview2;
    this.expansionText = expansionText;
    this.groupFilterButton = groupFilterButton;
    this.layoutExpansion = layoutExpansion;
    this.listBarrier = listBarrier;
    this.more = more;
    this.rankingContentsContainer = rankingContentsContainer;
    this.rankingRecyclerView1 = rankingRecyclerView1;
    this.rankingRecyclerView2 = rankingRecyclerView2;
    this.rankingRecyclerView2WithDivider = rankingRecyclerView2WithDivider;
    this.recyclerViewDivider = recyclerViewDivider;
    this.titleText = titleText;
  }

  @NonNull
  public static RankingContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_list, root, attachToRoot, component);
  }

  @NonNull
  public static RankingContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root's XML layout params are not
    // resolved against any parent and the view is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_contents_list, null, false, component);
  }

  /**
   * For a view already inflated from ranking_contents_list; the default component is used, as in
   * inflate.
   */
  public static RankingContentsListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingContentsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankingContentsListBinding)ViewDataBinding.bind(component, view, R.layout.ranking_contents_list);
  }
}
