/*
 * Wraps the horizontal end-view contents list layout: a ConstraintLayout root holding a
 * RecyclerView, a NestedScrollableHost and two title text views. inflate inflates without
 * attaching, optionally adds the root to parent, and hands it to bind. bind looks the four
 * children up by ID in order and throws on the first one missing.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymenix.epubviewer.extension.nestedscrollablehost.NestedScrollableHost;
import com.naver.series.feature.viewer.common.R;

public final class EndViewHorizontalContentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.recyclerview; this is the only RecyclerView the binding exposes.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Despite its name, this field holds a NestedScrollableHost, not a RecyclerView.
   */
  @NonNull
  public final NestedScrollableHost sectionRecyclerView;

  /**
   * title and titlePrefix come from textview_title and textview_title_prefix, and both must be
   * TextViews.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePrefix;

  private EndViewHorizontalContentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview,
      @NonNull NestedScrollableHost sectionRecyclerView, @NonNull TextView title,
      @NonNull TextView titlePrefix) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.sectionRecyclerView = sectionRecyclerView;
    this.title = title;
    this.titlePrefix = titlePrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndViewHorizontalContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.end_view_horizontal_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndViewHorizontalContentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run recyclerview, section_recyclerview, textview_title, then textview_title_prefix;
      // the first absent one ends the block with id set to it.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This ID must point to a NestedScrollableHost, whatever its name suggests.
      id = R.id.section_recyclerview;
      NestedScrollableHost sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textview_title_prefix;
      TextView titlePrefix = ViewBindings.findChildViewById(rootView, id);
      if (titlePrefix == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new EndViewHorizontalContentsListBinding((ConstraintLayout) rootView, recyclerview,
          sectionRecyclerView, title, titlePrefix);
    }
    // getResourceName renders the failed ID as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
