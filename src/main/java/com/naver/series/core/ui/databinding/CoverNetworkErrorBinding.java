/*
 * Binds the cover_network_error layout: a ConstraintLayout root with an image, two text views and
 * a ComposeView host for a refresh control. bind resolves those four children by id and exposes
 * the root a second time as networkErrorCover. CommonListAndHeaderFragmentBinding builds one of
 * these for its included network-error cover.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.R;

public final class CoverNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewRefresh;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout networkErrorCover;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private CoverNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewRefresh, @NonNull ImageView image,
      @NonNull ConstraintLayout networkErrorCover, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.composeViewRefresh = composeViewRefresh;
    this.image = image;
    this.networkErrorCover = networkErrorCover;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cover_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverNetworkErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view_refresh;
      ComposeView composeViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRefresh == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as networkErrorCover. This cast comes before the text lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException before text1 and text2 are
      // checked.
      ConstraintLayout networkErrorCover = (ConstraintLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new CoverNetworkErrorBinding((ConstraintLayout) rootView, composeViewRefresh, image,
          networkErrorCover, text1, text2);
    }
    // id holds the first missing view among compose_view_refresh, image, text1 and text2, in that
    // order. For example, a missing text1 with the others present gives a message naming text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
