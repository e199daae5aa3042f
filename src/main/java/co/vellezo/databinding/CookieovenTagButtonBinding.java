/*
 * Holds a RadioButton that is itself the root and returns it from getRoot as the binding's view.
 */
package co.vellezo.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CookieovenTagButtonBinding implements ViewBinding {
  @NonNull
  private RadioButton root;

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }
}
