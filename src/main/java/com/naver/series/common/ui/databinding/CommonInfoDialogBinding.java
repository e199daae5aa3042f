/*
 * Holds the views of an info dialog: a header layout with an icon and title, a divider, a message
 * text and a close text. bind resolves the six children under a caller-supplied root in a fixed
 * order and returns a holder with final fields. There is no inflate method, so the root must come
 * from elsewhere.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class CommonInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView messageList;

  private CommonInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView dialogTitle, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView messageList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Children are checked in this order: close, dialog_title, divider, imageview_icon,
    // layout_dialog_header, message_list. Only the first missing one is reported, so a layout
    // missing both the icon and message_list gives an error naming imageview_icon.
    missingId: {
      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // divider is looked up as a plain View, so any widget with that id satisfies it. For the
      // TextView and ImageView lookups, a child of the wrong type fails with ClassCastException at
      // the assignment instead of the missing-view error.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_dialog_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.message_list;
      TextView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // Reached only when all six children are found. The root itself must be a ConstraintLayout
      // for this cast.
      return new CommonInfoDialogBinding((ConstraintLayout) rootView, closeButton, dialogTitle,
          divider, iconImage, headerLayout, messageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
