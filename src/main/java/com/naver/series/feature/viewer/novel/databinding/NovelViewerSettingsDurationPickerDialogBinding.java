/*
 * Holds typed references to the duration picker dialog layout. It covers cancel and confirm
 * labels, a divider above them, a DisallowInterceptView group, two RecyclerView pickers for hours
 * and minutes, the hour and minute labels, and a title. inflate creates the layout and passes it
 * to bind. bind finds each of the nine children by id in order and builds the binding only when
 * all exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.DisallowInterceptView;
import com.naver.series.feature.viewer.novel.R;

/**
 * All fields are final and set once in the private constructor, so an instance always reflects the
 * tree it was bound to.
 */
public final class NovelViewerSettingsDurationPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View dividerButtonTop;

  /**
   * The view under group_picker must be a DisallowInterceptView; any other class fails with
   * ClassCastException at its search, not with the missing-view error.
   */
  @NonNull
  public final DisallowInterceptView groupPicker;

  /**
   * Nothing here sets an adapter or layout manager on either picker; the caller has to configure
   * both before they show items.
   */
  @NonNull
  public final RecyclerView hourPicker;

  @NonNull
  public final RecyclerView minutePicker;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView titleText;

  private NovelViewerSettingsDurationPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull View dividerButtonTop, @NonNull DisallowInterceptView groupPicker,
      @NonNull RecyclerView hourPicker, @NonNull RecyclerView minutePicker,
      @NonNull TextView hourText, @NonNull TextView minuteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dividerButtonTop = dividerButtonTop;
    this.groupPicker = groupPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the view is added with
   * parent.addView after inflating without attaching.
   */
  @NonNull
  public static NovelViewerSettingsDurationPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_settings_duration_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, cast only once all nine children are found.
   */
  @NonNull
  public static NovelViewerSettingsDurationPickerDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // For example, a layout missing both hour_picker and text_minute exits at hour_picker, since
    // it is searched first.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider_button_top;
      View dividerButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonTop == null) {
        break missingId;
      }

      id = R.id.group_picker;
      DisallowInterceptView groupPicker = ViewBindings.findChildViewById(rootView, id);
      if (groupPicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      RecyclerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      RecyclerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.text_hour;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.text_minute;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NovelViewerSettingsDurationPickerDialogBinding((ConstraintLayout) rootView,
          cancelButton, confirmButton, dividerButtonTop, groupPicker, hourPicker, minutePicker,
          hourText, minuteText, titleText);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
