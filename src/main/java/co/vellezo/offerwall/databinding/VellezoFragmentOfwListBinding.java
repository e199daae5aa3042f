package co.vellezo.offerwall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_fragment_ofw_list.xml}.
 */
public final class VellezoFragmentOfwListBinding implements ViewBinding {
  /**
   * Root view of vellezo_fragment_ofw_list; getRoot returns this reference unchanged.
   */
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
