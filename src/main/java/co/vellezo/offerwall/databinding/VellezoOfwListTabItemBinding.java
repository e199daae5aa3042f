package co.vellezo.offerwall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_ofw_list_tab_item.xml}.
 */
public final class VellezoOfwListTabItemBinding implements ViewBinding {
  /**
   * Root view of vellezo_ofw_list_tab_item; getRoot returns this reference unchanged.
   */
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
