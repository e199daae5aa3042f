/*
 * Exposes the LinearLayout held in rootView as this ViewBinding's root, returned unchanged by
 * getRoot.
 */
package com.navercorp.nid.login.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NidSimpleItemNonTokenPopupBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
