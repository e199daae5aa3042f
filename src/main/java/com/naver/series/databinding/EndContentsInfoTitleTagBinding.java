/*
 * Wraps a single TextView that is both the whole layout and the binding root, set once through the
 * public constructor.
 */
package com.naver.series.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class EndContentsInfoTitleTagBinding implements ViewBinding {
  private final TextView rootView;

  public EndContentsInfoTitleTagBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
