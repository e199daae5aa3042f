/*
 * Holds a LinearLayout root and returns it from getRoot as the binding's view; no children are
 * bound.
 */
package co.vellezo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSeriesDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
