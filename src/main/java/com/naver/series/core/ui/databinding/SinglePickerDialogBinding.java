/*
 * View binding for the single_picker_dialog layout: a root ConstraintLayout with a title, a
 * description, a notice group, a recycler view and positive and negative text views. Both inflate
 * overloads funnel into bind, which looks up each required child by id. It builds the binding only
 * when all six are found; otherwise it throws, naming the first missing id.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.naver.series.core.ui.R;

/**
 * Binds R.layout.single_picker_dialog. The constructor is private and only bind calls it, so every
 * public field is non-null once an instance exists.
 */
public final class SinglePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Group groupNotice;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private SinglePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull Group groupNotice, @NonNull TextView negative, @NonNull TextView positive, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.groupNotice = groupNotice;
    this.negative = negative;
    this.positive = positive;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false so this call returns the inflated layout root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.single_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names exactly the view that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the end
    // returns the binding. The order matters: if description and title are both absent, only
    // description is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_notice;
      Group groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type fails here with
      // ClassCastException.
      return new SinglePickerDialogBinding((ConstraintLayout) rootView, description, groupNotice, negative, positive, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
