package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code ao_activity_my_page.xml}.
 */
public final class AoActivityMyPageBinding implements ViewBinding {
  /**
   * Root view of ao_activity_my_page; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
