package co.vellezo.offerwall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code toolbar_base.xml}.
 */
public final class ToolbarBaseBinding implements ViewBinding {
  /**
   * Root view of toolbar_base; getRoot returns this reference unchanged.
   */
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
