/*
 * Binds a footer that holds a switch title and a container with three copies of the guide message
 * layout, and fills those copies with three fixed string resources. No variables are bound, so the
 * only dirty bit is 0x1, which invalidateAll sets. The nested bindings are registered as children.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to them in the
 * same order.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTerminatedUsageInfoBindingImpl extends ItemTerminatedUsageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the footer container, 2 to 4 are the three
        // guide message includes placed inside slot 1, and 5 is the switch found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {2, 3, 4},
            new int[] {com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.info_title, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final BindingGuideMessageBinding guideMessageFirst;
    @Nullable
    private final BindingGuideMessageBinding guideMessageSecond;
    @Nullable
    private final BindingGuideMessageBinding guideMessageThird;

    public ItemTerminatedUsageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTerminatedUsageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable inputs are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            );
        this.endFooterContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideMessageFirst = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[2];
        // Registering each include as a contained binding routes its rebind requests through this
        // binding instead of letting it schedule on its own.
        setContainedBinding(this.guideMessageFirst);
        this.guideMessageSecond = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[3];
        setContainedBinding(this.guideMessageSecond);
        this.guideMessageThird = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4];
        setContainedBinding(this.guideMessageThird);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own bit is set first, then each child is invalidated. Without the
                // child calls, a full invalidate would leave the included messages stale.
                mDirtyFlags = 0x1L;
        }
        guideMessageFirst.invalidateAll();
        guideMessageSecond.invalidateAll();
        guideMessageThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this binding or any of the three children still has dirty
        // bits, checked in declaration order.
        if (guideMessageFirst.hasPendingBindings()) {
            return true;
        }
        if (guideMessageSecond.hasPendingBindings()) {
            return true;
        }
        if (guideMessageThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        guideMessageFirst.setLifecycleOwner(lifecycleOwner);
        guideMessageSecond.setLifecycleOwner(lifecycleOwner);
        guideMessageThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Messages are loaded from resources only when bit 0x1 is set, so after the first bind
        // they are not read again until invalidateAll runs.
        if ((dirtyFlags & 0x1L) != 0) {

            this.guideMessageFirst.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_terminated_content_use_info_message_1));
            this.guideMessageSecond.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_terminated_content_use_info_message_2));
            this.guideMessageThird.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_terminated_content_use_info_message_3));
        }
        // The children are executed on every pass whatever this binding's own bits are, so changes
        // made directly on an included binding are still flushed.
        executeBindingsOn(guideMessageFirst);
        executeBindingsOn(guideMessageSecond);
        executeBindingsOn(guideMessageThird);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
