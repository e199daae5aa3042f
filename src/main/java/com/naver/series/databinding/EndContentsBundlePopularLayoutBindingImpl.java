/*
 * Fills a popular-bundle layout from one BundleRecommendResult: its title goes into the TextView,
 * its contents list goes to the RecyclerView through bindSimpleList, and the whole root is hidden
 * when the model is null. Setting the model ORs bit 0x1 under a lock and requests a rebind.
 * executeBindings then snapshots and clears the flags and applies all three bindings together.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EndContentsBundlePopularLayoutBindingImpl extends EndContentsBundlePopularLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills only the three tagged
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EndContentsBundlePopularLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EndContentsBundlePopularLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popularTitle.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask used by
                // executeBindings.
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
        // Any other id returns false.
        if (143 == variableId) {
            setModel((com.naver.series.end.model.BundleRecommendResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.series.end.model.BundleRecommendResult Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel during this pass sets a
        // fresh bit and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.end.model.BundleRecommendResult model = mModel;
        boolean modelNotNull = false;
        java.lang.String modelTitle = null;
        java.util.List<com.naver.series.end.model.BundleRecommendItemModel> modelContentsList = null;

        // 0x3 means the model changed or a full rebind was requested, and both cases run the same
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // read model != null
                modelNotNull = model != null;


                // read model.title
                modelTitle = modelNotNull ? model.getTitle() : null;
                // read model.contentsList
                modelContentsList = modelNotNull ? model.getContentsList() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hides the root when there is no model, so an empty section takes no visible space.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.mboundView0, modelNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularTitle, modelTitle);
            com.naver.series.common.databinding.ListBindingAdapterKt.bindSimpleList(this.recyclerview, modelContentsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: full rebind
    */
}
