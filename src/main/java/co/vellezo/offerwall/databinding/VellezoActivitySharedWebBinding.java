package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_activity_shared_web.xml}.
 */
public final class VellezoActivitySharedWebBinding implements ViewBinding {
  /**
   * Root view of vellezo_activity_shared_web; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
