/*
 * Implements the network error binding for a layout with no variables, so there is nothing to
 * compute. Its state is a single dirty flag that invalidateAll sets and executeBindings clears.
 * The constructor takes the views that mapBindings found through the ids in the static table and
 * hands them to the superclass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public class LayoutViewerEndViewNetworkErrorBindingImpl extends LayoutViewerEndViewNetworkErrorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    public LayoutViewerEndViewNetworkErrorBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Maps 9 views: the root at index 0 and the eight ids listed in the static block at
        // indexes 1 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag because no view depends on a variable.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Accepts every id and ignores the value, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    private LayoutViewerEndViewNetworkErrorBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Casts each slot to the view type set by the id table, for example slot 5 to the button
        // and slot 0 to the root ConstraintLayout.
        super(dataBindingComponent, view, 0, (RoundConstraintLayout)bindings[5], (ImageView)bindings[3], (ImageView)bindings[8], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1], (TextView)bindings[2], (RoundImageView)bindings[6], (TextView)bindings[4], (TextView)bindings[7]);
        // All bits start set; invalidateAll replaces them with 1, so hasPendingBindings reports
        // true until the first executeBindings.
        this.dirtyFlags = -1L;
        this.layoutNetworkError.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.layout_network_retry, 1);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.textview_network_retry, 2);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.end_retry, 3);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.title_next, 4);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.button_next, 5);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.thumbnail, 6);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.title_next_content, 7);
        LayoutViewerEndViewNetworkErrorBindingImpl.viewsWithIds.put(R.id.icon_more, 8);
    }
}
