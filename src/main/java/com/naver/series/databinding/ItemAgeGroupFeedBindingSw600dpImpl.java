/*
 * Binds the item_age_group_feed variant whose root is a RoundConstraintLayout and which has a
 * title TextView, a divider and the RecyclerView. setTitle stores the string, sets bit 0, notifies
 * listeners with id 205 and requests a rebind. executeBindings then copies mTitle into
 * textviewTitle. No fields are observed, so the title reaches the view only through setTitle.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class ItemAgeGroupFeedBindingSw600dpImpl extends ItemAgeGroupFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider takes slot 2 and the list takes slot 3. The root in slot 0 and the title in slot
    // 1 are the bound views whose tags the constructor clears.
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.recyclerview_item_age_group, 3);
  }
  @NonNull
  private final RoundConstraintLayout mboundView0;

  private  long mDirtyFlags = -1;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/

  public ItemAgeGroupFeedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four is the size of the bindings array, covering slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAgeGroupFeedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observable fields. The views are passed in the superclass parameter order:
    // divider, list, title.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RoundConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the title carry binding tags, so only those two tags are reset.
    this.textviewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 lies inside the 0x3 mask, so the first pass writes the title.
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
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0 marks the title as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(205);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so that a setTitle call arriving during the pass sets a
    // new bit and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    // The 0x3 mask covers the title bit and the invalidate-all bit. The pass after construction
    // therefore writes the title even when setTitle was never called, in which case mTitle is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.textviewTitle, title);
    }
  }
}
