/*
 * Binds the onboarding overlay: close and OK image buttons, an indicator layout, a RecyclerView
 * for the pages, and a centering Space. The view can be created by the three-argument inflate,
 * which ends in bind, or bind can be called directly on a hierarchy inflated elsewhere. bind
 * checks the five children in order and throws on the first missing one. A returned binding
 * therefore has all five fields set.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.IndicatorLayout;
import com.naver.series.feature.viewer.comic.R;

public final class ComicViewerOnbardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * centerSpace is the last constructor parameter but is declared second among the fields. bind
   * passes arguments by position, so a new parameter must be matched to this order, not to the
   * field order.
   */
  private ComicViewerOnbardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnOk,
      @NonNull IndicatorLayout indicatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull Space centerSpace) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.indicatorLayout = indicatorLayout;
    this.recyclerView = recyclerView;
    this.centerSpace = centerSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicViewerOnbardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so the returned binding's root is the layout
    // root and not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.comic_viewer_onbarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicViewerOnbardingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      IndicatorLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field centerSpace is bound to the id space_center, so a search for a view named
      // center_space in the layout will not find it.
      id = R.id.space_center;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root type fails with ClassCastException.
      return new ComicViewerOnbardingBinding((ConstraintLayout) rootView, btnClose, btnOk,
          indicatorLayout, recyclerView, centerSpace);
    }
    // Reports whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
