/*
 * View binding for the home fragment layout: a ConstraintLayout with a tab layout, a ViewPager2
 * for pages, a toolbar FragmentContainerView and an included network error cover. bind is its only
 * factory, so the view must already be inflated elsewhere. bind looks up each child by id, wraps
 * the included layout in that layout's own binding class, and throws with the first missing id.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.feature.home.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 homeFragmentPager;

  @NonNull
  public final PaddingScalableTabLayout homeTab;

  /**
   * This is a nested binding rather than a view, built over the included layout's root view.
   */
  @NonNull
  public final NetworkErrorCoverHomeBinding layoutNetworkError;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 homeFragmentPager, @NonNull PaddingScalableTabLayout homeTab,
      @NonNull NetworkErrorCoverHomeBinding layoutNetworkError,
      @NonNull FragmentContainerView toolbarContainer) {
    this.rootView = rootView;
    this.homeFragmentPager = homeFragmentPager;
    this.homeTab = homeTab;
    this.layoutNetworkError = layoutNetworkError;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.home_fragment_pager;
      ViewPager2 homeFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentPager == null) {
        break missingId;
      }

      id = R.id.home_tab;
      PaddingScalableTabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      // The included layout is found by id as a plain View and handed to
      // NetworkErrorCoverHomeBinding.bind before the toolbar lookup runs. Any exception from that
      // call is therefore raised before toolbar_container is checked.
      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      NetworkErrorCoverHomeBinding binding_layoutNetworkError = NetworkErrorCoverHomeBinding.bind(layoutNetworkError);

      id = R.id.toolbar_container;
      FragmentContainerView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, homeFragmentPager, homeTab,
          binding_layoutNetworkError, toolbarContainer);
    }
    // id holds the last id tried, which is the missing one. For a layout lacking home_tab, the
    // message names home_tab even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
