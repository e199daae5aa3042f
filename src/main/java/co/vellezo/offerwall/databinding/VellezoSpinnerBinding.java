package co.vellezo.offerwall.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_spinner.xml}.
 */
public final class VellezoSpinnerBinding implements ViewBinding {
  /**
   * Root TextView of vellezo_spinner; getRoot returns this reference unchanged.
   */
  private TextView root;

  @Override
  public TextView getRoot() {
    return root;
  }
}
