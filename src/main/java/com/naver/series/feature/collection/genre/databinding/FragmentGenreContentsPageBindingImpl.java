/*
 * Maps the inflated genre contents page root into the fields of its abstract binding. mapBindings
 * walks the view tree into a four-slot array, with slot 0 for the root and slots 1 to 3 for the
 * ids in the static table; the private constructor then casts or wraps each slot. With no
 * variables, the dirty-flag methods only track whether the first pass has run, and executeBindings
 * clears them.
 */
package com.naver.series.feature.collection.genre.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.core.ui.databinding.DefaultEmptyContentsBinding;
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding;
import com.naver.series.feature.collection.genre.R;

public class FragmentGenreContentsPageBindingImpl extends FragmentGenreContentsPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();


  /**
   * The value -1 keeps hasPendingBindings true until executeBindings first runs. The field is
   * guarded by the instance lock.
   */
  private long mDirtyFlags = -1L;


  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.header_options, 1);
    sViewsWithIds.put(R.id.layout_empty, 2);
    sViewsWithIds.put(R.id.contents_recycler_view, 3);
  }


  public FragmentGenreContentsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGenreContentsPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The included header and empty layouts become bindings of their own when present and null
    // when their slot is empty, so callers cannot assume either exists.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (bindings[1] != null) ? SectionFilterHeaderBinding.bind((View) bindings[1]) : null
        , (bindings[2] != null) ? DefaultEmptyContentsBinding.bind((View) bindings[2]) : null
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, so the pending state clears on the next binding pass.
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
    // Ignores the value and reports every variable id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags to zero, after which hasPendingBindings returns false until invalidateAll
      // sets a bit again.
      mDirtyFlags = 0;
    }
  }
}
