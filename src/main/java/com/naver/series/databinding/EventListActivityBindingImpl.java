/*
 * Binds the event-list screen. mapBindings fills three slots: the root CoordinatorLayout at 0, the
 * toolbar at 1 and the event RecyclerView at 2. The private constructor passes the RecyclerView
 * and toolbar to the superclass, keeps the root in a private field, clears its tag and attaches
 * this binding with setRootTag. With no variables or observed fields, the only state is the dirty
 * flag: -1 at start, 1 after invalidateAll and 0 after executeBindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.R;

public class EventListActivityBindingImpl extends EventListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar id is read from co.vellezo.R while event_list comes from the app's R. Both
        // must resolve to the ids used in event_list_activity, or mapBindings leaves the slot
        // null.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.naver.series.R.id.event_list, 2);
    }

    public EventListActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of the 64-bit flag share this lock with invalidateAll and
        // executeBindings, so a caller on another thread never sees a torn value.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private EventListActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 goes first because the superclass takes the list before the toolbar.
        super(component, view, 0, ((RecyclerView) bindings[2]), ((Toolbar) bindings[1]));
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
