/*
 * Binds the event push layout, and its only data-driven work is filling one title from a string
 * resource. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * four-slot array. The private constructor casts those slots into the superclass fields, clears
 * the tags on the tagged views and invalidates everything. executeBindings later takes and clears
 * dirtyFlags under the instance lock. When bit 0x1 is set, it passes the resource string for
 * textviewTitle1 through setTextHtmlIfNull. The layout has no variables or observed fields, so the
 * rest of the binding contract is inert.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class EventPushEnableBindingImpl extends EventPushEnableBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Maps the ids of untagged views to their slots. Slot 0 (root) and slot 1 (title) are absent
     * here because mapBindings finds them by their tags.
     */
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(R.id.button_notification_guide, 2);
        viewIndexMap.put(R.id.button_text_notification_guide, 3);
    }
    
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public EventPushEnableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // The array size of 4 covers the root at index 0, the title at 1 and the two mapped ids at
        // 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    private EventPushEnableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these two views, once the views are
        // captured in fields.
        this.layoutNotificationGuide.setTag(null);
        this.textviewTitle1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the title is filled on the first pending rebind instead of
        // keeping the inflated text.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // executeBindings reads and clears the flags under the same lock, so an invalidation made
        // during a pass still leaves a bit set for the next one.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step, so bits set while the
        // views are updated trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the title is rewritten only after a full invalidation,
        // including the one made at construction.
        if ((dirtyFlags & 0x1L) != 0) {
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.textviewTitle1, this.textviewTitle1.getResources().getString(R.string.saved_notification_layout_title_1), null);
        }
    }
}
