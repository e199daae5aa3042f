package co.vellezo.offerwall.databinding;

import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code baristar_radio_group.xml}.
 */
public final class BaristarRadioGroupBinding implements ViewBinding {
  /**
   * Root HorizontalScrollView of baristar_radio_group; getRoot returns this reference unchanged.
   */
  private HorizontalScrollView root;

  @Override
  public HorizontalScrollView getRoot() {
    return root;
  }
}
