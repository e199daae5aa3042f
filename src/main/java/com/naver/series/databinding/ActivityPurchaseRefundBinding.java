/*
 * Binds activity_purchase_refund: four direct views plus an included sub-layout, which is wrapped
 * in its own LayoutMultiPurchaseRefundBinding so that callers reach its views through
 * layoutCancelInfo. inflate passes the inflated root to bind, which looks the ids up in order and
 * throws on the first missing one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.common.ui.databinding.LayoutMultiPurchaseRefundBinding;

public final class ActivityPurchaseRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Holds a nested binding rather than a View. It is built from the view found under
   * layout_cancel_info.
   */
  @NonNull
  public final LayoutMultiPurchaseRefundBinding layoutCancelInfo;

  @NonNull
  public final TextView textViewGuide;

  @NonNull
  public final TextView textviewMyPurchaseRefund;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPurchaseRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull LayoutMultiPurchaseRefundBinding layoutCancelInfo,
      @NonNull TextView textViewGuide, @NonNull TextView textviewMyPurchaseRefund,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.layoutCancelInfo = layoutCancelInfo;
    this.textViewGuide = textViewGuide;
    this.textviewMyPurchaseRefund = textviewMyPurchaseRefund;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseRefundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_cancel_info;
      // Looked up as a plain View because it is used only as the input to the nested binding's
      // bind on the next step.
      View layoutCancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelInfo == null) {
        break missingId;
      }
      // The nested bind runs before text_view_guide and the later ids are checked, so a failure
      // inside the included layout surfaces first. Any exception it throws leaves this method
      // directly, without going through the missing-id message below.
      LayoutMultiPurchaseRefundBinding binding_layoutCancelInfo = LayoutMultiPurchaseRefundBinding.bind(layoutCancelInfo);

      id = R.id.text_view_guide;
      TextView textViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuide == null) {
        break missingId;
      }

      id = R.id.textview_my_purchase_refund;
      TextView textviewMyPurchaseRefund = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyPurchaseRefund == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a wrong root type
      // is reported as ClassCastException, not as a missing id.
      return new ActivityPurchaseRefundBinding((ConstraintLayout) rootView, close,
          binding_layoutCancelInfo, textViewGuide, textviewMyPurchaseRefund, toolbar);
    }
    // Reached only from a break, so id is the first of close, layout_cancel_info, text_view_guide,
    // textview_my_purchase_refund or toolbar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
