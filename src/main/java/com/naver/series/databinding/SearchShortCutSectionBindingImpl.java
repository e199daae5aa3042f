/*
 * Implements the shortcut section binding. It locates the title and the RecyclerView through an id
 * map during construction and passes them to the parent constructor. With no variables, the dirty
 * flags only track one invalidate-all bit, set by the constructor's invalidateAll and cleared by
 * executeBindings, which has nothing to write. The root ConstraintLayout is kept and this binding
 * is stored on it for later lookups.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class SearchShortCutSectionBindingImpl extends SearchShortCutSectionBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, and again after each
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts every variable id and keeps nothing, since there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        // The title goes to slot 1 and the list to slot 2, with the root in slot 0, so mapBindings
        // is asked for 3 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public SearchShortCutSectionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    private SearchShortCutSectionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 (the RecyclerView) is passed before index 1 (the title) to match the parent's
        // parameter order; swapping them would fail the casts.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
