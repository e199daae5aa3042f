package co.vellezo.offerwall.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code fragment_ofw_list.xml}.
 */
public final class FragmentOfwListBinding implements ViewBinding {
  /**
   * Root view of fragment_ofw_list; getRoot returns this reference unchanged.
   */
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
