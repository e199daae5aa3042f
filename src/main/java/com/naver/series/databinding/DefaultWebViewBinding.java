/*
 * Exposes a RelativeLayout root through the ViewBinding interface by returning the stored rootView
 * field.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DefaultWebViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
