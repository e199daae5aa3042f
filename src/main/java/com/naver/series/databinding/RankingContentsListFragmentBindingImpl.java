/*
 * Binding for ranking_contents_list_fragment that maps the root ConstraintLayout and eight id'd
 * views into a nine-slot array, passes them to the parent in its parameter order and keeps the
 * root in a private field. The layout has no variables or observable fields, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and read one dirty bit.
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

public class RankingContentsListFragmentBindingImpl extends RankingContentsListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View ids map to slots 1 to 8; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rankingRecyclerView, 1);
    sViewsWithIds.put(R.id.sub_menu, 2);
    sViewsWithIds.put(R.id.roundConstraintLayout, 3);
    sViewsWithIds.put(R.id.subTabLayout, 4);
    sViewsWithIds.put(R.id.btn_scroll_top, 5);
    sViewsWithIds.put(R.id.cover_empty_contents, 6);
    sViewsWithIds.put(R.id.emptyImage, 7);
    sViewsWithIds.put(R.id.emptyTextTitle, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootContainer;

  public RankingContentsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RankingContentsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked to fit the parent's alphabetical parameter order, e.g. slot 5
    // (btn_scroll_top) comes first and slot 1 (rankingRecyclerView) fifth.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.naver.series.core.ui.widget.PaddingScalableTabLayout) bindings[4]
        );
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Leaves the dirty bit set and requests a rebind, so the binding counts as pending until the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // Any id is accepted and nothing is stored.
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
      // Clearing the flag is the whole binding pass; no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
