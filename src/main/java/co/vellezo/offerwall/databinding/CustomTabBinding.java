package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code custom_tab.xml}.
 */
public final class CustomTabBinding implements ViewBinding {
  /**
   * Root view of custom_tab; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
