/*
 * Turns an already inflated layout, whose root must be a ConstraintLayout, into typed fields. Only
 * bind is offered, so callers pass in a view created elsewhere. bind looks up four child ids in
 * order, takes the container from the root itself, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class EventPushEnableBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Jetpack Compose content. bind only finds this view, so the caller must
   * supply its content through setContent.
   */
  public final ComposeView composeViewNotificationGuide;

  public final ConstraintLayout container;

  public final TextView textviewDescription;

  public final TextView textviewTitle1;

  public final TextView textviewTitle2;

  private EventPushEnableBinding(ConstraintLayout rootView,
      ComposeView composeViewNotificationGuide, ConstraintLayout container,
      TextView textviewDescription, TextView textviewTitle1,
      TextView textviewTitle2) {
    this.rootView = rootView;
    this.composeViewNotificationGuide = composeViewNotificationGuide;
    this.container = container;
    this.textviewDescription = textviewDescription;
    this.textviewTitle1 = textviewTitle1;
    this.textviewTitle2 = textviewTitle2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EventPushEnableBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.compose_view_notification_guide;
      ComposeView composeViewNotificationGuide = ViewBindings.findChildViewById(rootView, id);
      if (composeViewNotificationGuide == null) {
        break missingId;
      }

      // Cast rather than looked up, so container and getRoot are one object. A root of another
      // type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title_1;
      TextView textviewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle1 == null) {
        break missingId;
      }

      id = R.id.textview_title_2;
      TextView textviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle2 == null) {
        break missingId;
      }

      return new EventPushEnableBinding((ConstraintLayout) rootView, composeViewNotificationGuide,
          container, textviewDescription, textviewTitle1, textviewTitle2);
    }
    // The message carries the full "package:type/entry" name, e.g. ending ":id/textview_title_2"
    // when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
