/*
 * Exposes a FrameLayout root through the ViewBinding contract by returning its rootView field.
 */
package co.vellezo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CookieOvenOfwIndicatorBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
