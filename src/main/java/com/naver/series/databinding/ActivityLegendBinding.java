/*
 * Binds the root ConstraintLayout of activity_legend plus its toolbar, title text and novels
 * RecyclerView into one object with typed fields. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and either returns the filled binding or throws, naming the
 * first view it could not find. Each call does a fresh lookup and caches nothing.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for activity_legend: the legend works screen.
 */
public final class ActivityLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView recyclerviewLegendNovels;

  private ActivityLegendBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbarHome, @NonNull TextView toolbarTitle, @NonNull RecyclerView recyclerviewLegendNovels) {
    this.rootView = rootView;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
    this.recyclerviewLegendNovels = recyclerviewLegendNovels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here, and the view is attached afterwards with addView, so a given parent
    // only supplies layout params during inflation. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break id names the view that was
    // not found. For example, a layout without toolbar_title exits with id equal to
    // R.id.toolbar_title even though the toolbar was found.
    missingId: {
      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_legend_novels;
      RecyclerView recyclerviewLegendNovels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLegendNovels == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLegendBinding((ConstraintLayout) rootView, toolbarHome, toolbarTitle, recyclerviewLegendNovels);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
