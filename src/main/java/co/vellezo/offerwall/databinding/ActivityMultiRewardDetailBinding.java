package co.vellezo.offerwall.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_multi_reward_detail.xml}.
 */
public final class ActivityMultiRewardDetailBinding implements ViewBinding {
  /**
   * Root view of activity_multi_reward_detail; getRoot returns exactly this reference.
   */
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
