package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code fragment_offerwall_list_header.xml}.
 */
public final class FragmentOfferwallListHeaderBinding implements ViewBinding {
  /**
   * Root view of fragment_offerwall_list_header; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
