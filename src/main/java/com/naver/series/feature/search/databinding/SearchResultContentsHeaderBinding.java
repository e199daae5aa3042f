/*
 * Binds the search_result_contents_header layout, which gives callers a title TextView and a sort
 * TextView under a ConstraintLayout root. inflate creates the tree from the layout, then bind
 * looks up textview_sort before textview_title. The result either holds both views, or bind throws
 * a NullPointerException naming, by resource name, the first of the two ids that was not found.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.search.R;

public final class SearchResultContentsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewSort;

  @NonNull
  public final TextView textviewTitle;

  private SearchResultContentsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewSort, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewSort = textviewSort;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultContentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_contents_header, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultContentsHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.textview_sort;
      // findChildViewById searches the views below rootView and not rootView itself, so an id
      // placed on the root would not be found here.
      TextView textviewSort = ViewBindings.findChildViewById(rootView, id);
      if (textviewSort == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; another type throws ClassCastException.
      return new SearchResultContentsHeaderBinding((ConstraintLayout) rootView, textviewSort,
          textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
