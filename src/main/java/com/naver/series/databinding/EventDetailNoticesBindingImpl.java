/*
 * Binds the notices section. mapBindings fills three slots: the root
 * DynamicPaddingConstraintLayout at 0, the notice title text at 1 and the notices RecyclerView at
 * 2. The private constructor passes the RecyclerView before the title, following the superclass
 * parameter order rather than slot order. executeBindings makes no view updates; it only clears
 * the dirty flag that construction and invalidateAll set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.widget.DynamicPaddingConstraintLayout;

public class EventDetailNoticesBindingImpl extends EventDetailNoticesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final DynamicPaddingConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_notice_title, 1);
        viewsWithIds.put(R.id.rv_notices, 2);
    }

    public EventDetailNoticesBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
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
            // Value 1 marks a full rebind; requestRebind then schedules executeBindings, which
            // clears it back to 0.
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
        // The superclass is given a local field count of 0, so there is nothing to observe. Every
        // change notification returns false and requests no rebind.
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

    private EventDetailNoticesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, ((RecyclerView) bindings[2]), ((TextView) bindings[1]));
        this.rootLayout = ((DynamicPaddingConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
