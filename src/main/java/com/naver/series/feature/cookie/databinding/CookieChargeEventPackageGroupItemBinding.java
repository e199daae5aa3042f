/*
 * Gives typed access to the views of one event package entry. inflate creates
 * cookie_charge_event_package_group_item and passes its root to bind. bind finds seven child ids
 * in order and throws NullPointerException naming the first missing one. It then casts the root to
 * ConstraintLayout before calling the private constructor.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeEventPackageGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusRate;

  @NonNull
  public final ComposeView composeViewPay;

  /**
   * Typed as a plain View, so any view class under id divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleGroup;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is found here
   * like an ordinary child.
   */
  @NonNull
  public final Flow tierInfoFlow;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after all seven views are found.
   */
  private CookieChargeEventPackageGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusRate, @NonNull ComposeView composeViewPay, @NonNull View divider,
      @NonNull TextView subtitle, @NonNull LinearLayout subtitleGroup, @NonNull Flow tierInfoFlow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bonusRate = bonusRate;
    this.composeViewPay = composeViewPay;
    this.divider = divider;
    this.subtitle = subtitle;
    this.subtitleGroup = subtitleGroup;
    this.tierInfoFlow = tierInfoFlow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieChargeEventPackageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters and the
    // layout's own root is returned. Attaching, if asked, happens just below, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.cookie_charge_event_package_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so a missing view throws after
    // any attaching.
    return bind(root);
  }

  @NonNull
  public static CookieChargeEventPackageGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bonus_rate;
      // findChildViewById's result is cast at this assignment, so a view of another class under
      // bonus_rate throws ClassCastException rather than reaching the missing-id path.
      TextView bonusRate = ViewBindings.findChildViewById(rootView, id);
      if (bonusRate == null) {
        break missingId;
      }

      id = R.id.compose_view_pay;
      ComposeView composeViewPay = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_group;
      LinearLayout subtitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGroup == null) {
        break missingId;
      }

      id = R.id.tier_info_flow;
      Flow tierInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (tierInfoFlow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order; subtitle and title are both TextView, so swapping
      // them would compile but exchange the two fields.
      return new CookieChargeEventPackageGroupItemBinding((ConstraintLayout) rootView, bonusRate,
          composeViewPay, divider, subtitle, subtitleGroup, tierInfoFlow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
