/*
 * Holds typed references to the views of the activity_favorite_edit layout: a CoordinatorLayout
 * root with a toolbar and its title, a select-all checkbox, a list header, a RecyclerView, label,
 * cancel and count texts, and an action container and layout. inflate builds the view tree and
 * passes its root to bind. bind looks up the ten children by id in a fixed order and either
 * returns a binding holding them all or throws, naming the first id it could not find. All fields
 * are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.locker.R;

public final class ActivityFavoriteEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as CoordinatorLayout because bind casts
   * the inflated root to that type.
   */
  private final CoordinatorLayout rootView;

  public final CheckBox selectAllCheckBox;

  public final LinearLayout actionContainer;

  public final RoundConstraintLayout actionLayout;

  public final ConstraintLayout listHeader;

  public final RecyclerView recyclerView;

  public final TextView editLabel;

  public final TextView cancelText;

  public final TextView countText;

  public final Toolbar homeToolbar;

  public final TextView titleText;

  private ActivityFavoriteEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox selectAllCheckBox, @NonNull LinearLayout actionContainer,
      @NonNull RoundConstraintLayout actionLayout, @NonNull ConstraintLayout listHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView editLabel, @NonNull TextView cancelText,
      @NonNull TextView countText, @NonNull Toolbar homeToolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.selectAllCheckBox = selectAllCheckBox;
    this.actionContainer = actionContainer;
    this.actionLayout = actionLayout;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.editLabel = editLabel;
    this.cancelText = cancelText;
    this.countText = countText;
    this.homeToolbar = homeToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching there would make inflate return the
    // parent instead of the layout root, and bind needs the root. A parent, when given, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_favorite_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below.
    // On success, the return inside the block ends the method, so the throw is reached only on a
    // miss.
    missingId: {
      id = R.id.checkbox_favorite_edit_select_all;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.container_locker_favorite_edit_action;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.layout_locker_favorite_edit_action;
      RoundConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.list_header;
      ConstraintLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview_locker_favorite_edit;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textview_locker_favorite_edit;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.textview_locker_favorite_edit_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.textview_locker_favorite_edit_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityFavoriteEditBinding((CoordinatorLayout) rootView, selectAllCheckBox,
          actionContainer, actionLayout, listHeader, recyclerView, editLabel, cancelText,
          countText, homeToolbar, titleText);
    }
    // id still holds the id whose lookup failed. For example, if the list is absent, id is
    // recyclerview_locker_favorite_edit, and that id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
