/*
 * Holds a TextView that is itself the root and returns it from getRoot as the binding's view.
 */
package co.vellezo.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CookieovenViewSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
