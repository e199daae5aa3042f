/*
 * Locates the three section views by id in the inflated tree and hands them to the superclass. No
 * data is bound; the only state tracked is a full-rebind flag. The constructor's invalidateAll
 * sets that flag and requests a rebind, and hasPendingBindings reports true until executeBindings
 * clears it. setVariable and onFieldChange have nothing to store or observe.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class SectionDailyFreeAndPopularityBindingImpl extends SectionDailyFreeAndPopularityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the four-slot bindings array. Slot 0 is the
        // root, and the constructor reads the title from slot 1, the button from slot 2 and the
        // list from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_genre_daily_free_and_popularity_title, 1);
        sViewsWithIds.put(R.id.btnMore, 2);
        sViewsWithIds.put(R.id.recyclerview_genre_daily_free_and_popularity, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: full rebind
    private long mDirtyFlags = -1L;

    public SectionDailyFreeAndPopularityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the root plus the three ids in sViewsWithIds; the constructor casts
        // those same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionDailyFreeAndPopularityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set even though no field changes, since this binding holds
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
