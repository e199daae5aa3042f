/*
 * Writes the favorites edit screen's two values into its views. setCheckedCount and
 * setIsAllChecked store the value, set their bit in mDirtyFlags under a lock, notify observers and
 * request a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * tied to the bits that were set. The count drives the action area's background, clickability and
 * text color, plus the count label and its visibility; the all-checked flag drives the select-all
 * checkbox. No observable fields are watched, so only the setters or invalidateAll start work.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class ActivityFavoriteEditBindingImpl extends ActivityFavoriteEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 5 to 8; slots 1 to 4 are the bound views found by their tags.
    sViewsWithIds.put(R.id.toolbar_home, 5);
    sViewsWithIds.put(R.id.toolbar_title, 6);
    sViewsWithIds.put(R.id.textview_locker_favorite_edit_cancel, 7);
    sViewsWithIds.put(R.id.recyclerview_locker_favorite_edit, 8);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityFavoriteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root in slot 0 plus eight views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFavoriteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange has nothing to report and returns false.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.checkboxFavoriteEditSelectAll.setTag(null);
    this.layoutLockerFavoriteEditAction.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewLockerFavoriteEdit.setTag(null);
    this.textviewLockerFavoriteEditCount.setTag(null);
    setRootTag(root);
    // Leaves only the invalidateAll bit set, and both masks in executeBindings include it, so the
    // first pass writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // 29 and 100 are the ids the two setters pass to notifyPropertyChanged; any other id returns
    // false and stores nothing.
    if (29 == variableId) {
      setCheckedCount((Integer) variable);
    }
    else if (100 == variableId) {
      setIsAllChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckedCount(@Nullable Integer CheckedCount) {
    this.mCheckedCount = CheckedCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setIsAllChecked(@Nullable Boolean IsAllChecked) {
    this.mIsAllChecked = IsAllChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer checkedCount = mCheckedCount;
    java.lang.Boolean isAllChecked = mIsAllChecked;
    java.lang.String checkedCountString = null;
    boolean isAllCheckedValue = false;
    boolean hasCheckedItems;
    int actionBackgroundColor;
    int actionTextColor;

    // Mask 0x5 is the count bit or invalidateAll.
    if ((dirtyFlags & 0x5L) != 0) {
        // A null count unboxes to 0, so it is treated the same as having nothing checked.
        int checkedCountValue = safeUnbox(checkedCount);
        if (checkedCount != null) {
            // Stays null when the count is null, so the count label's text is cleared rather than
            // set to a number.
            checkedCountString = checkedCount.toString();
        }
        // Any nonzero count, including a negative one, counts as having checked items. Example: 3
        // gives the text "3" and true; null gives null text and false.
        hasCheckedItems = checkedCountValue != 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (hasCheckedItems) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
        }
        // highlight the action bar once at least one item is checked
        actionBackgroundColor = getColorFromResource(layoutLockerFavoriteEditAction, hasCheckedItems ? R.color.b18 : R.color.b08);
        actionTextColor = getColorFromResource(textviewLockerFavoriteEdit, hasCheckedItems ? R.color.t05 : R.color.t12);
    } else {
        // These defaults never reach a view, because the block that writes them uses the same 0x5
        // mask.
        hasCheckedItems = false;
        actionBackgroundColor = 0;
        actionTextColor = 0;
    }
    // Mask 0x6 is the all-checked bit or invalidateAll; a null value unboxes to false.
    if ((dirtyFlags & 0x6L) != 0) {

        isAllCheckedValue = safeUnbox(isAllChecked);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.checkboxFavoriteEditSelectAll, isAllCheckedValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        ViewBindingAdapter.setBackground(this.layoutLockerFavoriteEditAction, Converters.convertColorToDrawable(actionBackgroundColor));
        // The action area accepts clicks only while at least one item is checked.
        this.layoutLockerFavoriteEditAction.setClickable(hasCheckedItems);
        this.textviewLockerFavoriteEdit.setTextColor(actionTextColor);
        TextViewBindingAdapter.setText(this.textviewLockerFavoriteEditCount, checkedCountString);
        // The visibility helper receives hasCheckedItems, so a zero or null count passes false.
        ViewBindingAdapterKt.showHideDeprecated(this.textviewLockerFavoriteEditCount, hasCheckedItems);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checkedCount
      flag 1 (0x2L): isAllChecked
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
