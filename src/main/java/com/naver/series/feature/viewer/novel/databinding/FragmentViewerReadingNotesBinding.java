/*
 * Binds the reading notes fragment layout by finding a TabLayout and a ViewPager2 under a
 * ConstraintLayout root, and provides inflate to create that root. bind throws
 * NullPointerException naming the first missing id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.feature.viewer.novel.R;

public final class FragmentViewerReadingNotesBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TabLayout tablayoutList;

  public final ViewPager2 viewPager;

  public final ConstraintLayout contentLayout;

  private FragmentViewerReadingNotesBinding(ConstraintLayout root, TabLayout tablayoutList,
      ViewPager2 viewPager, ConstraintLayout contentLayout) {
    this.root = root;
    this.tablayoutList = tablayoutList;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root is added to parent only after inflation and only when attachToParent is true; a null
   * parent with true fails at addView.
   */
  public static FragmentViewerReadingNotesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viewer_reading_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentViewerReadingNotesBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tablayout_list;
      TabLayout tablayoutList = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutList == null) {
        break missingId;
      }

      // The field is viewPager but the id is viewpager_list; the lookup goes by the id.
      id = R.id.viewpager_list;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a looked-up child, so it and getRoot refer to the same
      // view. A root that is not a ConstraintLayout throws ClassCastException here, after both
      // children were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FragmentViewerReadingNotesBinding((ConstraintLayout) rootView, tablayoutList, viewPager,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
