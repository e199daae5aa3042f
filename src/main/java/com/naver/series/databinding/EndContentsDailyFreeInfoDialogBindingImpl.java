/*
 * Binds the info dialog layout. It looks up views by id into seven slots, hands six of them to the
 * superclass and keeps the root here. The layout has no variables, so setVariable and
 * executeBindings do no work on views and only keep the dirty state.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class EndContentsDailyFreeInfoDialogBindingImpl extends EndContentsDailyFreeInfoDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot index, with slot 0 reserved for the root. For example,
    // R.id.dialog_title maps to slot 3, which the constructor passes as dialogTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_daily_free_dialog_header, 1);
    sViewsWithIds.put(R.id.imageview_icon, 2);
    sViewsWithIds.put(R.id.dialog_title, 3);
    sViewsWithIds.put(R.id.message_list, 4);
    sViewsWithIds.put(R.id.daily_free_dialog_close, 5);
    sViewsWithIds.put(R.id.daily_free_dialog_divider, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EndContentsDailyFreeInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are mapped: the root plus the six ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EndContentsDailyFreeInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are positional and must match the id table: slot 5 is the close text, 6 the
    // divider, 3 the title, 2 the icon, 1 the header and 4 the message list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports a pending state from the moment the object is built until the first executeBindings
    // clears it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
