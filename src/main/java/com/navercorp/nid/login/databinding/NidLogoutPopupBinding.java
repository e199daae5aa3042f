/*
 * Exposes a FrameLayout as the ViewBinding root through getRoot, which returns the rootView field
 * unchanged.
 */
package com.navercorp.nid.login.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NidLogoutPopupBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
