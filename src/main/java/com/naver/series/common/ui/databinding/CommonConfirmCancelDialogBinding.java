/*
 * Holds the views of a confirm/cancel dialog layout: a title, a message, two text buttons, two
 * dividers, a header section, and a don't-show-again row with its checkbox and text. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or call bind
 * on a root they already have. bind finds all ten children under the root in a fixed order and
 * throws an exception naming the first absent one. Because the constructor is private and only
 * bind calls it, a built binding holds non-null views.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class CommonConfirmCancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox dontShowAgainCheckBox;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerCenterView;

  @NonNull
  public final ConstraintLayout groupDontShowAgain;

  @NonNull
  public final ConstraintLayout sectionHeader;

  @NonNull
  public final TextView dontShowAgainText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView textviewTitle;

  private CommonConfirmCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dontShowAgainCheckBox, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull View dividerView, @NonNull View dividerCenterView,
      @NonNull ConstraintLayout groupDontShowAgain, @NonNull ConstraintLayout sectionHeader,
      @NonNull TextView dontShowAgainText, @NonNull TextView messageText,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.dontShowAgainCheckBox = dontShowAgainCheckBox;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dividerView = dividerView;
    this.dividerCenterView = dividerCenterView;
    this.groupDontShowAgain = groupDontShowAgain;
    this.sectionHeader = sectionHeader;
    this.dontShowAgainText = dontShowAgainText;
    this.messageText = messageText;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from. The root's
    // layout_ attributes in the XML are therefore not applied, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonConfirmCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to create the root's
    // LayoutParams. Attaching happens separately below, so bind still receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.common_confirm_cancel_dialog, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonConfirmCancelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // Lookups follow the order written here. If, say, both divider and textview_title are missing,
    // the break fires at divider and the message names only that id.
    missingId: {
      id = R.id.checkbox_dont_show_again;
      CheckBox dontShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm_negative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.confirm_positive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenterView = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenterView == null) {
        break missingId;
      }

      id = R.id.group_dont_show_again;
      ConstraintLayout groupDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (groupDontShowAgain == null) {
        break missingId;
      }

      id = R.id.section_header;
      ConstraintLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.textview_dont_show_again;
      TextView dontShowAgainText = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainText == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // All ten lookups passed. The cast needs the root to be a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new CommonConfirmCancelDialogBinding((ConstraintLayout) rootView,
          dontShowAgainCheckBox, negativeButton, positiveButton, dividerView, dividerCenterView,
          groupDontShowAgain, sectionHeader, dontShowAgainText, messageText, textviewTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable, for example ending in id/divider when that child was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
