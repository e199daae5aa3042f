/*
 * Declares a ViewBinding whose getRoot returns its ScrollView field; it has no inflate or bind
 * method.
 */
package com.naver.series.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogExBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

}
