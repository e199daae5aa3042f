/*
 * Implements the header-and-item binding by passing its two variables on to the included history
 * item binding instead of writing views itself. Changes to item and presenter set their own dirty
 * bits; executeBindings forwards the changed values to the child and then runs the child's
 * bindings in the same pass. The child is registered as local field 0, so its full-change notices
 * mark this binding dirty. Invalidation, pending checks and the lifecycle owner all reach the
 * child as well.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.model.PurchaseHistory;

public class MyPurchaseHistoryItemAndHeaderBindingImpl extends MyPurchaseHistoryItemAndHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: root slot 0 includes my_purchase_history_item, whose binding lands in slot 1, and
    // the views listed below take slots 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"my_purchase_history_item"},
      new int[] {1},
      new int[] {R.layout.my_purchase_history_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_row, 2);
    sViewsWithIds.put(R.id.guideline_cell, 3);
    sViewsWithIds.put(R.id.title_column_history, 4);
    sViewsWithIds.put(R.id.row_divider, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MyPurchaseHistoryItemAndHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MyPurchaseHistoryItemAndHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 declares one observed local field. setContainedBinding makes the included binding that
    // field, so its changes arrive in onFieldChange with local id 0.
    super(bindingComponent, root, 1, (Guideline) bindings[3], (ConstraintLayout) bindings[2], (MyPurchaseHistoryItemBinding) bindings[1], (View) bindings[5], (TextView) bindings[4]);
    setContainedBinding(this.historyItem);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Also invalidates the child, so a full refresh rebuilds the included item's views rather than
    // only re-forwarding the two variables.
    historyItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work while the child still has unbound changes, even when this binding's own
    // flags are clear.
    if (historyItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // variable ids: 122 item, 125 itemPresenter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (122 == variableId) {
      setItem((PurchaseHistory) variable);
    }
    else if (125 == variableId) {
      setItemPresenter((ItemClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PurchaseHistory Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    historyItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHistoryItemChanged((MyPurchaseHistoryItemBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks this binding. Bit 0x1 matches no mask in executeBindings, so its effect
   * is to keep this binding pending until a pass calls executeBindingsOn on the child.
   */
  private boolean onHistoryItemChanged(MyPurchaseHistoryItemBinding HistoryItem, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PurchaseHistory item = mItem;
    ItemClickPresenter itemPresenter = mItemPresenter;
    // 0xa is item plus full refresh and 0xc is presenter plus full refresh. For example, after
    // only setItemPresenter the flags are 0x4, so the child receives the presenter and its item is
    // left unchanged.
    if ((dirtyFlags & 0xaL) != 0) {
      this.historyItem.setItem(item);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.historyItem.setItemPresenter(itemPresenter);
    }
    // Runs the child's pending bindings in this same pass rather than leaving them for a separate
    // one.
    executeBindingsOn(historyItem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): historyItem
      flag 1 (0x2L): item
      flag 2 (0x4L): itemPresenter
      flag 3 (0x8L): null
  flag mapping end*/
}
