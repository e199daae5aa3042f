/*
 * Holds a FrameLayout root and returns it from getRoot as the binding's view; no children are
 * bound.
 */
package co.vellezo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeriesDetailToolbarBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
