package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code offerwall_listview_footer.xml}.
 */
public final class OfferwallListviewFooterBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of offerwall_listview_footer; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
