/*
 * Concrete binding for the recommendation list layout, whose only bound view is the GridLayout
 * root. The constructor maps the root into a one-slot array, clears its tag, registers itself on
 * the root and schedules a first pass with invalidateAll. The two setters only store their values,
 * and executeBindings only resets the dirty flags, so hasPendingBindings turns false after each
 * pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutViewerEndRecommendListBindingImpl extends LayoutViewerEndRecommendListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutViewerEndRecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1 whose index 0 is the root GridLayout; both lookup
        // tables are null because no included layouts or id-only views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndRecommendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridLayout) bindings[0]
            );
        // The tag only served mapBindings in finding this view, so it is cleared once the view is
        // stored.
        this.recommendTitleContainer.setTag(null);
        setRootTag(root);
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
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 197: presenter, 213: recommendContents
        if (197 == variableId) {
            setPresenter((com.naver.series.viewer.LastPagePresenter) variable);
        }
        else if (213 == variableId) {
            setRecommendContents((com.naver.series.viewer.model.RecommendContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.naver.series.viewer.LastPagePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setRecommendContents(@Nullable com.naver.series.viewer.model.RecommendContents RecommendContents) {
        this.mRecommendContents = RecommendContents;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
