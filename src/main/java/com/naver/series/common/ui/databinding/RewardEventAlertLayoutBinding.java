/*
 * Gives typed access to a reward alert layout whose root is a RoundConstraintLayout holding a
 * border view, an OK button and a text view. Both inflate overloads end in bind, and the
 * one-argument form inflates with no parent and attaches nothing. bind resolves the children by id
 * in order and reports the first missing one by resource name in a NullPointerException. It
 * exposes the root twice, once through getRoot and once as layoutRoot.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class RewardEventAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View rewardAlertBorder;

  @NonNull
  public final TextView rewardAlertButtonOk;

  /**
   * Holds the same object as rootView, because it is the root itself and not a child found by id.
   */
  @NonNull
  public final RoundConstraintLayout layoutRoot;

  @NonNull
  public final TextView rewardAlertText;

  private RewardEventAlertLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull View rewardAlertBorder, @NonNull TextView rewardAlertButtonOk,
      @NonNull RoundConstraintLayout layoutRoot, @NonNull TextView rewardAlertText) {
    this.rootView = rootView;
    this.rewardAlertBorder = rewardAlertBorder;
    this.rewardAlertButtonOk = rewardAlertButtonOk;
    this.layoutRoot = layoutRoot;
    this.rewardAlertText = rewardAlertText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is attached nowhere, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_event_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardEventAlertLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reward_alert_border;
      View rewardAlertBorder = ViewBindings.findChildViewById(rootView, id);
      if (rewardAlertBorder == null) {
        break missingId;
      }

      id = R.id.reward_alert_button_ok;
      TextView rewardAlertButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (rewardAlertButtonOk == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged; because this cast comes before the text
      // lookup, a wrong root type throws ClassCastException even when reward_alert_text is also
      // missing.
      RoundConstraintLayout layoutRoot = (RoundConstraintLayout) rootView;

      id = R.id.reward_alert_text;
      TextView rewardAlertText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAlertText == null) {
        break missingId;
      }

      return new RewardEventAlertLayoutBinding((RoundConstraintLayout) rootView, rewardAlertBorder,
          rewardAlertButtonOk, layoutRoot, rewardAlertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
