/*
 * Turns the dialog layout into typed fields: a title, two message texts and two action texts.
 * Callers either call inflate, which creates the layout unattached and passes it to bind, or call
 * bind on a view they already have. bind looks up five ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class DailyFreeStartAlertDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dailyFreeStartDialogMessage;

  public final TextView dailyFreeStartDialogMessage2;

  public final TextView dailyFreeStartDialogTitle;

  public final TextView dialogNegative;

  public final TextView dialogPositive;

  private DailyFreeStartAlertDialogBinding(ConstraintLayout rootView,
      TextView dailyFreeStartDialogMessage, TextView dailyFreeStartDialogMessage2,
      TextView dailyFreeStartDialogTitle, TextView dialogNegative,
      TextView dialogPositive) {
    this.rootView = rootView;
    this.dailyFreeStartDialogMessage = dailyFreeStartDialogMessage;
    this.dailyFreeStartDialogMessage2 = dailyFreeStartDialogMessage2;
    this.dailyFreeStartDialogTitle = dailyFreeStartDialogTitle;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DailyFreeStartAlertDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so layout_
    // attributes on the layout's root are not applied. Passing false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  public static DailyFreeStartAlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens separately so it can
    // be skipped. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.daily_free_start_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DailyFreeStartAlertDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.daily_free_start_dialog_message;
      TextView dailyFreeStartDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeStartDialogMessage == null) {
        break missingId;
      }

      id = R.id.daily_free_start_dialog_message_2;
      TextView dailyFreeStartDialogMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeStartDialogMessage2 == null) {
        break missingId;
      }

      id = R.id.daily_free_start_dialog_title;
      TextView dailyFreeStartDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeStartDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView dialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
        break missingId;
      }

      return new DailyFreeStartAlertDialogBinding((ConstraintLayout) rootView,
          dailyFreeStartDialogMessage, dailyFreeStartDialogMessage2, dailyFreeStartDialogTitle,
          dialogNegative, dialogPositive);
    }
    // The name is "package:type/entry". If dialog_positive were the only missing view, the message
    // would end with ":id/dialog_positive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
