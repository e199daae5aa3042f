/*
 * Binds the search_result_genre_tag_item layout, a ConstraintLayout root holding one
 * HighlightTextView for the tag name. bind needs only textview_tag_name. When that view is absent,
 * bind throws a NullPointerException naming it; otherwise the binding keeps both references for
 * its lifetime.
 */
package com.naver.series.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.HighlightTextView;
import com.naver.series.feature.search.R;

public final class SearchResultGenreTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightTextView textviewTagName;

  private SearchResultGenreTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightTextView textviewTagName) {
    this.rootView = rootView;
    this.textviewTagName = textviewTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultGenreTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root layout params that suit parent,
    // which matters if the view is later added to it.
    View root = inflater.inflate(R.layout.search_result_genre_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultGenreTagItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.textview_tag_name;
      // If the view under this id is not a HighlightTextView, the assignment throws
      // ClassCastException instead of the missing-view error.
      HighlightTextView textviewTagName = ViewBindings.findChildViewById(rootView, id);
      if (textviewTagName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SearchResultGenreTagItemBinding((ConstraintLayout) rootView, textviewTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
