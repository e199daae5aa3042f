/*
 * Gives typed access to the views of the network error section: a next button, a retry image, a
 * more icon, a retry layout and its text, a thumbnail and a title. bind looks up each view by id
 * under the given root. It stops at the first one missing and throws an exception naming it. It
 * also exposes the root a second time as container. When every lookup succeeds, the result holds
 * only non-null views.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.viewer.common.R;

/**
 * The meta binding creates this binding from its layout_network_error view. This binding can also
 * be built directly from any view that has the same child ids.
 */
public final class LayoutViewerEndViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout buttonNext;

  @NonNull
  public final ImageView endRetry;

  @NonNull
  public final ImageView iconMore;

  /**
   * This is the same object as the root that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout networkRetryLayout;

  @NonNull
  public final TextView networkRetryText;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleNextContent;

  private LayoutViewerEndViewNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout buttonNext, @NonNull ImageView endRetry,
      @NonNull ImageView iconMore, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout networkRetryLayout, @NonNull TextView networkRetryText,
      @NonNull RoundImageView thumbnail, @NonNull TextView titleNextContent) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.endRetry = endRetry;
    this.iconMore = iconMore;
    this.container = container;
    this.networkRetryLayout = networkRetryLayout;
    this.networkRetryText = networkRetryText;
    this.thumbnail = thumbnail;
    this.titleNextContent = titleNextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in field order. The id named in any exception is the first one missing in that
   * order.
   */
  @NonNull
  public static LayoutViewerEndViewNetworkErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_next;
      RoundConstraintLayout buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.end_retry;
      ImageView endRetry = ViewBindings.findChildViewById(rootView, id);
      if (endRetry == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // container is taken from the root by a cast, not by a lookup, so it can never be the
      // missing view. The cast runs only after button_next, end_retry and icon_more are found. If
      // one of those is absent, the NullPointerException comes first. If all three are present but
      // the root is not a ConstraintLayout, a ClassCastException is thrown here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_network_retry;
      ConstraintLayout networkRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkRetryLayout == null) {
        break missingId;
      }

      id = R.id.textview_network_retry;
      TextView networkRetryText = ViewBindings.findChildViewById(rootView, id);
      if (networkRetryText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_next_content;
      TextView titleNextContent = ViewBindings.findChildViewById(rootView, id);
      if (titleNextContent == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and container refer to
      // the same view.
      return new LayoutViewerEndViewNetworkErrorBinding((ConstraintLayout) rootView, buttonNext,
          endRetry, iconMore, container, networkRetryLayout, networkRetryText, thumbnail,
          titleNextContent);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
