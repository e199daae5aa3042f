/*
 * Binds an event list item with the same slots and update logic as the other EventListItemBinding
 * implementation: the root ConstraintLayout at slot 0, the included SmallBannerItemBinding at 1
 * and the eventRemain text at 2. The banner is a contained binding, so its notifications reach
 * onFieldChange and invalidateAll cascades to it. hasPendingBindings and executeBindings consult
 * it before reporting or clearing this binding's work.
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
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class EventListItemBindingSw600dpImpl extends EventListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Flag values: 1 means the banner changed, 2 means everything is invalid, and -1 at
     * construction sets every bit before the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"small_banner_item"}, new int[]{1}, new int[]{R.layout.small_banner_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.event_remain, 2);
    }

    public EventListItemBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private boolean onChangeEventBanner(SmallBannerItemBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks the banner change; other ids return false and leave the
                    // flags untouched.
                    dirtyFlags |= 1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: if this binding's flags are 0 but the banner's are nonzero, this still
            // returns true, so the pass is not skipped.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.eventBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the banner as well keeps its views in step; the parent's flag alone would
        // not make the banner rebind.
        this.eventBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // local field 0 is the included banner binding
            case 0: {
                return onChangeEventBanner(((SmallBannerItemBinding) (object)), fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.eventBanner);
    }

    private EventListItemBindingSw600dpImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, ((SmallBannerItemBinding) bindings[1]), ((TextView) bindings[2]));
        setContainedBinding(this.eventBanner);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included banner gets the same owner, so its LiveData observation follows the
        // parent's lifecycle.
        eventBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

}
