/*
 * Gives typed access to the views of the daily_free_participation_list_fragment layout: a
 * ConstraintLayout root holding a ComposeView, a RecyclerView, an ImageView, a ConstraintLayout
 * and a TextView. inflate creates the tree without attaching it and then hands it to bind. bind
 * resolves the five children in a fixed order and builds an instance only when all are present.
 * Only the three-argument inflate exists here, so callers always state a parent and whether to
 * attach.
 */
package com.naver.series.feature.dailyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.dailyfree.R;

public final class DailyFreeParticipationListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this ComposeView; any Compose content has to be supplied through its
   * own setContent.
   */
  @NonNull
  public final ComposeView composeViewDailyFreeEmptyButtons;

  @NonNull
  public final RecyclerView dailyFreeRecyclerView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Private, so instances come only from bind with every child already checked for null.
   */
  private DailyFreeParticipationListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewDailyFreeEmptyButtons,
      @NonNull RecyclerView dailyFreeRecyclerView, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.composeViewDailyFreeEmptyButtons = composeViewDailyFreeEmptyButtons;
    this.dailyFreeRecyclerView = dailyFreeRecyclerView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFreeParticipationListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is always false. This keeps the returned
    // view as the layout's root, which is what bind searches and casts.
    View root = inflater.inflate(R.layout.daily_free_participation_list_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFreeParticipationListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.compose_view_daily_free_empty_buttons;
      ComposeView composeViewDailyFreeEmptyButtons = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDailyFreeEmptyButtons == null) {
        break missingId;
      }

      id = R.id.daily_free_recyclerview;
      RecyclerView dailyFreeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeRecyclerView == null) {
        break missingId;
      }

      // The field name does not follow the id name. Renaming imageview_empty in the layout means
      // changing this lookup, not the field.
      id = R.id.imageview_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // Like the root, this child is a ConstraintLayout, so changing its container type in the
      // layout breaks the typed assignment.
      id = R.id.layout_daily_free_empty;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.textview_daily_free_empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DailyFreeParticipationListFragmentBinding((ConstraintLayout) rootView,
          composeViewDailyFreeEmptyButtons, dailyFreeRecyclerView, emptyImage, emptyLayout,
          emptyMessage);
    }
    // id still holds the first id that was not found, so the message names exactly one view, for
    // example one ending in id/daily_free_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
