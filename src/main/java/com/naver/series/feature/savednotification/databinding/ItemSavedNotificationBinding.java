/*
 * Holds typed references to the views of one saved-notification row: title, content, date and a
 * rounded icon. Construction mirrors the screen binding: inflate, then bind, which throws on the
 * first missing id.
 */
package com.naver.series.feature.savednotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.feature.savednotification.R;

public final class ItemSavedNotificationBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView content;

@NonNull
public final TextView date;

@NonNull
public final RoundImageView icon;

@NonNull
public final ConstraintLayout container;

@NonNull
public final TextView title;

private ItemSavedNotificationBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView content, @NonNull TextView date, @NonNull RoundImageView icon,
    @NonNull ConstraintLayout container, @NonNull TextView title) {
  this.rootView = rootView;
  this.content = content;
  this.date = date;
  this.icon = icon;
  this.container = container;
  this.title = title;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSavedNotificationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_saved_notification, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSavedNotificationBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  missingId: {
    id = R.id.item_saved_notification_content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      break missingId;
    }
    id = R.id.item_saved_notification_date;
    TextView date = ViewBindings.findChildViewById(rootView, id);
    if (date == null) {
      break missingId;
    }
    id = R.id.item_saved_notification_icon;
    RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      break missingId;
    }
    // Taken by casting the root instead of a lookup, so it can never be missing; a root that is
    // not a ConstraintLayout throws ClassCastException here, before the title lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    id = R.id.item_saved_notification_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    return new ItemSavedNotificationBinding((ConstraintLayout) rootView, content, date, icon,
        container, title);
  }
  // id holds whichever of content, date, icon or title was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
