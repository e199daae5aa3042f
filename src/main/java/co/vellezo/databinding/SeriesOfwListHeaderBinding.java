/*
 * Holds a ConstraintLayout root and returns it from getRoot as its ViewBinding view; no child
 * views are bound here.
 */
package co.vellezo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeriesOfwListHeaderBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
