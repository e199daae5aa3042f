package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code vellezo_ofw_view_dialog.xml}.
 */
public final class VellezoOfwViewDialogBinding implements ViewBinding {
  /**
   * Root view of vellezo_ofw_view_dialog; getRoot returns this reference unchanged.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
