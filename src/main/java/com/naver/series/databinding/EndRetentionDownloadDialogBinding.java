/*
 * Declares the data-binding base for a dialog made of a header, a title, two dividers, cancel and
 * confirm text buttons and a check box. The constructor only stores the views. mChecked is the
 * bound variable that the concrete binding reads when it sets the check box's visibility.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EndRetentionDownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Read by the subclass's executeBindings; may be null.
   */
  protected Boolean mChecked;

  protected EndRetentionDownloadDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View dividerCenter, TextView dialogTitle,
      ConstraintLayout layoutHeader, TextView cancelButton, TextView confirmButton,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerCenter = dividerCenter;
    this.dialogTitle = dialogTitle;
    this.layoutHeader = layoutHeader;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
  }
}
