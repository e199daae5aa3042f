/*
 * Binds the event-detail page. mapBindings fills four slots: the root ConstraintLayout at 0, the
 * detail RecyclerView at 1, the error message container at 2 and the error text at 3. The private
 * constructor hands them to the superclass in reverse slot order (3, 2, 1), matching that
 * constructor's parameters. It then tags the root and calls invalidateAll, so a first pass is
 * pending as soon as the binding exists. No variables are bound.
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

public class EventDetailPageBindingImpl extends EventDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_event_detail, 1);
        viewsWithIds.put(R.id.error_message_container, 2);
        viewsWithIds.put(R.id.error_message, 3);
    }

    public EventDetailPageBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private EventDetailPageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type in its slot. Slot 2 holds the ConstraintLayout
        // container while slots 1 and 3 hold other types, so swapping them throws
        // ClassCastException.
        super(component, view, 0, ((TextView) bindings[3]), ((ConstraintLayout) bindings[2]), ((RecyclerView) bindings[1]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
