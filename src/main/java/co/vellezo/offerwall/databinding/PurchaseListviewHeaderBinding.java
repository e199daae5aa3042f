package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code purchase_listview_header.xml}.
 */
public final class PurchaseListviewHeaderBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of purchase_listview_header; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
