/*
 * Wraps the horizontal end-view item layout, keeping typed references to its RoundConstraintLayout
 * root and to its thumbnail, title and type views so callers skip ID lookups. inflate passes
 * attachToRoot false, adds the root to parent itself only when asked, and then calls bind, which
 * finds the three children by ID.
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

public final class ContentsItemEndViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView type;

  private ContentsItemEndViewHorizontalBinding(@NonNull RoundConstraintLayout rootView,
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
  public static ContentsItemEndViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root rather than parent, and the item
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.contents_item_end_view_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsItemEndViewHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the ID that was not found; reaching the
    // return means all three views exist.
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

      // A root that is not a RoundConstraintLayout fails here with a ClassCastException, after the
      // child checks have already passed.
      return new ContentsItemEndViewHorizontalBinding((RoundConstraintLayout) rootView, thumbnail,
          textviewTitle, type);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
