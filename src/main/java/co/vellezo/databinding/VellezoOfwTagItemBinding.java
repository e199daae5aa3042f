/*
 * Implements the ViewBinding contract with a FrameLayout root, which getRoot returns from the
 * rootView field.
 */
package co.vellezo.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class VellezoOfwTagItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
