/*
 * Holds typed references to the views of the locker storage screen layout, which has no binding
 * expressions, so nothing here updates views on its own. A caller gets an instance either from
 * inflate, which creates the layout and then calls bind, or by calling bind directly on a view
 * that already exists. bind checks that every required child exists before it builds the object.
 * The sub-menu child is wrapped in its own LockerStorageSubmenuBinding, so its views are reached
 * through that nested object.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * Instances come only from bind, because the constructor is private, so every reference held here
 * was found in the view tree first.
 */
public final class LockerStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageButton scrollTopButton;

  @NonNull
  public final Button sortButton;

  @NonNull
  public final Button sortFilterButton;

  @NonNull
  public final RecyclerView localContentRecyclerView;

  @NonNull
  public final FrameLayout sectionCoverView;

  @NonNull
  public final ConstraintLayout sectionFilter;

  /**
   * A nested binding built by LockerStorageSubmenuBinding.bind on the sub_menu child, not a plain
   * view, so the sub-menu's own views are reached through it.
   */
  @NonNull
  public final LockerStorageSubmenuBinding subMenu;

  private LockerStorageBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView editButton,
      @NonNull ImageButton scrollTopButton, @NonNull Button sortButton,
      @NonNull Button sortFilterButton, @NonNull RecyclerView localContentRecyclerView,
      @NonNull FrameLayout sectionCoverView, @NonNull ConstraintLayout sectionFilter,
      @NonNull LockerStorageSubmenuBinding subMenu) {
    this.rootLayout = rootLayout;
    this.editButton = editButton;
    this.scrollTopButton = scrollTopButton;
    this.sortButton = sortButton;
    this.sortFilterButton = sortFilterButton;
    this.localContentRecyclerView = localContentRecyclerView;
    this.sectionCoverView = sectionCoverView;
    this.sectionFilter = sectionFilter;
    this.subMenu = subMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LockerStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attachToRoot true, LayoutInflater.inflate
    // would return the parent instead of the new layout root, and bind needs that layout root.
    View root = inflater.inflate(R.layout.locker_storage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call to succeed.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child id.
    return bind(root);
  }

  @NonNull
  public static LockerStorageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // Any break out of this block falls through to the throw below. The return inside it is the
    // only way to leave normally.
    missingId: {
      id = R.id.btn_edit;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btn_scroll_top;
      ImageButton scrollTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopButton == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.btn_sort_filter;
      Button sortFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterButton == null) {
        break missingId;
      }

      id = R.id.localContentRecyclerView;
      RecyclerView localContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_coverview;
      FrameLayout sectionCoverView = ViewBindings.findChildViewById(rootView, id);
      if (sectionCoverView == null) {
        break missingId;
      }

      id = R.id.section_filter;
      ConstraintLayout sectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFilter == null) {
        break missingId;
      }

      id = R.id.sub_menu;
      View subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }
      // The sub-menu binding does its own child checks and can also throw for an id missing inside
      // the sub-menu.
      LockerStorageSubmenuBinding binding_subMenu = LockerStorageSubmenuBinding.bind(subMenu);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new LockerStorageBinding((ConstraintLayout) rootView, editButton, scrollTopButton,
          sortButton, sortFilterButton, localContentRecyclerView, sectionCoverView, sectionFilter,
          binding_subMenu);
    }
    // id still holds the last id that was looked up, which is the one that was not found. Its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
