package co.vellezo.offerwall.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_multireward_item.xml}.
 */
public final class VellezoMultirewardItemBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of vellezo_multireward_item; getRoot returns this reference unchanged.
   */
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
