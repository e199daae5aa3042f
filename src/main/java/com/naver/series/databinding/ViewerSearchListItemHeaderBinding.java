/*
 * Exposes a TextView as this view binding's root view through getRoot.
 */
package com.naver.series.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewerSearchListItemHeaderBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
