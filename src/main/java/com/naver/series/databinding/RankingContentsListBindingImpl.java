/*
 * Binding for the ranking_contents_list layout whose root ConstraintLayout becomes
 * rankingContentsContainer and which includes the expansion controls, divider and barriers. The
 * constructor maps the root and twelve id'd views into an array and hands them to the parent in
 * its parameter order. No variables or observable fields exist, so the dirty flag only tracks
 * whether a rebind was requested: invalidateAll sets it, executeBindings clears it,
 * hasPendingBindings reads it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RankingContentsListBindingImpl extends RankingContentsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids, values are array slots 1 to 12; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.group_filter_button, 2);
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.barrier_btn_more, 4);
    sViewsWithIds.put(R.id.container_recyclerview, 5);
    sViewsWithIds.put(R.id.ranking_recycler_view_1, 6);
    sViewsWithIds.put(R.id.ranking_recycler_view_2, 7);
    sViewsWithIds.put(R.id.recycler_view_divider, 8);
    sViewsWithIds.put(R.id.ranking_recycler_view_2_with_divider, 9);
    sViewsWithIds.put(R.id.list_barrier, 10);
    sViewsWithIds.put(R.id.layout_expansion, 11);
    sViewsWithIds.put(R.id.expansion_text, 12);
  }

  public RankingContentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RankingContentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // containerRecyclerview1 and containerRecyclerview2 get null because no id is mapped for them
    // here; slot 0, the root, becomes rankingContentsContainer.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) null
        , (androidx.constraintlayout.widget.ConstraintLayout) null
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.Barrier) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rankingContentsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since no variable or field needs its own flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts with all bits set, so this reports pending work until the first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing, since this binding has no variables.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; clearing the flag makes hasPendingBindings false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
