/*
 * Concrete binding for the recent-read item that only locates views: it maps the root and twelve
 * id-bearing views into the base class fields and binds no values. Its dirty mask holds a single
 * flag, and a rebind clears it without touching any view, so all view content is left to callers.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemRecommendRecentReadBindingImpl extends ContentsItemRecommendRecentReadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the twelve views are found by id and placed in slots 1 to 12, with the root
        // in slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.thumbnail, 1);
        sViewsWithIds.put(com.naver.series.R.id.property_badge, 2);
        sViewsWithIds.put(com.naver.series.R.id.right_bottom_badge, 3);
        sViewsWithIds.put(com.naver.series.R.id.text_title, 4);
        sViewsWithIds.put(com.naver.series.R.id.read_time, 5);
        sViewsWithIds.put(com.naver.series.R.id.unread_volume_description, 6);
        sViewsWithIds.put(com.naver.series.R.id.unread_volume_count, 7);
        sViewsWithIds.put(com.naver.series.R.id.barrier_container_read_volume, 8);
        sViewsWithIds.put(com.naver.series.R.id.group_unread_volume_info, 9);
        sViewsWithIds.put(com.naver.series.R.id.container_read_volume, 10);
        sViewsWithIds.put(com.naver.series.R.id.last_read_description, 11);
        sViewsWithIds.put(com.naver.series.R.id.volume_name, 12);
    }

    public ContentsItemRecommendRecentReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendRecentReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no child object is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Only the root's layout tag needs clearing, since the other views are found by id.
        this.containerRecentRead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag marks the binding as needing its first pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
