/*
 * Implements the recent-open edit binding: setSelectedCount records the count and a dirty bit, and
 * executeBindings later turns that count into the action bar's colour and clickability and into
 * the count label. Calling setVariable with id 211 and calling the setter directly both lead to
 * the same path, and invalidateAll forces a full pass. Writes to mDirtyFlags happen under the
 * object lock, while the views are touched only in executeBindings, after the flags have been
 * taken and cleared.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class LockerRecentOpenEditActivityBindingImpl extends LockerRecentOpenEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are listed here; the root at slot 0 and the
        // bound views at slots 1 to 3 are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_locker_recent_open_edit, 4);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbar_home, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.textview_locker_recent_open_edit_cancel, 7);
        sViewsWithIds.put(R.id.checkbox_recent_open_edit_select_all, 8);
        sViewsWithIds.put(R.id.recyclerview_locker_recent_open_edit, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LockerRecentOpenEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three bound views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LockerRecentOpenEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutLockerRecentOpenEditAction.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewLockerRecentOpenEdit.setTag(null);
        this.textviewLockerRecentOpenEditCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings treats it the
                // same as a count change.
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
        // 211 is the selectedCount variable id, the same value passed to notifyPropertyChanged
        // below; any other id returns false so callers know it was not handled.
        if (211 == variableId) {
            setSelectedCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedCount(@Nullable Integer SelectedCount) {
        // Null is kept as is; executeBindings treats it as zero for colour and clickability but
        // leaves the label text null.
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object a, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedCount = this.mSelectedCount;

        boolean selectedCountNotZero = false;
        java.lang.String selectedCountToString = null;
        int actionBackgroundColor = 0;
        int editTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (selectedCount != null) {
                    selectedCountToString = selectedCount.toString();
                }
            // safeUnbox turns a null count into 0, so null and 0 both take the empty-state branch.
            int safeSelectedCount = ViewDataBinding.safeUnbox(selectedCount);
            boolean selectedCountZero = safeSelectedCount == 0;
            selectedCountNotZero = safeSelectedCount != 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(selectedCountZero) {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L | 0x10L;
            }
        }
            // For a count of 0 the bar gets b08 and the edit text gets t12; for a count such as 3
            // they get b18 and t05.
            actionBackgroundColor = getColorFromResource(layoutLockerRecentOpenEditAction, selectedCountZero ? R.color.b08 : R.color.b18);
            editTextColor = getColorFromResource(textviewLockerRecentOpenEdit, selectedCountZero ? R.color.t12 : R.color.t05);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutLockerRecentOpenEditAction, Converters.convertColorToDrawable(actionBackgroundColor));
            // Worked example: a count of 3 gives a clickable bar, the label text "3" and a shown
            // label; a count of 0 or null gives a non-clickable bar and a hidden label.
            this.layoutLockerRecentOpenEditAction.setClickable(selectedCountNotZero);
            this.textviewLockerRecentOpenEdit.setTextColor(editTextColor);
            TextViewBindingAdapter.setText(this.textviewLockerRecentOpenEditCount, selectedCountToString);
            ViewBindingAdapterKt.showHideDeprecated(this.textviewLockerRecentOpenEditCount, selectedCountNotZero);
        }
    }
    // bit 0x1: selectedCount changed, bit 0x2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
