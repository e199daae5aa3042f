package co.vellezo.offerwall.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_fragment_ofw_list_pager.xml}.
 */
public final class VellezoFragmentOfwListPagerBinding implements ViewBinding {
  /**
   * Root CoordinatorLayout of vellezo_fragment_ofw_list_pager; getRoot returns this reference
   * unchanged.
   */
  private CoordinatorLayout root;

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
