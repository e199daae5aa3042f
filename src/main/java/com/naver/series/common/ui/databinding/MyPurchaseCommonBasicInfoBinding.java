/*
 * Holds typed references to the views of a purchase-info layout rooted in a ConstraintLayout: a
 * nested ConstraintLayout title container and five TextViews. bind resolves the six children by
 * id, top to bottom, and passes them to the private constructor. The first missing one stops the
 * search and is reported by its resource name in a NullPointerException. The class declares no
 * inflate method, so the root handed to bind must already be inflated.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class MyPurchaseCommonBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by its own id, so it is a different object from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView textPurchaseDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewLendDays;

  @NonNull
  public final TextView textViewRefundDate;

  @NonNull
  public final TextView totalCount;

  private MyPurchaseCommonBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView textPurchaseDate,
      @NonNull TextView textTitle, @NonNull TextView textViewLendDays,
      @NonNull TextView textViewRefundDate, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.textPurchaseDate = textPurchaseDate;
    this.textTitle = textTitle;
    this.textViewLendDays = textViewLendDays;
    this.textViewRefundDate = textViewRefundDate;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchaseCommonBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Every break comes after an assignment to id, so the compiler can prove id is set when the
    // error path reads it; a new lookup must assign id before its null check to keep that true.
    missingId: {
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_purchase_date;
      TextView textPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_lend_days;
      TextView textViewLendDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendDays == null) {
        break missingId;
      }

      id = R.id.text_view_refund_date;
      TextView textViewRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundDate == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The root is cast only on success, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MyPurchaseCommonBasicInfoBinding((ConstraintLayout) rootView, layoutTitle,
          textPurchaseDate, textTitle, textViewLendDays, textViewRefundDate, totalCount);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id, for
    // example text_view_lend_days, and not the Java field textViewLendDays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
