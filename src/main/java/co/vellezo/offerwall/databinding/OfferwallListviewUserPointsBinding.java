package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code offerwall_listview_user_points.xml}.
 */
public final class OfferwallListviewUserPointsBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of offerwall_listview_user_points; getRoot returns this reference
   * unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
