package co.vellezo.offerwall.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code adsion_spinner_dropdown_item.xml}.
 */
public final class AdsionSpinnerDropdownItemBinding implements ViewBinding {
  /**
   * Root TextView of adsion_spinner_dropdown_item; getRoot returns this reference unchanged.
   */
  private TextView root;

  @Override
  public TextView getRoot() {
    return root;
  }
}
