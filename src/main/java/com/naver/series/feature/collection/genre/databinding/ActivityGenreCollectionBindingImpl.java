/*
 * Builds the concrete genre-collection activity binding from an already inflated root view. The
 * static table maps each layout id to a slot index. The public constructor has
 * ViewDataBinding.mapBindings fill an eight-slot array from the view tree, and the private
 * constructor casts those slots into the parent's fields. No variables or observables are bound:
 * the dirty flags only record that a first pass is pending, and executeBindings just clears them.
 */
package com.naver.series.feature.collection.genre.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.feature.collection.genre.R;

public class ActivityGenreCollectionBindingImpl extends ActivityGenreCollectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root layout, so the ids below take slots 1 through 7, and the array
   * requested from mapBindings is sized 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  /**
   * Starts at -1, with every bit set, so the binding reports pending work even before
   * invalidateAll runs. Any nonzero value counts as pending, and all reads and writes happen under
   * the instance lock.
   */
  private long mDirtyFlags = -1L;


  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.layout_network_error, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.textview_home_toolbar_locker, 4);
    sViewsWithIds.put(R.id.btn_toolbar_search, 5);
    sViewsWithIds.put(R.id.tabs, 6);
    sViewsWithIds.put(R.id.fragment_pager, 7);
  }


  public ActivityGenreCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityGenreCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The third argument, 0, declares no observed local fields, which matches onFieldChange always
    // returning false. Slot 1 holds the root of the included error cover, which is wrapped in its
    // own binding only when found and is otherwise left null.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ViewPager2) bindings[7]
        , (bindings[1] != null) ? CoverNetworkErrorBinding.bind((View) bindings[1]) : null
        , (PaddingScalableTabLayout) bindings[6]
        , (TextView) bindings[4]
        , (Toolbar) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag tags the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets a single dirty bit and requests a rebind, so the first binding pass runs
    // executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every variable id as handled.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags. There are no expressions to evaluate, so a rebind just clears the
    // pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
