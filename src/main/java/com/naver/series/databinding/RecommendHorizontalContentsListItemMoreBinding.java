/*
 * View binding for recommend_horizontal_contents_list_item_more holding the FrameLayout root and
 * its more_root LinearLayout. Both inflate overloads inflate the layout and then call bind. bind
 * looks up the one child by id and either builds the binding or throws, naming the missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for recommend_horizontal_contents_list_item_more: the more item at the end of a horizontal list.
 */
public final class RecommendHorizontalContentsListItemMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout moreRoot;

  private RecommendHorizontalContentsListItemMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout moreRoot) {
    this.rootView = rootView;
    this.moreRoot = moreRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHorizontalContentsListItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendHorizontalContentsListItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and addView attaches the view afterwards, so a given parent only
    // supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recommend_horizontal_contents_list_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHorizontalContentsListItemMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup, so the exception below names more_root if it is
      // absent.
      id = R.id.more_root;
      LinearLayout moreRoot = ViewBindings.findChildViewById(rootView, id);
      if (moreRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new RecommendHorizontalContentsListItemMoreBinding((FrameLayout) rootView, moreRoot);
    }
    // The numeric id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
