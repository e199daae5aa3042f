/*
 * Gives typed access to the no more volume section: a RoundConstraintLayout root holding a title
 * and a concern row. That row has its own layout, a checkbox, a label and a plain View typed as
 * clickable. bind looks up the five children by id in order and stops at the first missing one
 * with an exception naming it. A returned binding therefore never holds a null view.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.viewer.common.R;

/**
 * The meta binding builds this from its layout_no_more view.
 */
public final class LayoutViewerEndViewNoMoreVolumeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CheckBox concernCheckbox;

  /**
   * Declared only as View, so callers get no widget-specific API from this field.
   */
  @NonNull
  public final View concernClickable;

  @NonNull
  public final TextView concernText;

  @NonNull
  public final ConstraintLayout layoutConcern;

  @NonNull
  public final TextView titleNoMore1;

  private LayoutViewerEndViewNoMoreVolumeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CheckBox concernCheckbox, @NonNull View concernClickable,
      @NonNull TextView concernText, @NonNull ConstraintLayout layoutConcern,
      @NonNull TextView titleNoMore1) {
    this.rootView = rootView;
    this.concernCheckbox = concernCheckbox;
    this.concernClickable = concernClickable;
    this.concernText = concernText;
    this.layoutConcern = layoutConcern;
    this.titleNoMore1 = titleNoMore1;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order concern_checkbox, concern_clickable, concern_text, layout_concern,
   * title_no_more_1. The exception names whichever is missing first in that order.
   */
  @NonNull
  public static LayoutViewerEndViewNoMoreVolumeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks here with id still set to the id being searched, so the code
    // after the block can name it.
    missingId: {
      id = R.id.concern_checkbox;
      CheckBox concernCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (concernCheckbox == null) {
        break missingId;
      }

      id = R.id.concern_clickable;
      View concernClickable = ViewBindings.findChildViewById(rootView, id);
      if (concernClickable == null) {
        break missingId;
      }

      id = R.id.concern_text;
      TextView concernText = ViewBindings.findChildViewById(rootView, id);
      if (concernText == null) {
        break missingId;
      }

      id = R.id.layout_concern;
      ConstraintLayout layoutConcern = ViewBindings.findChildViewById(rootView, id);
      if (layoutConcern == null) {
        break missingId;
      }

      id = R.id.title_no_more_1;
      TextView titleNoMore1 = ViewBindings.findChildViewById(rootView, id);
      if (titleNoMore1 == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only after all five children are found. A root
      // of another type throws ClassCastException at this point, not earlier.
      return new LayoutViewerEndViewNoMoreVolumeBinding((RoundConstraintLayout) rootView,
          concernCheckbox, concernClickable, concernText, layoutConcern, titleNoMore1);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
