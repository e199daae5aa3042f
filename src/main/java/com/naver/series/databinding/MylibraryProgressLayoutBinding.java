package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with no child fields; getRoot returns the stored RelativeLayout.
 */
public final class MylibraryProgressLayoutBinding implements ViewBinding {
  private RelativeLayout mRootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return mRootView;
  }
}
