package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code fragment_purchase_list.xml}.
 */
public final class FragmentPurchaseListBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of fragment_purchase_list; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
