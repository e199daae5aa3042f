/*
 * Wraps the search_item_auto layout, a ConstraintLayout root with two HighlightTextView children
 * for genre and title, so callers reach those views as fields instead of looking them up. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds each child
 * by id and either returns a binding that keeps those references, or throws naming the first id it
 * could not find.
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

public final class SearchItemAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightTextView textviewSearchAutoGenre;

  @NonNull
  public final HighlightTextView textviewSearchAutoTitle;

  private SearchItemAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightTextView textviewSearchAutoGenre,
      @NonNull HighlightTextView textviewSearchAutoTitle) {
    this.rootView = rootView;
    this.textviewSearchAutoGenre = textviewSearchAutoGenre;
    this.textviewSearchAutoTitle = textviewSearchAutoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build fitting layout params, and attaching is done
    // by hand below. So when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.search_item_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemAutoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.textview_search_auto_genre;
      HighlightTextView textviewSearchAutoGenre = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearchAutoGenre == null) {
        break missingId;
      }

      id = R.id.textview_search_auto_title;
      HighlightTextView textviewSearchAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearchAutoTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SearchItemAutoBinding((ConstraintLayout) rootView, textviewSearchAutoGenre,
          textviewSearchAutoTitle);
    }
    // getResourceName turns the int id into its full package:type/name string, so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
