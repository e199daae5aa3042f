/*
 * Wraps a root view for the ViewBinding contract, and getRoot returns the root field.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityImageExtractBinding implements ViewBinding {
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
