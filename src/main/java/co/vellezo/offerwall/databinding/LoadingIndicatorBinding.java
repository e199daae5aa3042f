package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code loading_indicator.xml}.
 */
public final class LoadingIndicatorBinding implements ViewBinding {
  /**
   * Root view of loading_indicator; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
