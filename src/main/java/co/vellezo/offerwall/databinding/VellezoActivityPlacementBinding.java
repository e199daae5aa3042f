package co.vellezo.offerwall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_activity_placement.xml}.
 */
public final class VellezoActivityPlacementBinding implements ViewBinding {
  /**
   * Root view of vellezo_activity_placement; getRoot returns this reference unchanged.
   */
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
