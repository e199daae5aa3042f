/*
 * Creates the view binding for the series_only_webtoon_activity layout: a CoordinatorLayout root
 * holding an app bar, a network-error include, a list, and a toolbar with its title. inflate hands
 * the new root to bind, which looks up each required child in turn. It either builds the binding
 * with all of them or throws a NullPointerException naming the first id that was absent.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;

public final class SeriesOnlyWebtoonActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout mRootView;

  @NonNull
  public final AppBarLayout appbarSeriesOnly;

  @NonNull
  public final CoverNetworkErrorBinding layoutNetworkError;

  @NonNull
  public final RecyclerView seriesOnlyList;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final Toolbar toolbarSeriesOnly;

  /**
   * Only bind calls this, so every argument has already been checked as non-null.
   */
  private SeriesOnlyWebtoonActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarSeriesOnly, @NonNull CoverNetworkErrorBinding layoutNetworkError,
      @NonNull RecyclerView seriesOnlyList, @NonNull TextView titleToolbar,
      @NonNull Toolbar toolbarSeriesOnly) {
    this.mRootView = rootView;
    this.appbarSeriesOnly = appbarSeriesOnly;
    this.layoutNetworkError = layoutNetworkError;
    this.seriesOnlyList = seriesOnlyList;
    this.titleToolbar = titleToolbar;
    this.toolbarSeriesOnly = toolbarSeriesOnly;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static SeriesOnlyWebtoonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesOnlyWebtoonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards only when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.series_only_webtoon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesOnlyWebtoonActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and breaking out keeps that id for the error
    // message below. The order of these lookups therefore decides which absent view is reported
    // first.
    missingId: {
      id = R.id.appbar_series_only;
      AppBarLayout appbarSeriesOnly = ViewBindings.findChildViewById(rootView, id);
      if (appbarSeriesOnly == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // The network-error include is wrapped by CoverNetworkErrorBinding.bind, so its own required
      // children are checked too.
      CoverNetworkErrorBinding binding_layoutNetworkError = CoverNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.series_only_list;
      RecyclerView seriesOnlyList = ViewBindings.findChildViewById(rootView, id);
      if (seriesOnlyList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_series_only;
      Toolbar toolbarSeriesOnly = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeriesOnly == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new SeriesOnlyWebtoonActivityBinding((CoordinatorLayout) rootView, appbarSeriesOnly,
          binding_layoutNetworkError, seriesOnlyList, titleToolbar, toolbarSeriesOnly);
    }
    // Only reached via break. For example, if the list is absent, id holds series_only_list and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
