package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_ofw_listview_header.xml}.
 */
public final class VellezoOfwListviewHeaderBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of vellezo_ofw_listview_header; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
