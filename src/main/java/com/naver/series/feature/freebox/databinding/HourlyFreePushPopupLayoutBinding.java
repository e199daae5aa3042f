/*
 * Holds typed references to six child views of a popup layout whose root is a ConstraintLayout,
 * including a checkbox, a divider, three text views and a RoundConstraintLayout container. The
 * class offers bind but no inflate, so the caller must inflate the layout elsewhere and pass its
 * root in. bind looks up each child by id in a fixed order and either returns a binding whose
 * fields are all non-null or throws on the first id it cannot find.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.freebox.R;

public final class HourlyFreePushPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hourlyFreeDialogTitle;

  @NonNull
  public final TextView hourlyFreeMessage;

  @NonNull
  public final TextView pushConfirm;

  @NonNull
  public final RoundConstraintLayout pushLayout;

  private HourlyFreePushPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dialogCheckbox, @NonNull View divider,
      @NonNull TextView hourlyFreeDialogTitle, @NonNull TextView hourlyFreeMessage,
      @NonNull TextView pushConfirm, @NonNull RoundConstraintLayout pushLayout) {
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
    this.divider = divider;
    this.hourlyFreeDialogTitle = hourlyFreeDialogTitle;
    this.hourlyFreeMessage = hourlyFreeMessage;
    this.pushConfirm = pushConfirm;
    this.pushLayout = pushLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyFreePushPopupLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed, which the error message below reports.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if dialog_checkbox
      // resolves but divider does not, the break leaves id at R.id.divider and the later ids are
      // never checked.
      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hourly_free_dialog_title;
      TextView hourlyFreeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeDialogTitle == null) {
        break missingId;
      }

      id = R.id.hourly_free_message;
      TextView hourlyFreeMessage = ViewBindings.findChildViewById(rootView, id);
      if (hourlyFreeMessage == null) {
        break missingId;
      }

      id = R.id.push_confirm;
      TextView pushConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pushConfirm == null) {
        break missingId;
      }

      id = R.id.push_layout;
      RoundConstraintLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new HourlyFreePushPopupLayoutBinding((ConstraintLayout) rootView, dialogCheckbox,
          divider, hourlyFreeDialogTitle, hourlyFreeMessage, pushConfirm, pushLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
