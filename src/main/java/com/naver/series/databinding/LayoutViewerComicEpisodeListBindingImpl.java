/*
 * Maps the two views of the episode list layout: the root background and the RecyclerView. It
 * keeps a one-bit dirty mask. With no inputs to apply, executeBindings only clears that mask, so
 * hasPendingBindings turns false after the first pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class LayoutViewerComicEpisodeListBindingImpl extends LayoutViewerComicEpisodeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by its id. Slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.recyclerviewer_episode_list, 1);
    }
    private long mDirtyFlags = -1L;

    public LayoutViewerComicEpisodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutViewerComicEpisodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view doubles as volumeListBackground.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's binding tag once it is mapped.
        this.volumeListBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is one bit because nothing else can be dirty.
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
        synchronized(this) {
            // There is nothing to apply. Clearing the mask is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
