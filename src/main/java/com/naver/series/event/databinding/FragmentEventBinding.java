/*
 * Binds the event screen layout to typed fields: a ConstraintLayout holding a network-error
 * include, a tab layout, a toolbar container and a ViewPager2. Only bind is offered, so callers
 * inflate the view themselves and pass in the root. bind finds each child, wraps the network-error
 * include in its own binding, and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package com.naver.series.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.event.R;

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoverNetworkErrorBinding networkErrorView;

  @NonNull
  public final PaddingScalableTabLayout tabLayout;

  @NonNull
  public final FragmentContainerView toolbarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverNetworkErrorBinding networkErrorView,
      @NonNull PaddingScalableTabLayout tabLayout,
      @NonNull FragmentContainerView toolbarContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.networkErrorView = networkErrorView;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order network_error_view, tab_layout, toolbar_container, viewpager. When
    // several are missing, only the earliest in this order is reported; for example, with
    // tab_layout and viewpager both absent, the message names tab_layout.
    missingId: {
      id = R.id.network_error_view;
      View networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }
      // Can throw from inside the include's own bind before tab_layout is looked up.
      CoverNetworkErrorBinding binding_networkErrorView = CoverNetworkErrorBinding.bind(networkErrorView);

      id = R.id.tab_layout;
      PaddingScalableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FragmentContainerView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new FragmentEventBinding((ConstraintLayout) rootView, binding_networkErrorView,
          tabLayout, toolbarContainer, viewPager);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
