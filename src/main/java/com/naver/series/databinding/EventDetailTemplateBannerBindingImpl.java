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

public class EventDetailTemplateBannerBindingImpl extends EventDetailTemplateBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_event_banner, 1);
        viewsWithIds.put(R.id.textview_event_detail_item_main, 2);
        viewsWithIds.put(R.id.textview_event_detail_item_sub, 3);
        viewsWithIds.put(R.id.textview_event_detail_item_copyright, 4);
    }

    public EventDetailTemplateBannerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five is one more than the highest slot used (4). Slot 0 is the root, which mapBindings
        // records without an entry in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewsWithIds));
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

    private EventDetailTemplateBannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, ((ImageView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the root's view tag once mapping is done; setRootTag then attaches this binding
        // to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
