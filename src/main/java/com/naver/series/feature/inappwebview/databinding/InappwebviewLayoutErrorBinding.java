/*
 * Typed references for the error layout, whose root also serves as contentLayout. bind() finds the
 * refresh button and the title and subtitle text views by id, checking them in the order refresh,
 * subtitle, title. It throws a NullPointerException naming the first id that is missing.
 */
package com.naver.series.feature.inappwebview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.inappwebview.R;

public final class InappwebviewLayoutErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView refreshButton;

  public final TextView subTitleView;

  public final TextView titleView;

  private InappwebviewLayoutErrorBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView refreshButton,
      TextView subTitleView, TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshButton = refreshButton;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InappwebviewLayoutErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // The root view is the content layout itself, so rootView and contentLayout are the same
      // object. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.refreshBtn;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.textview_error_view_sub_title;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.textview_error_view_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new InappwebviewLayoutErrorBinding((ConstraintLayout) rootView, contentLayout,
          refreshButton, subTitleView, titleView);
    }
    // id holds the last id tried, which is the missing one when a break left the block; the
    // message uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
