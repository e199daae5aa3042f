/*
 * Exposes a RelativeLayout as the binding root through getRoot, and declares no child view fields.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class Epub3ReflowViewer2EffectPopupLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
