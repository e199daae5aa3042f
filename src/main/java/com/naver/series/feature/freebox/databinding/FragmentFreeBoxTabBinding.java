/*
 * Typed handle on the free-box tab screen's layout. It holds its plain views plus nested bindings
 * for the empty cover, the network-error cover, the genre filter and the mini state view. There is
 * only bind, so the caller inflates the layout itself and passes in the root. bind checks the
 * views in a fixed order and throws on the first one missing. Each included layout is wrapped by
 * its own bind right after it is found, so a child missing inside an include fails there, with
 * that child's id.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.feature.freebox.R;

public final class FragmentFreeBoxTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included empty-contents layout, built by
   * CoverEmptyContentsFreeBoxBinding.bind during this bind.
   */
  @NonNull
  public final CoverEmptyContentsFreeBoxBinding coverEmptyContents;

  /**
   * Nested binding for the included network-error cover, created through
   * CoverNetworkErrorBinding.bind.
   */
  @NonNull
  public final CoverNetworkErrorBinding coverNetworkError;

  @NonNull
  public final ConstraintLayout floatingButton;

  @NonNull
  public final ImageView floatingButtonIcon;

  @NonNull
  public final MotionLayout floatingButtonLayout;

  @NonNull
  public final TextView floatingButtonTextview;

  /**
   * Nested binding for the included genre-filter item, built from the view found under
   * floating_genre_filter.
   */
  @NonNull
  public final ItemGenreFilterBinding floatingGenreFilter;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final MotionLayout motionLayoutHourlyFree;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Nested binding for the included mini state view, built from the view found under
   * state_view_mini.
   */
  @NonNull
  public final HourlyFreeStateMiniBinding stateViewMini;

  private FragmentFreeBoxTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverEmptyContentsFreeBoxBinding coverEmptyContents,
      @NonNull CoverNetworkErrorBinding coverNetworkError,
      @NonNull ConstraintLayout floatingButton, @NonNull ImageView floatingButtonIcon,
      @NonNull MotionLayout floatingButtonLayout, @NonNull TextView floatingButtonTextview,
      @NonNull ItemGenreFilterBinding floatingGenreFilter,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull MotionLayout motionLayoutHourlyFree,
      @NonNull RecyclerView recyclerview, @NonNull HourlyFreeStateMiniBinding stateViewMini) {
    this.rootView = rootView;
    this.coverEmptyContents = coverEmptyContents;
    this.coverNetworkError = coverNetworkError;
    this.floatingButton = floatingButton;
    this.floatingButtonIcon = floatingButtonIcon;
    this.floatingButtonLayout = floatingButtonLayout;
    this.floatingButtonTextview = floatingButtonTextview;
    this.floatingGenreFilter = floatingGenreFilter;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.motionLayoutHourlyFree = motionLayoutHourlyFree;
    this.recyclerview = recyclerview;
    this.stateViewMini = stateViewMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBoxTabBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be checked. A break then reports exactly
    // that view, and the checks run in the order written.
    missingId: {
      id = R.id.cover_empty_contents;
      View coverEmptyContents = ViewBindings.findChildViewById(rootView, id);
      if (coverEmptyContents == null) {
        break missingId;
      }
      // The included view is bound straight away. If one of its own children is missing, this call
      // throws with the inner id, not cover_empty_contents.
      CoverEmptyContentsFreeBoxBinding binding_coverEmptyContents = CoverEmptyContentsFreeBoxBinding.bind(coverEmptyContents);

      id = R.id.cover_network_error;
      View coverNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (coverNetworkError == null) {
        break missingId;
      }
      // Binds the included network-error cover; its own required children are checked inside that
      // bind.
      CoverNetworkErrorBinding binding_coverNetworkError = CoverNetworkErrorBinding.bind(coverNetworkError);

      id = R.id.floating_button;
      ConstraintLayout floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.floating_button_icon;
      ImageView floatingButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonIcon == null) {
        break missingId;
      }

      id = R.id.floating_button_layout;
      MotionLayout floatingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonLayout == null) {
        break missingId;
      }

      id = R.id.floating_button_textview;
      TextView floatingButtonTextview = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonTextview == null) {
        break missingId;
      }

      id = R.id.floating_genre_filter;
      View floatingGenreFilter = ViewBindings.findChildViewById(rootView, id);
      if (floatingGenreFilter == null) {
        break missingId;
      }
      // As with the other includes, a missing child inside the genre filter throws from
      // ItemGenreFilterBinding.bind.
      ItemGenreFilterBinding binding_floatingGenreFilter = ItemGenreFilterBinding.bind(floatingGenreFilter);

      id = R.id.layout_swipe_refresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.motion_layout_hourly_free;
      MotionLayout motionLayoutHourlyFree = ViewBindings.findChildViewById(rootView, id);
      if (motionLayoutHourlyFree == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.state_view_mini;
      View stateViewMini = ViewBindings.findChildViewById(rootView, id);
      if (stateViewMini == null) {
        break missingId;
      }
      // The last lookup. Once this passes, every required view and nested binding exists.
      HourlyFreeStateMiniBinding binding_stateViewMini = HourlyFreeStateMiniBinding.bind(stateViewMini);

      // The nested bindings are passed in, not the raw include roots. Callers reach included
      // children through coverEmptyContents, coverNetworkError, floatingGenreFilter and
      // stateViewMini.
      return new FragmentFreeBoxTabBinding((ConstraintLayout) rootView, binding_coverEmptyContents,
          binding_coverNetworkError, floatingButton, floatingButtonIcon, floatingButtonLayout,
          floatingButtonTextview, binding_floatingGenreFilter, layoutSwipeRefresh,
          motionLayoutHourlyFree, recyclerview, binding_stateViewMini);
    }
    // Only reached through a break, with id still set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
