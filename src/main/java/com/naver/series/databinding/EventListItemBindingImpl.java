/*
 * Binds an event list item that holds an included banner layout. mapBindings fills three slots:
 * the root ConstraintLayout at 0, the nested SmallBannerItemBinding at 1 and the eventRemain text
 * at 2. Banner change notifications arrive through onFieldChange and set value 1 in dirtyFlags,
 * while invalidateAll sets value 2 and also invalidates the banner. hasPendingBindings and
 * executeBindings both reach into the banner, so this binding reports and flushes its child's
 * pending work.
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

public class EventListItemBindingImpl extends EventListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The include lives in the root view (index 0) and its binding goes to slot 1; the layout
        // id tells mapBindings which binding to create there.
        includedLayouts.setIncludes(0, new String[]{"small_banner_item"}, new int[]{1}, new int[]{R.layout.small_banner_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.event_remain, 2);
    }

    public EventListItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private boolean onChangeEventBanner(SmallBannerItemBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Example: flags at 0 after a pass become 1 when the banner reports fieldId 0;
                    // a later invalidateAll replaces them with 2.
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
        // Runs the banner's own pass only if the banner reports pending bindings, so its updates
        // are flushed together with this binding's.
        ViewDataBinding.executeBindingsOn(this.eventBanner);
    }

    private EventListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A count of 1 gives onFieldChange its single local slot. setContainedBinding routes the
        // banner's rebind requests through this binding.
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
        eventBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

}
