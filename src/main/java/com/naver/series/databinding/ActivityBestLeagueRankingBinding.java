package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.home.novel.bestleague.BestLeagueRankingContentsViewModel;

/**
 * Data binding base for activity_best_league_ranking. It exposes eleven views and a bindable view
 * model.
 */
public abstract class ActivityBestLeagueRankingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bestLeagueRankingContainer;

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final ConstraintLayout coverEmptyContents;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final RecyclerView rankingRecyclerView;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final ConstraintLayout subMenu;

  @NonNull
  public final PaddingScalableTabLayout subTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bindable variable, set through setViewModel or setVariable with BR.viewModel.
   */
  @Bindable
  protected BestLeagueRankingContentsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityBestLeagueRankingBindingImpl passes 0.
   */
  protected ActivityBestLeagueRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bestLeagueRankingContainer, ImageButton btnScrollTop,
      ConstraintLayout coverEmptyContents, ImageView emptyImage, TextView emptyTextTitle,
      RecyclerView rankingRecyclerView, RoundConstraintLayout roundConstraintLayout,
      ConstraintLayout subMenu, PaddingScalableTabLayout subTabLayout, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestLeagueRankingContainer = bestLeagueRankingContainer;
    this.btnScrollTop = btnScrollTop;
    this.coverEmptyContents = coverEmptyContents;
    this.emptyImage = emptyImage;
    this.emptyTextTitle = emptyTextTitle;
    this.rankingRecyclerView = rankingRecyclerView;
    this.roundConstraintLayout = roundConstraintLayout;
    this.subMenu = subMenu;
    this.subTabLayout = subTabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Accepts null, which clears the stored model.
   */
  public abstract void setViewModel(@Nullable BestLeagueRankingContentsViewModel viewModel);

  @NonNull
  public static ActivityBestLeagueRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent when the caller gives none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBestLeagueRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and no attachment, so it carries no container layout
    // params.
    return ViewDataBinding.<ActivityBestLeagueRankingBinding>inflateInternal(inflater, R.layout.activity_best_league_ranking, null, false, component);
  }
}
