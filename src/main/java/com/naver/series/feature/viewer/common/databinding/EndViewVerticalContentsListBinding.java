/*
 * Wraps the vertical end-view contents list layout, exposing its ConstraintLayout root, an inner
 * ConstraintLayout container, a RecyclerView, a ComposeView and two text views. inflate inflates
 * without attaching, optionally adds the root to parent, then calls bind. bind looks up the five
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

public final class EndViewVerticalContentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field is a ConstraintLayout bound from container_recyclerview, not a
   * RecyclerView.
   */
  @NonNull
  public final ConstraintLayout containerRecyclerView;

  @NonNull
  public final RecyclerView contentsRecyclerView;

  /**
   * A ComposeView bound from section_refresh; this class sets no content on it.
   */
  @NonNull
  public final ComposeView sectionRefresh;

  /**
   * The title field is bound from textview_title, while textviewTitleDescription keeps the name of
   * its ID.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textviewTitleDescription;

  private EndViewVerticalContentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRecyclerView,
      @NonNull RecyclerView contentsRecyclerView, @NonNull ComposeView sectionRefresh,
      @NonNull TextView title, @NonNull TextView textviewTitleDescription) {
    this.rootView = rootView;
    this.containerRecyclerView = containerRecyclerView;
    this.contentsRecyclerView = contentsRecyclerView;
    this.sectionRefresh = sectionRefresh;
    this.title = title;
    this.textviewTitleDescription = textviewTitleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndViewVerticalContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.end_view_vertical_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndViewVerticalContentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is container_recyclerview, contents_recyclerview, section_refresh,
      // textview_title, then textview_title_description; when several are missing, only the
      // earliest is reported.
      id = R.id.container_recyclerview;
      ConstraintLayout containerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerView == null) {
        break missingId;
      }

      id = R.id.contents_recyclerview;
      RecyclerView contentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_refresh;
      ComposeView sectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sectionRefresh == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textview_title_description;
      TextView textviewTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleDescription == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout only after all five children are found.
      return new EndViewVerticalContentsListBinding((ConstraintLayout) rootView,
          containerRecyclerView, contentsRecyclerView, sectionRefresh, title, textviewTitleDescription);
    }
    // id holds the ID of the failed lookup, and getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
