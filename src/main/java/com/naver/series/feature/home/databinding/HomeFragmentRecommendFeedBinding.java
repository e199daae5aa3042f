/*
 * View binding for the recommend feed page: a ConstraintLayout holding a swipe-to-refresh
 * container and its cover, a RecyclerView, a back-to-top button and three ComposeView slots. Only
 * bind builds it, from an already inflated root. bind looks up seven children by id in a fixed
 * order and throws with the resource name of the first one not found, so a built binding has every
 * field set.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class HomeFragmentRecommendFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the btn_scroll_top id, not from an id that matches this field's name.
   */
  @NonNull
  public final ImageButton backToTopButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView composeViewRewardEntry;

  /**
   * Comes from the recyclerview id. Field names here do not always match the ids, so look up a
   * view by its id in the layout before renaming either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView rewardInAppMessage;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout swipeContainerCover;

  private HomeFragmentRecommendFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToTopButton, @NonNull ComposeView composeView,
      @NonNull ComposeView composeViewRewardEntry, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView rewardInAppMessage, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull FrameLayout swipeContainerCover) {
    this.rootView = rootView;
    this.backToTopButton = backToTopButton;
    this.composeView = composeView;
    this.composeViewRewardEntry = composeViewRewardEntry;
    this.recyclerView = recyclerView;
    this.rewardInAppMessage = rewardInAppMessage;
    this.swipeContainer = swipeContainer;
    this.swipeContainerCover = swipeContainerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentRecommendFeedBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    // Each step stores the id before the search, so a break leaves id on the missing view. A
    // layout missing only reward_in_app_message passes the first four lookups and reports that id.
    missingId: {
      id = R.id.btn_scroll_top;
      ImageButton backToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.compose_view_reward_entry;
      ComposeView composeViewRewardEntry = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRewardEntry == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_in_app_message;
      ComposeView rewardInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardInAppMessage == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container_cover;
      FrameLayout swipeContainerCover = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerCover == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new HomeFragmentRecommendFeedBinding((ConstraintLayout) rootView, backToTopButton,
          composeView, composeViewRewardEntry, recyclerView, rewardInAppMessage, swipeContainer,
          swipeContainerCover);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
