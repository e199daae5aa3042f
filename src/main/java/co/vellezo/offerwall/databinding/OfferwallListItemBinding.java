package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code offerwall_list_item.xml}.
 */
public final class OfferwallListItemBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of offerwall_list_item; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
