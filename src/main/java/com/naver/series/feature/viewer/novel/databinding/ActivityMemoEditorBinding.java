/*
 * Binds the memo editor activity layout. inflate loads the layout, and bind looks up the fragment
 * container, save text and toolbar children by id. bind returns an object that holds them together
 * with the ConstraintLayout root, or throws when any child is absent.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class ActivityMemoEditorBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FragmentContainerView fragmentContainer;

  public final TextView memoSave;

  public final Toolbar toolbar;

  private ActivityMemoEditorBinding(ConstraintLayout root,
      FragmentContainerView fragmentContainer, TextView memoSave, Toolbar toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.memoSave = memoSave;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout parameters are not
   * generated from a parent.
   */
  public static ActivityMemoEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. When attachToParent is true, the root is added with addView
   * afterwards, so parent must then be non-null.
   */
  public static ActivityMemoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMemoEditorBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.memo_save;
      TextView memoSave = ViewBindings.findChildViewById(rootView, id);
      if (memoSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityMemoEditorBinding((ConstraintLayout) rootView, fragmentContainer, memoSave,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the toolbar entry when that child is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
