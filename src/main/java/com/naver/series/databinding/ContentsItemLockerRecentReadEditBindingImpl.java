/*
 * Concrete binding for the recent-read edit row. It finds each view once by id, passes the views
 * to the parent, and tracks only a dirty flag, because no variables are bound. After construction
 * one scheduled pass clears the flag.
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

public class ContentsItemLockerRecentReadEditBindingImpl extends ContentsItemLockerRecentReadEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to an array slot. The indices must match those the private constructor
   * casts, or a field would receive the wrong view type and throw ClassCastException.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.checkbox_recent_read_edit_select_item, 1);
    sViewsWithIds.put(R.id.imageview_recent_read_item_thumbnail, 2);
    sViewsWithIds.put(R.id.text_container, 3);
    sViewsWithIds.put(R.id.textview_recent_read_item_title, 4);
    sViewsWithIds.put(R.id.author_name, 5);
    sViewsWithIds.put(R.id.textview_recent_read_date, 6);
    sViewsWithIds.put(R.id.middle_dot, 7);
    sViewsWithIds.put(R.id.unread_volume_description, 8);
    sViewsWithIds.put(R.id.unread_volume_count, 9);
    sViewsWithIds.put(R.id.group_unread_volume_info, 10);
  }

  /**
   * Starts at -1 so that a pass is reported as pending from construction on. Any nonzero value
   * means pending.
   */
  private long mDirtyFlags = -1L;

  public ContentsItemLockerRecentReadEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots, with index 0 for the root and 1 to 10 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ContentsItemLockerRecentReadEditBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.CheckBox) bindings[1], (androidx.constraintlayout.widget.Group) bindings[10], (com.naver.series.core.ui.widget.RoundImageView) bindings[2], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag so that setRootTag can store this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings.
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
      // No expressions exist, so a pass only resets the flag, which makes hasPendingBindings false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
