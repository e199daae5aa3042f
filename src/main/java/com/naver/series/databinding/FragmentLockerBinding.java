/*
 * Gives typed access to the locker screen: a view pager, a tab layout, a ComposeView and a
 * fragment container under a ConstraintLayout root. It offers only bind, so callers supply an
 * already inflated view. The root is also exposed as contentLayout, and the four other views are
 * looked up in order. If any of them is missing, a NullPointerException names the first one.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.NonSwipeableViewPager;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;

public final class FragmentLockerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  public final ConstraintLayout contentLayout;

  public final NonSwipeableViewPager lockerFragmentPager;

  public final PaddingScalableTabLayout lockerTabs;

  public final ComposeView rewardInAppMessage;

  public final FragmentContainerView toolbarContainer;

  private FragmentLockerBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      NonSwipeableViewPager lockerFragmentPager,
      PaddingScalableTabLayout lockerTabs, ComposeView rewardInAppMessage,
      FragmentContainerView toolbarContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lockerFragmentPager = lockerFragmentPager;
    this.lockerTabs = lockerTabs;
    this.rewardInAppMessage = rewardInAppMessage;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLockerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is reused instead of looked up, so a root that is not a ConstraintLayout
      // throws a ClassCastException here, before any id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The remaining lookups run in field order; if both the tabs and the toolbar container are
      // absent, only locker_tabs is reported.
      id = R.id.lockerFragmentPager;
      NonSwipeableViewPager lockerFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (lockerFragmentPager == null) {
        break missingId;
      }

      id = R.id.locker_tabs;
      PaddingScalableTabLayout lockerTabs = ViewBindings.findChildViewById(rootView, id);
      if (lockerTabs == null) {
        break missingId;
      }

      id = R.id.reward_in_app_message;
      ComposeView rewardInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardInAppMessage == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FragmentContainerView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // contentLayout and rootView are passed as the same object.
      return new FragmentLockerBinding((ConstraintLayout) rootView, contentLayout,
          lockerFragmentPager, lockerTabs, rewardInAppMessage, toolbarContainer);
    }
    // id holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
