/*
 * Gives typed access to the views of the daily_free_participation_list_header layout: a
 * ConstraintLayout root with a TextView, a nested ConstraintLayout and an ImageView. inflate
 * builds the tree unattached and passes it to bind. bind checks the three children in order and
 * only then constructs the immutable holder.
 */
package com.naver.series.feature.dailyfree.databinding;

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

import com.naver.series.feature.dailyfree.R;

public final class DailyFreeParticipationListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dailyFreeAlarm;

  @NonNull
  public final ConstraintLayout dailyFreeAlarmSettings;

  /**
   * Uses the same id name, imageview_right_arrow, as the participation item binding. Lookups are
   * limited to this root, so the two layouts do not collide.
   */
  @NonNull
  public final ImageView imageViewRightArrow;

  /**
   * Private; bind is the only path in, so all three child fields are non-null.
   */
  private DailyFreeParticipationListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyFreeAlarm, @NonNull ConstraintLayout dailyFreeAlarmSettings,
      @NonNull ImageView imageViewRightArrow) {
    this.rootView = rootView;
    this.dailyFreeAlarm = dailyFreeAlarm;
    this.dailyFreeAlarmSettings = dailyFreeAlarmSettings;
    this.imageViewRightArrow = imageViewRightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFreeParticipationListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root, not the parent,
    // before bind runs.
    View root = inflater.inflate(R.layout.daily_free_participation_list_header, parent, false);
    // A null parent combined with true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFreeParticipationListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order; the first null leaves its id in id and skips the remaining
    // lookups.
    missingId: {
      id = R.id.daily_free_alarm;
      TextView dailyFreeAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarm == null) {
        break missingId;
      }

      id = R.id.daily_free_alarm_settings;
      ConstraintLayout dailyFreeAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeAlarmSettings == null) {
        break missingId;
      }

      id = R.id.imageview_right_arrow;
      ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new DailyFreeParticipationListHeaderBinding((ConstraintLayout) rootView,
          dailyFreeAlarm, dailyFreeAlarmSettings, imageViewRightArrow);
    }
    // Turns the failing id into its package:id/entry name for the message, for example one ending
    // in id/daily_free_alarm_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
