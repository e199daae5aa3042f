/*
 * Binds the usage info footer: a switch title, a text view and a container holding eight guide
 * message includes, seven of which receive fixed string resources. The constructor maps twelve
 * view slots, registers every include as a child binding and triggers a full invalidate.
 * guideMessageMultiPurchase is the one include exposed through the base class and the only one
 * observed for changes, through local field 0. Lifecycle, invalidate, pending and execute calls
 * are forwarded to all eight children in slot order.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUsageInfoBindingImpl extends ItemUsageInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 is the container, 2 to 9 are the eight includes
        // inside slot 1, and 10 and 11 are the switch and the text view, both located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message", "binding_guide_message"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message,
                com.naver.series.R.layout.binding_guide_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.info_title, 10);
        sViewsWithIds.put(com.naver.series.R.id.contents_aval, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final BindingGuideMessageBinding guideMessagePurchaseUseInfo1;
    @Nullable
    private final BindingGuideMessageBinding guideMessagePurchaseUseInfo3;
    @Nullable
    private final BindingGuideMessageBinding guideMessagePurchaseUseInfo4;
    @Nullable
    private final BindingGuideMessageBinding guideMessagePurchaseUseInfo5;
    @Nullable
    private final BindingGuideMessageBinding guideMessagePurchaseUseInfo6;
    @Nullable
    private final BindingGuideMessageBinding guideMessageDeviceInfo1;
    @Nullable
    private final BindingGuideMessageBinding guideMessageDeviceInfo2;

    public ItemUsageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemUsageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange maps to
        // guideMessageMultiPurchase. Slot 3 of the mapping is passed up as that public include
        // instead of being kept in a private field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.naver.series.databinding.BindingGuideMessageBinding) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            );
        this.endFooterContainer.setTag(null);
        // The base class stores this include, so it is registered here before the private includes
        // are assigned.
        setContainedBinding(this.guideMessageMultiPurchase);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The private includes take slots 2 and 4 to 9; slot 3 already went to the base class.
        this.guideMessagePurchaseUseInfo1 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[2];
        setContainedBinding(this.guideMessagePurchaseUseInfo1);
        this.guideMessagePurchaseUseInfo3 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[4];
        setContainedBinding(this.guideMessagePurchaseUseInfo3);
        this.guideMessagePurchaseUseInfo4 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[5];
        setContainedBinding(this.guideMessagePurchaseUseInfo4);
        this.guideMessagePurchaseUseInfo5 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[6];
        setContainedBinding(this.guideMessagePurchaseUseInfo5);
        this.guideMessagePurchaseUseInfo6 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[7];
        setContainedBinding(this.guideMessagePurchaseUseInfo6);
        this.guideMessageDeviceInfo1 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[8];
        setContainedBinding(this.guideMessageDeviceInfo1);
        this.guideMessageDeviceInfo2 = (com.naver.series.databinding.BindingGuideMessageBinding) bindings[9];
        setContainedBinding(this.guideMessageDeviceInfo2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and that is the bit executeBindings checks before loading
                // messages. Bit 0x1 is left for changes reported by the multi-purchase include.
                mDirtyFlags = 0x2L;
        }
        guideMessagePurchaseUseInfo1.invalidateAll();
        guideMessageMultiPurchase.invalidateAll();
        guideMessagePurchaseUseInfo3.invalidateAll();
        guideMessagePurchaseUseInfo4.invalidateAll();
        guideMessagePurchaseUseInfo5.invalidateAll();
        guideMessagePurchaseUseInfo6.invalidateAll();
        guideMessageDeviceInfo1.invalidateAll();
        guideMessageDeviceInfo2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first child with pending work, going through the children in slot
        // order 2 to 9.
        if (guideMessagePurchaseUseInfo1.hasPendingBindings()) {
            return true;
        }
        if (guideMessageMultiPurchase.hasPendingBindings()) {
            return true;
        }
        if (guideMessagePurchaseUseInfo3.hasPendingBindings()) {
            return true;
        }
        if (guideMessagePurchaseUseInfo4.hasPendingBindings()) {
            return true;
        }
        if (guideMessagePurchaseUseInfo5.hasPendingBindings()) {
            return true;
        }
        if (guideMessagePurchaseUseInfo6.hasPendingBindings()) {
            return true;
        }
        if (guideMessageDeviceInfo1.hasPendingBindings()) {
            return true;
        }
        if (guideMessageDeviceInfo2.hasPendingBindings()) {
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
        // Passing the owner on lets each child observe lifecycle-aware data with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        guideMessagePurchaseUseInfo1.setLifecycleOwner(lifecycleOwner);
        guideMessageMultiPurchase.setLifecycleOwner(lifecycleOwner);
        guideMessagePurchaseUseInfo3.setLifecycleOwner(lifecycleOwner);
        guideMessagePurchaseUseInfo4.setLifecycleOwner(lifecycleOwner);
        guideMessagePurchaseUseInfo5.setLifecycleOwner(lifecycleOwner);
        guideMessagePurchaseUseInfo6.setLifecycleOwner(lifecycleOwner);
        guideMessageDeviceInfo1.setLifecycleOwner(lifecycleOwner);
        guideMessageDeviceInfo2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, so the base class schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGuideMessageMultiPurchase((com.naver.series.databinding.BindingGuideMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and returns true. A change to one specific property of the
     * include returns false and marks nothing.
     */
    private boolean onChangeGuideMessageMultiPurchase(com.naver.series.databinding.BindingGuideMessageBinding GuideMessageMultiPurchase, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a change reported during the pass from
        // being dropped; it just marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 alone does not match this mask. For a multi-purchase change the snapshot is 0x1,
        // and 0x1 & 0x2 == 0, so the seven messages are not reloaded and only the child executions
        // below run. No message is set on guideMessageMultiPurchase in this method.
        if ((dirtyFlags & 0x2L) != 0) {

            this.guideMessagePurchaseUseInfo1.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_purchase_use_info_message_1));
            this.guideMessagePurchaseUseInfo3.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_purchase_use_info_message_3));
            this.guideMessagePurchaseUseInfo4.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_purchase_use_info_message_4));
            this.guideMessagePurchaseUseInfo5.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_purchase_use_info_message_5));
            this.guideMessagePurchaseUseInfo6.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_purchase_use_info_message_6));
            this.guideMessageDeviceInfo1.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_device_info_message_1));
            this.guideMessageDeviceInfo2.setMessage(getRoot().getResources().getString(com.naver.series.R.string.end_footer_device_info_message_2));
        }
        // Every child is executed on each pass regardless of this binding's bits, so data set
        // directly on an include, for example through the public multi-purchase field, is applied
        // here.
        executeBindingsOn(guideMessagePurchaseUseInfo1);
        executeBindingsOn(guideMessageMultiPurchase);
        executeBindingsOn(guideMessagePurchaseUseInfo3);
        executeBindingsOn(guideMessagePurchaseUseInfo4);
        executeBindingsOn(guideMessagePurchaseUseInfo5);
        executeBindingsOn(guideMessagePurchaseUseInfo6);
        executeBindingsOn(guideMessageDeviceInfo1);
        executeBindingsOn(guideMessageDeviceInfo2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideMessageMultiPurchase
        flag 1 (0x2L): null
    flag mapping end*/
}
