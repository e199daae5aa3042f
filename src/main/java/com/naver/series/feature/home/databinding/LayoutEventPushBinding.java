/*
 * Gives typed access to the views of an already-inflated event push layout, so callers don't
 * repeat findViewById. The static bind method is the only way to build an instance. It looks up
 * the eight required children by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. When all are found, it casts the root to ConstraintLayout
 * and passes everything to the private constructor, and getRoot returns that root.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.home.R;

public final class LayoutEventPushBinding implements ViewBinding {

  /**
   * Private; callers reach it through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView doNotShowPopupForDate;

  @NonNull
  public final View eventPushBorder;

  @NonNull
  public final ImageView eventPushCat;

  @NonNull
  public final CheckBox eventPushCheckboxNight;

  @NonNull
  public final RoundConstraintLayout eventPushLayout;

  @NonNull
  public final TextView eventPushMessage1;

  @NonNull
  public final TextView eventPushOk;

  private LayoutEventPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerCenter, @NonNull TextView doNotShowPopupForDate,
      @NonNull View eventPushBorder, @NonNull ImageView eventPushCat,
      @NonNull CheckBox eventPushCheckboxNight, @NonNull RoundConstraintLayout eventPushLayout,
      @NonNull TextView eventPushMessage1, @NonNull TextView eventPushOk) {
    this.rootView = rootView;
    this.dividerCenter = dividerCenter;
    this.doNotShowPopupForDate = doNotShowPopupForDate;
    this.eventPushBorder = eventPushBorder;
    this.eventPushCat = eventPushCat;
    this.eventPushCheckboxNight = eventPushCheckboxNight;
    this.eventPushLayout = eventPushLayout;
    this.eventPushMessage1 = eventPushMessage1;
    this.eventPushOk = eventPushOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view that already contains every child listed below, because nothing is inflated
   * here. Each lookup is limited to rootView's hierarchy through ViewBindings.findChildViewById.
   */
  @NonNull
  public static LayoutEventPushBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. For example, if
    // event_push_cat is absent, the three earlier views were found, id still equals
    // R.id.event_push_cat, and the last four are never looked up.
    missingId: {
      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.do_not_show_popup_for_date;
      TextView doNotShowPopupForDate = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowPopupForDate == null) {
        break missingId;
      }

      id = R.id.event_push_border;
      View eventPushBorder = ViewBindings.findChildViewById(rootView, id);
      if (eventPushBorder == null) {
        break missingId;
      }

      id = R.id.event_push_cat;
      ImageView eventPushCat = ViewBindings.findChildViewById(rootView, id);
      if (eventPushCat == null) {
        break missingId;
      }

      id = R.id.event_push_checkbox_night;
      CheckBox eventPushCheckboxNight = ViewBindings.findChildViewById(rootView, id);
      if (eventPushCheckboxNight == null) {
        break missingId;
      }

      id = R.id.event_push_layout;
      RoundConstraintLayout eventPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventPushLayout == null) {
        break missingId;
      }

      id = R.id.event_push_message1;
      TextView eventPushMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (eventPushMessage1 == null) {
        break missingId;
      }

      id = R.id.event_push_ok;
      TextView eventPushOk = ViewBindings.findChildViewById(rootView, id);
      if (eventPushOk == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LayoutEventPushBinding((ConstraintLayout) rootView, dividerCenter,
          doNotShowPopupForDate, eventPushBorder, eventPushCat, eventPushCheckboxNight,
          eventPushLayout, eventPushMessage1, eventPushOk);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
