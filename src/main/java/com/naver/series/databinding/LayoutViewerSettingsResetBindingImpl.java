/*
 * Maps the reset layout's root and button and binds no data. The button is found by id, the root's
 * binding tag is cleared, and executeBindings only clears the dirty flags. Callers therefore
 * attach click handling and state straight onto btnReset.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerSettingsResetBindingImpl extends LayoutViewerSettingsResetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The button is id-mapped into slot 1 and carries no binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_reset, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutViewerSettingsResetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root at 0 and the button at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutViewerSettingsResetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root carries a binding tag, so only its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only bit so that hasPendingBindings reports true until the next pass.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as handled but stores nothing, because no variables are declared here.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all a pass does, which lets hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
