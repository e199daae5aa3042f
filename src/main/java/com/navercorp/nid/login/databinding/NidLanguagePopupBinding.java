/*
 * Exposes a LinearLayout as the ViewBinding root through getRoot, which returns the rootView field
 * as it stands.
 */
package com.navercorp.nid.login.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NidLanguagePopupBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
