/*
 * Typed handle on the free-box screen's root layout. It holds the toolbar container, the tab
 * layout, the pager and a nested binding for the network-error cover. There is only bind, so the
 * caller inflates the layout and passes in its root. Views are checked in a fixed order, and the
 * first one missing throws.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.feature.freebox.R;

public final class FreeboxFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar fragment. It is found and checked only; nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerToolbar;

  @NonNull
  public final PaddingScalableTabLayout freeboxTablayout;

  @NonNull
  public final ViewPager2 freeboxViewpager;

  /**
   * Nested binding for the included network-error view, not the raw view found under
   * network_error_view.
   */
  @NonNull
  public final CoverNetworkErrorBinding networkErrorView;

  private FreeboxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerToolbar,
      @NonNull PaddingScalableTabLayout freeboxTablayout, @NonNull ViewPager2 freeboxViewpager,
      @NonNull CoverNetworkErrorBinding networkErrorView) {
    this.rootView = rootView;
    this.fragmentContainerToolbar = fragmentContainerToolbar;
    this.freeboxTablayout = freeboxTablayout;
    this.freeboxViewpager = freeboxViewpager;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeboxFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.fragment_container_toolbar;
      FragmentContainerView fragmentContainerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerToolbar == null) {
        break missingId;
      }

      id = R.id.freebox_tablayout;
      PaddingScalableTabLayout freeboxTablayout = ViewBindings.findChildViewById(rootView, id);
      if (freeboxTablayout == null) {
        break missingId;
      }

      id = R.id.freebox_viewpager;
      ViewPager2 freeboxViewpager = ViewBindings.findChildViewById(rootView, id);
      if (freeboxViewpager == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      View networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }
      // Binding the include here means a child missing inside the error cover throws from
      // CoverNetworkErrorBinding.bind, with that child's id.
      CoverNetworkErrorBinding binding_networkErrorView = CoverNetworkErrorBinding.bind(networkErrorView);

      // The cast needs the root to be a ConstraintLayout, or it throws a ClassCastException. All
      // four lookups have already passed by this point.
      return new FreeboxFragmentBinding((ConstraintLayout) rootView, fragmentContainerToolbar,
          freeboxTablayout, freeboxViewpager, binding_networkErrorView);
    }
    // Reached only after a break. Looks up the name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
