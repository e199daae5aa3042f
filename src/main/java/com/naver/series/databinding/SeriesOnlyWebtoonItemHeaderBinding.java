/*
 * Binds the series_only_webtoon_item_header layout: a FrameLayout root whose one required child,
 * the header title include, is wrapped in CommonBridgeTitleBinding. Only the three-argument
 * inflate exists, and it passes the new root to bind. bind throws a NullPointerException if the
 * header title cannot be found.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.common.ui.databinding.CommonBridgeTitleBinding;

public final class SeriesOnlyWebtoonItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout mRootView;

  @NonNull
  public final CommonBridgeTitleBinding headerTitle;

  private SeriesOnlyWebtoonItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBridgeTitleBinding headerTitle) {
    this.mRootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static SeriesOnlyWebtoonItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // parameters; it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.series_only_webtoon_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesOnlyWebtoonItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report header_title.
      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The include's own bind runs here, so its required children are checked before this binding
      // is built.
      CommonBridgeTitleBinding binding_headerTitle = CommonBridgeTitleBinding.bind(headerTitle);

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new SeriesOnlyWebtoonItemHeaderBinding((FrameLayout) rootView, binding_headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
