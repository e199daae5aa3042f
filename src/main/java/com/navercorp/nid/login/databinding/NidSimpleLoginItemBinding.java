/*
 * Exposes the RelativeLayout held in rootView as this ViewBinding's root, returned unchanged by
 * getRoot.
 */
package com.navercorp.nid.login.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NidSimpleLoginItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
