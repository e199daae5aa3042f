/*
 * Wraps the continue-viewing confirmation dialog layout: a ConstraintLayout root with cancel and
 * confirm buttons, three message text views, a title and two dividers. inflate inflates without
 * attaching, optionally adds the root to parent, and calls bind. bind looks up all eight children
 * by ID and throws a NullPointerException naming the first one not found, so the layout must keep
 * every one of these IDs.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

public final class DialogConfirmContinueViewingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton and confirmButton are TextViews bound from continue_viewing_cancel and
   * continue_viewing_confirm, so the field names do not match the IDs.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final TextView title;

  /**
   * Both dividers are typed as plain View, so any view class may sit at these IDs; only their
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  private DialogConfirmContinueViewingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView message,
      @NonNull TextView message2, @NonNull TextView message3, @NonNull TextView title,
      @NonNull View divider, @NonNull View dividerCenter) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.message2 = message2;
    this.message3 = message3;
    this.title = title;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmContinueViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_continue_viewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmContinueViewingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cancel, confirm, messages one to three, title, divider, then
      // divider_center. When several IDs are missing, the exception names the earliest in this
      // order; for example, a layout lacking both title and divider reports title.
      id = R.id.continue_viewing_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_viewing_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.continue_viewing_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.continue_viewing_message_2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.continue_viewing_message_3;
      TextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.continue_viewing_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a wrong root type.
      return new DialogConfirmContinueViewingBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, message, message2, message3, title, divider, dividerCenter);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
