/*
 * Gives typed access to the views of an error cover layout: a refresh ComposeView, an image, and a
 * title and subtitle text view. bind looks up each required ID in order and throws, naming the
 * first one that is absent. When all are found, it builds the instance around the root cast to
 * ConstraintLayout.
 */
package com.naver.series.feature.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class NetworkErrorCoverHomeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewRefresh;

  @NonNull
  public final ImageView image;

  /**
   * This field is not a separate child. bind stores the root itself here, so contentLayout and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private NetworkErrorCoverHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewRefresh, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.composeViewRefresh = composeViewRefresh;
    this.image = image;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorCoverHomeBinding bind(@NonNull View rootView) {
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

      // No lookup is made for this field, so it can never cause the missing-view error. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The field names differ from the IDs. title is read from text1 and subtitle from text2, so
      // renaming an ID in the layout means changing these constants, not the fields.
      id = R.id.text1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new NetworkErrorCoverHomeBinding((ConstraintLayout) rootView, composeViewRefresh, image,
          contentLayout, title, subtitle);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
