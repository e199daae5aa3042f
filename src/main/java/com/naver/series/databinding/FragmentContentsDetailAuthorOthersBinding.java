/*
 * Gives typed access to the author's other works layout: a RecyclerView and an included
 * empty-contents layout under a ConstraintLayout root. inflate builds the tree unattached,
 * attaches it only on request, and hands it to bind. bind finds the list and the include's root by
 * id and wraps the include in its own DefaultEmptyContentsBinding. If any lookup fails, it throws
 * and names the first missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.databinding.DefaultEmptyContentsBinding;

public final class FragmentContentsDetailAuthorOthersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView authorOthersRecyclerView;

  /**
   * A nested binding, so the empty-state child views are reached through it rather than through
   * fields on this class.
   */
  public final DefaultEmptyContentsBinding layoutEmptyContents;

  private FragmentContentsDetailAuthorOthersBinding(ConstraintLayout rootView,
      RecyclerView authorOthersRecyclerView,
      DefaultEmptyContentsBinding layoutEmptyContents) {
    this.rootView = rootView;
    this.authorOthersRecyclerView = authorOthersRecyclerView;
    this.layoutEmptyContents = layoutEmptyContents;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContentsDetailAuthorOthersBinding inflate(
      LayoutInflater inflater) {
    // Passes no parent, so the result is unattached and the caller places it.
    return inflate(inflater, null, false);
  }

  public static FragmentContentsDetailAuthorOthersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contents_detail_author_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContentsDetailAuthorOthersBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorOthersRecyclerView;
      RecyclerView authorOthersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (authorOthersRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty_contents;
      // The include is found as a plain View; DefaultEmptyContentsBinding.bind then checks its own
      // children and can throw for them, separately from this method's message.
      View layoutEmptyContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContents == null) {
        break missingId;
      }
      DefaultEmptyContentsBinding binding_layoutEmptyContents = DefaultEmptyContentsBinding.bind(layoutEmptyContents);

      return new FragmentContentsDetailAuthorOthersBinding((ConstraintLayout) rootView,
          authorOthersRecyclerView, binding_layoutEmptyContents);
    }
    // id holds whichever of the two ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
