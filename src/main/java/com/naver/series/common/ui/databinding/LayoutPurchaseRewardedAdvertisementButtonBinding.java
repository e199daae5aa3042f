/*
 * Binds a card whose only required child is a LinearLayout with the ID button. The root must be a
 * MaterialCardView. The purchase-type dialog binding calls bind on its included card, so a failure
 * here surfaces while that outer bind is running.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.naver.series.common.ui.R;

public final class LayoutPurchaseRewardedAdvertisementButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout button;

  private LayoutPurchaseRewardedAdvertisementButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Single lookup: if button is absent, the exception names R.id.button, even when this bind was
   * called from an outer binding.
   */
  @NonNull
  public static LayoutPurchaseRewardedAdvertisementButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView causes a ClassCastException here, after the lookup
      // has already succeeded.
      return new LayoutPurchaseRewardedAdvertisementButtonBinding((MaterialCardView) rootView,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
