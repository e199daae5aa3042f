/*
 * Binding for a ranking_contents_list variant with two separate list containers, each holding one
 * RecyclerView, and no expansion controls, divider, barriers or group. The constructor maps the
 * root and seven id'd views into an eight-slot array, passes them to the parent and keeps the root
 * in a private field instead of rankingContentsContainer. With no variables or observable fields,
 * the dirty flag only records that a rebind was requested: invalidateAll sets it, executeBindings
 * clears it, hasPendingBindings reads it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RankingContentsListBindingSw600dpImpl extends RankingContentsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.group_filter_button, 2);
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.container_recyclerview_1, 4);
    sViewsWithIds.put(R.id.ranking_recycler_view_1, 5);
    sViewsWithIds.put(R.id.container_recyclerview_2, 6);
    sViewsWithIds.put(R.id.ranking_recycler_view_2, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout rootContainer;

  public RankingContentsListBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RankingContentsListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every Nullable parent field except the two numbered containers gets null; the single
    // containerRecyclerview of the other layout has no counterpart here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) null
        , (androidx.constraintlayout.widget.ConstraintLayout) null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.google.android.material.checkbox.MaterialCheckBox) null
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) null
        , (androidx.constraintlayout.widget.Barrier) null
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) null
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.Group) null
        , (android.view.View) null
        , (android.widget.TextView) bindings[1]
        );
    // The root from slot 0 is kept privately because the parent's rankingContentsContainer is null
    // in this variant.
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Sets the single dirty bit and schedules a rebind; the constructor calls this so the first
    // pass counts as pending.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing it; there are no variables.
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
      // Only resets the flag; no view property is set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
