/*
 * Gives typed access to the favorite_remove_alert_dialog_layout views: title and message texts,
 * positive and negative confirm buttons held as TextViews, and two divider views. inflate builds
 * the tree, optionally under a parent. bind resolves the six children by id and returns a binding
 * over the RoundConstraintLayout root, or throws naming the first id missing.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.locker.R;

public final class FavoriteRemoveAlertDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout because bind casts the inflated root to that type; getRoot
   * returns it.
   */
  private final RoundConstraintLayout rootView;

  /**
   * Bound to confirm_negative; it is held as a TextView, so any click handling is set on that text
   * view.
   */
  public final TextView negativeButton;

  public final TextView positiveButton;

  /**
   * divider and dividerCenter are held as plain Views, so bind only needs them present, not of any
   * narrower type.
   */
  public final View divider;

  public final View dividerCenter;

  public final TextView messageText;

  public final TextView titleText;

  private FavoriteRemoveAlertDialogLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton, @NonNull View divider,
      @NonNull View dividerCenter, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params; the caller attaches the
    // returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.favorite_remove_alert_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRemoveAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The first failed lookup breaks out to the throw; success returns from inside the block.
    missingId: {
      id = R.id.confirm_negative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.confirm_positive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new FavoriteRemoveAlertDialogLayoutBinding((RoundConstraintLayout) rootView,
          negativeButton, positiveButton, divider, dividerCenter, messageText, titleText);
    }
    // id still holds the failed id. With both confirm ids missing, confirm_negative is reported,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
