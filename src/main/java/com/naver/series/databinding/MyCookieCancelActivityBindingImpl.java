/*
 * Connects the cookie cancel screen's two values to its views. The validation item is forwarded
 * into the included cancel-normal binding, and the usage messages become bullet text in a plain
 * text view. Setters OR a bit into mDirtyFlags and request a rebind; executeBindings snapshots the
 * bits, applies the blocks they hit, then runs the included binding's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the included binding, so
 * parent and child stay in step.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyCookieCancelActivityBindingImpl extends MyCookieCancelActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are used in all. Slot 1, the LinearLayout, hosts the included
        // my_cookie_cancel_normal layout, whose binding lands in slot 3. Slots 4 to 8 are views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"my_cookie_cancel_normal"},
            new int[] {3},
            new int[] {com.naver.series.R.layout.my_cookie_cancel_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbar_my_ticket, 4);
        sViewsWithIds.put(com.naver.series.R.id.toolbar_my_ticket_title, 5);
        sViewsWithIds.put(com.naver.series.R.id.textview_my_cookie_cancel_footer_title, 6);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_cookie_cancel, 7);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.textview_my_cookie_cancel_confirm, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MyCookieCancelActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyCookieCancelActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass parameter order. Slots 0 to 2 are kept in
        // private fields instead.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.MyCookieCancelNormalBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // This registers the included binding as a child of this one.
        setContainedBinding(this.layoutCancelNormal);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, so the next pass sets the item and the
                // bullet text.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its views refresh even if the item has not changed.
        layoutCancelNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if the child still has work, even when no parent bit is
        // set.
        if (layoutCancelNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. The List cast is unchecked, so only the raw List type is
        // verified.
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((com.naver.series.my.cookie.model.CookieCancelValidation) variable);
        }
        else if (216 == variableId) {
            setUsageInfoMessages((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.my.cookie.model.CookieCancelValidation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setUsageInfoMessages(@Nullable java.util.List<java.lang.String> UsageInfoMessages) {
        this.mUsageInfoMessages = UsageInfoMessages;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding observes with the same lifecycle.
        layoutCancelNormal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCancelNormal((com.naver.series.databinding.MyCookieCancelNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCancelNormal(com.naver.series.databinding.MyCookieCancelNormalBinding LayoutCancelNormal, int fieldId) {
        // Only property id 0 of the child sets 0x1. executeBindings tests no mask containing 0x1,
        // but it always runs the child's bindings.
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
        synchronized(this) {
            // Snapshotting and clearing under the lock lets setters that run during this pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.cookie.model.CookieCancelValidation item = mItem;
        java.util.List<java.lang.String> usageInfoMessages = mUsageInfoMessages;

        // 0xa is 0x8 | 0x2, so this runs on a full invalidate or a new item. A null item is passed
        // through as is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutCancelNormal.setItem(item);
        }
        // 0xc is 0x8 | 0x4, so this runs on a full invalidate or new messages, with a fixed 5f as
        // the third argument.
        if ((dirtyFlags & 0xcL) != 0) {

            com.naver.series.extension.android.ui.TextViewExtensionKtKt.setBulletText(this.mboundView2, usageInfoMessages, 5f, null, null);
        }
        // This runs last so the child binds with the item just handed to it.
        executeBindingsOn(layoutCancelNormal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCancelNormal
        flag 1 (0x2L): item
        flag 2 (0x4L): usageInfoMessages
        flag 3 (0x8L): null
    flag mapping end*/
}
