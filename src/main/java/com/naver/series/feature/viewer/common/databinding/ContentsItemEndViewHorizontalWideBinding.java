/*
 * Wraps the wide horizontal end-view item layout with typed references to its
 * RoundConstraintLayout root and its thumbnail, title and type views. It looks up the same three
 * view IDs as the non-wide item binding, so both layouts must define imageview_thumbnail,
 * textview_title and textview_type; only the inflated layout differs. inflate inflates without
 * attaching, adds the root to parent when asked, and passes the root to bind.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.viewer.common.R;

public final class ContentsItemEndViewHorizontalWideBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView type;

  private ContentsItemEndViewHorizontalWideBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView thumbnail, @NonNull TextView textviewTitle, @NonNull TextView type) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.textviewTitle = textviewTitle;
    this.type = type;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.contents_item_end_view_horizontal_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemEndViewHorizontalWideBinding bind(@NonNull View rootView) {
    int id;
    // The three views are checked in order: thumbnail, textviewTitle, type. Only the first missing one is
    // reported.
    missingId: {
      id = R.id.imageview_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must itself be a
      // RoundConstraintLayout or the cast throws.
      return new ContentsItemEndViewHorizontalWideBinding((RoundConstraintLayout) rootView,
          thumbnail, textviewTitle, type);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
