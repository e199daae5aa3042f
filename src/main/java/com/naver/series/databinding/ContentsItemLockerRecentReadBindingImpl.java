/*
 * Concrete binding for the recent-read row. It finds every view once, hands them to the parent
 * constructor, and keeps only a dirty flag, because the layout binds no variables or expressions.
 * Construction marks the binding dirty and schedules a rebind, and executeBindings then only
 * clears that flag.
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

public class ContentsItemLockerRecentReadBindingImpl extends ContentsItemLockerRecentReadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. These slot numbers must
   * match the indices the private constructor reads, or a view would be cast to the wrong field
   * type and throw ClassCastException.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.imageview_recent_read_item_thumbnail, 1);
    sViewsWithIds.put(R.id.property_badge, 2);
    sViewsWithIds.put(R.id.right_bottom_badge, 3);
    sViewsWithIds.put(R.id.text_container, 4);
    sViewsWithIds.put(R.id.textview_recent_read_item_title, 5);
    sViewsWithIds.put(R.id.author_name, 6);
    sViewsWithIds.put(R.id.textview_recent_read_date, 7);
    sViewsWithIds.put(R.id.middle_dot, 8);
    sViewsWithIds.put(R.id.unread_volume_description, 9);
    sViewsWithIds.put(R.id.unread_volume_count, 10);
    sViewsWithIds.put(R.id.group_unread_volume_info, 11);
    sViewsWithIds.put(R.id.last_read_description, 12);
    sViewsWithIds.put(R.id.volume_name, 13);
    sViewsWithIds.put(R.id.container_read_volume, 14);
  }

  /**
   * Starts at -1 so that hasPendingBindings reports work even before invalidateAll runs. Any
   * nonzero value means a binding pass is due.
   */
  private long mDirtyFlags = -1L;

  public ContentsItemLockerRecentReadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots, with index 0 for the root and 1 to 14 for the ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ContentsItemLockerRecentReadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.view.View) bindings[14], (androidx.constraintlayout.widget.Group) bindings[11], (com.naver.series.core.ui.widget.RoundImageView) bindings[1], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[13]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag was needed only while mapping. Clearing it lets setRootTag store this binding
    // on the root, so the binding can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because no variable has its own flag.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only resets the flag, which makes hasPendingBindings
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
