/*
 * Exposes the eleven views of the section_webnovel_ranking_best_league layout: the league title,
 * the daily and weekly sort buttons and their container, two ranking lists with a divider, an
 * expansion group, a barrier, a collapse button and an expansion-state label. The root container
 * gets no field. Every static overload reaches ViewDataBinding's bind or inflateInternal with this
 * layout id, and the subclass locates the views. Each field is set once and stays fixed.
 */
package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SectionWebnovelRankingBestLeagueBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnCollapse;
  @NonNull
  public final android.widget.TextView btnSortDaily;
  @NonNull
  public final android.widget.TextView btnSortWeekly;
  @NonNull
  public final android.widget.LinearLayout buttonSortOrder;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group expandingRankingGroup;
  @NonNull
  public final android.widget.TextView expansionStateTextView;
  @NonNull
  public final android.widget.TextView leagueTitle;
  /**
   * A Barrier positions itself from the views it references and draws nothing, so it serves only
   * as a layout guide.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier listBarrier;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankingRecyclerView1;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankingRecyclerView2;
  @NonNull
  public final android.view.View rankingRecyclerViewDivider;

  /**
   * Views arrive already located. The argument order must match the order the subclass passes
   * them, since several share a type and a swap would still compile.
   */
  protected SectionWebnovelRankingBestLeagueBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.LinearLayout btnCollapse,
      android.widget.TextView btnSortDaily, android.widget.TextView btnSortWeekly,
      android.widget.LinearLayout buttonSortOrder,
      androidx.constraintlayout.widget.Group expandingRankingGroup,
      android.widget.TextView expansionStateTextView, android.widget.TextView leagueTitle,
      androidx.constraintlayout.widget.Barrier listBarrier,
      androidx.recyclerview.widget.RecyclerView rankingRecyclerView1,
      androidx.recyclerview.widget.RecyclerView rankingRecyclerView2,
      android.view.View rankingRecyclerViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollapse = btnCollapse;
    this.btnSortDaily = btnSortDaily;
    this.btnSortWeekly = btnSortWeekly;
    this.buttonSortOrder = buttonSortOrder;
    this.expandingRankingGroup = expandingRankingGroup;
    this.expansionStateTextView = expansionStateTextView;
    this.leagueTitle = leagueTitle;
    this.listBarrier = listBarrier;
    this.rankingRecyclerView1 = rankingRecyclerView1;
    this.rankingRecyclerView2 = rankingRecyclerView2;
    this.rankingRecyclerViewDivider = rankingRecyclerViewDivider;
  }

  public static SectionWebnovelRankingBestLeagueBinding bind(@NonNull android.view.View view) {
    // Uses the default component from DataBindingUtil, which is null when none is set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionWebnovelRankingBestLeagueBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Only a view inflated from this layout yields this binding class; a view from another layout
    // fails the cast.
    return (SectionWebnovelRankingBestLeagueBinding)bind(component, view, com.naver.series.R.layout.section_webnovel_ranking_best_league);
  }

  @NonNull
  public static SectionWebnovelRankingBestLeagueBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWebnovelRankingBestLeagueBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return (SectionWebnovelRankingBestLeagueBinding)inflateInternal(inflater, com.naver.series.R.layout.section_webnovel_ranking_best_league, root, attachToRoot, component);
  }

  @NonNull
  public static SectionWebnovelRankingBestLeagueBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionWebnovelRankingBestLeagueBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy.
    return (SectionWebnovelRankingBestLeagueBinding)inflateInternal(inflater, com.naver.series.R.layout.section_webnovel_ranking_best_league, null, false, component);
  }
}
