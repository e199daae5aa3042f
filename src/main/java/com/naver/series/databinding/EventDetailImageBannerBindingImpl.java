/*
 * Binds the image-banner layout. mapBindings walks the inflated view tree into a two-slot array:
 * slot 0 is the root container and slot 1 is the view with id image_type_banner. The private
 * constructor hands both to the superclass. The layout has no variables or observed fields, so the
 * dirty flag only records whether a binding pass is due. It starts at -1, invalidateAll sets it to
 * 1 and schedules a rebind, and executeBindings resets it to 0.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.DynamicPaddingConstraintLayout;

public class EventDetailImageBannerBindingImpl extends EventDetailImageBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set at construction, so hasPendingBindings reports true before the first pass
     * runs.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_type_banner, 1);
    }

    public EventDetailImageBannerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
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
        // Returns true for any id without storing the value; no field in this class holds a bound
        // variable.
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

    private EventDetailImageBannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, ((DynamicPaddingConstraintLayout) bindings[0]), ((ImageView) bindings[1]));
        containerImageTypeBanner.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
