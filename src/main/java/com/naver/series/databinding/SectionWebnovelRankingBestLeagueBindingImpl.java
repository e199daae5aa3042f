/*
 * Concrete binding for the best league ranking section; it handles no variables or expressions, so
 * it never writes to a view. The constructor walks the view tree into a twelve-slot array and
 * passes eleven views up in constructor order. It keeps the root privately, attaches itself to the
 * root and queues a pass. A single dirty flag, guarded by the instance lock, tracks whether that
 * pass is still pending.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SectionWebnovelRankingBestLeagueBindingImpl extends SectionWebnovelRankingBestLeagueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 11 follow the order of these puts, not the constructor's order. btn_collapse
        // is put at 10, so bindings[10] becomes btnCollapse, the first view argument.
        sViewsWithIds.put(com.naver.series.R.id.league_title, 1);
        sViewsWithIds.put(com.naver.series.R.id.button_sort_order, 2);
        sViewsWithIds.put(com.naver.series.R.id.btn_sort_daily, 3);
        sViewsWithIds.put(com.naver.series.R.id.btn_sort_weekly, 4);
        sViewsWithIds.put(com.naver.series.R.id.ranking_recycler_view_1, 5);
        sViewsWithIds.put(com.naver.series.R.id.ranking_recycler_view_2, 6);
        sViewsWithIds.put(com.naver.series.R.id.ranking_recycler_view_divider, 7);
        sViewsWithIds.put(com.naver.series.R.id.expanding_ranking_group, 8);
        sViewsWithIds.put(com.naver.series.R.id.list_barrier, 9);
        sViewsWithIds.put(com.naver.series.R.id.btn_collapse, 10);
        sViewsWithIds.put(com.naver.series.R.id.expansion_state_text_view, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SectionWebnovelRankingBestLeagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids mapped above, so the count must be one
        // past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SectionWebnovelRankingBestLeagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot put for that id. ranking_recycler_view_1 is slot 5,
        // so bindings[5] goes to rankingRecyclerView1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
