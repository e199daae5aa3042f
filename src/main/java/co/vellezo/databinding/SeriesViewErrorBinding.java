/*
 * Holds a ConstraintLayout root and returns it from getRoot as its ViewBinding view; no children
 * are bound.
 */
package co.vellezo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeriesViewErrorBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
