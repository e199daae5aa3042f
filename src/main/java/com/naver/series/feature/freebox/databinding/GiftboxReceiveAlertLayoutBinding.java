/*
 * Typed handle on the gift-box receive alert layout. It holds the negative and positive buttons,
 * the two dividers, the title, the icon and the message texts. Use inflate to build a new copy, or
 * bind to wrap a root that has already been inflated. bind checks eight required children in a
 * fixed order and throws on the first one missing.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.freebox.R;

public final class GiftboxReceiveAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmNegative;

  @NonNull
  public final TextView confirmPositive;

  /**
   * Held only as a plain View, since nothing past its presence is typed.
   */
  @NonNull
  public final View divider;

  /**
   * Held as a plain View, like divider.
   */
  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView giftboxReceiveTitle;

  @NonNull
  public final ImageView icGiftbox;

  /**
   * A separate text view in the alert that this binding only finds, leaving its content to the
   * caller.
   */
  @NonNull
  public final TextView textviewLatestVolumeLimit;

  @NonNull
  public final TextView textviewMessage;

  private GiftboxReceiveAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmNegative, @NonNull TextView confirmPositive,
      @NonNull View divider, @NonNull View dividerCenter,
      @NonNull TextView giftboxReceiveTitle, @NonNull ImageView icGiftbox,
      @NonNull TextView textviewLatestVolumeLimit, @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.giftboxReceiveTitle = giftboxReceiveTitle;
    this.icGiftbox = icGiftbox;
    this.textviewLatestVolumeLimit = textviewLatestVolumeLimit;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftboxReceiveAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent passed, so the root's layout params fit the parent without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.giftbox_receive_alert_layout, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftboxReceiveAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so if a check fails, id holds the view that was missing.
    missingId: {
      id = R.id.confirm_negative;
      TextView confirmNegative = ViewBindings.findChildViewById(rootView, id);
      if (confirmNegative == null) {
        break missingId;
      }

      id = R.id.confirm_positive;
      TextView confirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmPositive == null) {
        break missingId;
      }

      // Two plain Views come next; they are checked for presence like the rest.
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

      id = R.id.giftbox_receive_title;
      TextView giftboxReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftboxReceiveTitle == null) {
        break missingId;
      }

      id = R.id.ic_giftbox;
      ImageView icGiftbox = ViewBindings.findChildViewById(rootView, id);
      if (icGiftbox == null) {
        break missingId;
      }

      id = R.id.textview_latest_volume_limit;
      TextView textviewLatestVolumeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textviewLatestVolumeLimit == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException once all
      // eight lookups have passed.
      return new GiftboxReceiveAlertLayoutBinding((ConstraintLayout) rootView, confirmNegative,
          confirmPositive, divider, dividerCenter, giftboxReceiveTitle, icGiftbox,
          textviewLatestVolumeLimit, textviewMessage);
    }
    // Reached only by a break. The exception names the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
