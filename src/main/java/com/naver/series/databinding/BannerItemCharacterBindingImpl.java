/*
 * Concrete binding for the character banner layout. It maps the two views from the root views,
 * gives them to the parent constructor and tracks a single dirty bit. A rebind has no values to
 * compute and only resets that bit to zero.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerItemCharacterBindingImpl extends BannerItemCharacterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BannerItemCharacterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are requested: bindings[0] is cast to the RoundImageView and bindings[1] to
        // the TextView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private BannerItemCharacterBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[0]
            );
        this.bannerItemCopyright.setTag(null);
        this.characterScaleView.setTag(null);
        setRootTag(roots);
        // Schedules the first binding pass once the views and root tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every access to mDirtyFlags in this class.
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
        // Any variable id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; with no views to update, hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }
}
