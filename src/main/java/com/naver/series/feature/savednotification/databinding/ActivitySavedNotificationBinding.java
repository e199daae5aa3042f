/*
 * Wraps the inflated saved-notification screen and keeps typed references to its toolbar, list,
 * empty-state views and the nested push-enable section, so callers avoid repeated view lookups.
 * Callers either use an inflate overload, which ends in bind, or call bind on a root they already
 * inflated. bind resolves every required child by id and fails fast with the missing id's resource
 * name, so dropping or renaming an id surfaces at bind time instead of as a null field later.
 */
package com.naver.series.feature.savednotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.EventPushEnableBinding;
import com.naver.series.feature.savednotification.R;

public final class ActivitySavedNotificationBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final ImageView imageViewEmpty;

@NonNull
public final EventPushEnableBinding eventPushEnable;

@NonNull
public final ConstraintLayout layoutMySavedNotificationEmpty;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final ComposeView emptyButton;

@NonNull
public final TextView emptyContent;

@NonNull
public final TextView emptyTitle;

@NonNull
public final Toolbar toolbar;

@NonNull
public final TextView toolbarTitle;

private ActivitySavedNotificationBinding(@NonNull CoordinatorLayout rootView,
    @NonNull ImageView imageViewEmpty, @NonNull EventPushEnableBinding eventPushEnable,
    @NonNull ConstraintLayout layoutMySavedNotificationEmpty, @NonNull RecyclerView recyclerView,
    @NonNull ComposeView emptyButton, @NonNull TextView emptyContent, @NonNull TextView emptyTitle,
    @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
  this.rootView = rootView;
  this.imageViewEmpty = imageViewEmpty;
  this.eventPushEnable = eventPushEnable;
  this.layoutMySavedNotificationEmpty = layoutMySavedNotificationEmpty;
  this.recyclerView = recyclerView;
  this.emptyButton = emptyButton;
  this.emptyContent = emptyContent;
  this.emptyTitle = emptyTitle;
  this.toolbar = toolbar;
  this.toolbarTitle = toolbarTitle;
}

@Override
@NonNull
public CoordinatorLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes no parent, so the root gets no layout params from a container and is not attached; use
  // the three-argument overload when the view goes into a known parent.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false and adding afterwards lets the parent supply layout params while
  // bind still receives the layout root; attachToParent true with a null parent throws on addView.
  View root = inflater.inflate(R.layout.activity_saved_notification, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivitySavedNotificationBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id is set before each lookup so that a break leaves it holding the missing view's id; lookups
  // run in this order and stop at the first miss, so only one absent id is reported.
  missingId: {
    id = R.id.imageview_my_saved_notification_empty;
    ImageView imageViewEmpty = ViewBindings.findChildViewById(rootView, id);
    if (imageViewEmpty == null) {
      break missingId;
    }
    id = R.id.layout_event_push_enable;
    View layoutEventPushEnable = ViewBindings.findChildViewById(rootView, id);
    if (layoutEventPushEnable == null) {
      break missingId;
    }
    EventPushEnableBinding eventPushEnable = EventPushEnableBinding.bind(layoutEventPushEnable);

    id = R.id.layout_my_saved_notification_empty;
    ConstraintLayout layoutMySavedNotificationEmpty = ViewBindings.findChildViewById(rootView, id);
    if (layoutMySavedNotificationEmpty == null) {
      break missingId;
    }
    id = R.id.recyclerview_saved_notification;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }
    id = R.id.saved_notification_empty_button;
    ComposeView emptyButton = ViewBindings.findChildViewById(rootView, id);
    if (emptyButton == null) {
      break missingId;
    }
    id = R.id.saved_notification_empty_content;
    TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
    if (emptyContent == null) {
      break missingId;
    }
    id = R.id.saved_notification_empty_title;
    TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
    if (emptyTitle == null) {
      break missingId;
    }
    id = R.id.toolbar_saved_notification;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }
    id = R.id.toolbar_saved_notification_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      break missingId;
    }

    return new ActivitySavedNotificationBinding((CoordinatorLayout) rootView, imageViewEmpty,
        eventPushEnable, layoutMySavedNotificationEmpty, recyclerView, emptyButton, emptyContent, emptyTitle, toolbar,
        toolbarTitle);
  }
  // For example, if recyclerview_saved_notification is absent, id still holds that id and the
  // message ends with its full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
