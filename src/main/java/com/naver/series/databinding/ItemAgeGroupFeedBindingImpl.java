/*
 * Binds the item_age_group_feed variant that holds only a root ConstraintLayout and the
 * RecyclerView. The divider and title view are passed as null, and no fields are observed.
 * setTitle only records the string, so executeBindings has no view to update and just clears the
 * dirty bits.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ItemAgeGroupFeedBindingImpl extends ItemAgeGroupFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 1 and the root takes slot 0.
    sViewsWithIds.put(R.id.recyclerview_item_age_group, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private  long mDirtyFlags = -1;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/

  public ItemAgeGroupFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two is the size of the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAgeGroupFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observable fields, and null is passed for the divider and the title view that
    // this variant lacks.
    super(bindingComponent, root, 0
        , null
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , null
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1, the invalidate-all bit in the flag mapping.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      // Id 205 is the only variable accepted. Any other id returns false.
      if (205 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // Records the string for getTitle without changing the dirty bits or requesting a rebind.
    this.mTitle = Title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no local field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is no view to update, so this only marks the bindings as done, which makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
