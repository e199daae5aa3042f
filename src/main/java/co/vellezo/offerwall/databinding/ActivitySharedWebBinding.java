package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_shared_web.xml}.
 */
public final class ActivitySharedWebBinding implements ViewBinding {
  /**
   * Root view of activity_shared_web; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
