/*
 * Wraps an inflated confirmation-dialog layout whose root is a RoundConstraintLayout and exposes
 * its six child views as final, non-null fields. An instance comes only from bind, which looks up
 * each child by id in a fixed order and hands them to the private constructor. The first id that
 * is not found ends the lookups and is reported by resource name in a NullPointerException. The
 * class declares bind but no inflate, so the root view passed in must already be inflated.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public final class LoginPrivacyConfirmAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View dividerBetweenButtons;

  @NonNull
  public final View dividerButtonTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checks, because bind has already verified that every view
   * exists.
   */
  private LoginPrivacyConfirmAlertDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView btnAgreement, @NonNull TextView btnCancel,
      @NonNull View dividerBetweenButtons, @NonNull View dividerButtonTop,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnCancel = btnCancel;
    this.dividerBetweenButtons = dividerBetweenButtons;
    this.dividerButtonTop = dividerButtonTop;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPrivacyConfirmAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.divider_between_buttons;
      View dividerBetweenButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetweenButtons == null) {
        break missingId;
      }

      id = R.id.divider_button_top;
      View dividerButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new LoginPrivacyConfirmAlertDialogBinding((RoundConstraintLayout) rootView,
          btnAgreement, btnCancel, dividerBetweenButtons, dividerButtonTop, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
