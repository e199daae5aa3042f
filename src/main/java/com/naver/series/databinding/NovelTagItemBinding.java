/*
 * Provides a TextView root through the ViewBinding contract; it exposes no child views and no
 * inflate or bind factory.
 */
package com.naver.series.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NovelTagItemBinding implements ViewBinding {
  private TextView mRootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return mRootView;
  }
}
