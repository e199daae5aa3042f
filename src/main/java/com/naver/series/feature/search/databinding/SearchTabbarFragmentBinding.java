/*
 * Binds the views of a search tab bar fragment: a TabLayout, a ViewPager and a result container
 * ConstraintLayout, all under a ConstraintLayout root. bind is the sole entry point, so the caller
 * passes in a view tree that is already built. bind looks up container_search_result,
 * search_fragmentPager and search_tabs in that order. It throws a NullPointerException naming the
 * first id that is missing, and otherwise stores all the references in an immutable binding.
 */
package com.naver.series.feature.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.feature.search.R;

public final class SearchTabbarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearchResult;

  @NonNull
  public final ViewPager searchFragmentPager;

  @NonNull
  public final TabLayout searchTabs;

  private SearchTabbarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSearchResult, @NonNull ViewPager searchFragmentPager,
      @NonNull TabLayout searchTabs) {
    this.rootView = rootView;
    this.containerSearchResult = containerSearchResult;
    this.searchFragmentPager = searchFragmentPager;
    this.searchTabs = searchTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabbarFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.container_search_result;
      // findChildViewById searches below rootView only, so the container must be a descendant, not
      // the root itself.
      ConstraintLayout containerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchResult == null) {
        break missingId;
      }

      id = R.id.search_fragmentPager;
      ViewPager searchFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentPager == null) {
        break missingId;
      }

      id = R.id.search_tabs;
      // The tabs and the pager are only gathered here; nothing in this class links the TabLayout
      // to the ViewPager.
      TabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different type throws
      // ClassCastException.
      return new SearchTabbarFragmentBinding((ConstraintLayout) rootView, containerSearchResult,
          searchFragmentPager, searchTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
