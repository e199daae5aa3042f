/*
 * Gives typed access to a feed layout made of a header ComposeView, a tab layout, a ViewPager,
 * their container and an optional divider. inflate builds recommend_age_group_feed and hands the
 * result to bind. bind resolves the required IDs in order and throws on the first one absent. The
 * divider alone is allowed to be missing and is stored as null.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.naver.series.core.ui.widget.MarginScalableTabLayout;
import com.naver.series.feature.home.R;

public final class RecommendAgeGroupFeedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View containerTabPager;

  /**
   * This may be null in some layout variants, so callers must check it before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final MarginScalableTabLayout tablayoutAgeGroup;

  @NonNull
  public final ViewPager viewpagerAgeGroup;

  private RecommendAgeGroupFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View containerTabPager, @Nullable View divider,
      @NonNull ComposeView headerComposeView, @NonNull MarginScalableTabLayout tablayoutAgeGroup,
      @NonNull ViewPager viewpagerAgeGroup) {
    this.rootView = rootView;
    this.containerTabPager = containerTabPager;
    this.divider = divider;
    this.headerComposeView = headerComposeView;
    this.tablayoutAgeGroup = tablayoutAgeGroup;
    this.viewpagerAgeGroup = viewpagerAgeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with false first still lets parent supply the layout params.
   */
  @NonNull
  public static RecommendAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_age_group_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAgeGroupFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks each required lookup so the error below can name it. The divider lookup
      // deliberately leaves id unchanged.
      id = R.id.container_tab_pager;
      View containerTabPager = ViewBindings.findChildViewById(rootView, id);
      if (containerTabPager == null) {
        break missingId;
      }

      // The divider is optional in this layout.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      // A missing divider never ends the block, so a layout lacking only the divider still binds,
      // with divider null.
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      id = R.id.tablayout_age_group;
      MarginScalableTabLayout tablayoutAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutAgeGroup == null) {
        break missingId;
      }

      id = R.id.viewpager_age_group;
      ViewPager viewpagerAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerAgeGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new RecommendAgeGroupFeedBinding((ConstraintLayout) rootView, containerTabPager,
          divider, headerComposeView, tablayoutAgeGroup, viewpagerAgeGroup);
    }
    // id is never the divider's ID here, so this message only names one of the four required
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
