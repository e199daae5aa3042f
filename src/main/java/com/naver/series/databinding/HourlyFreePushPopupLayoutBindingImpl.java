/*
 * Implements the push popup binding with three dirty bits. On each rebind it writes each message
 * into its text view and shows that view only when the message is non-null. Nothing is observed,
 * so rebinds come only from the two setters or invalidateAll. Bit 0x1 marks message1, 0x2 marks
 * message2, and 0x4 is a full refresh that matches both update masks.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class HourlyFreePushPopupLayoutBindingImpl extends HourlyFreePushPopupLayoutBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 3 to 7 of the 8-entry bindings array; slots 0 to 2 hold the
        // root and the two message text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.push_layout, 3);
        sViewsWithIds.put(R.id.hourly_free_dialog_title, 4);
        sViewsWithIds.put(R.id.dialog_checkbox, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.push_confirm, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HourlyFreePushPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HourlyFreePushPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[3]
            );
        // The two message views and the root are the tagged views, and their tags are cleared once
        // the views are captured.
        this.hourlyFreeMessage1.setTag(null);
        this.hourlyFreeMessage2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies both masks 0x5 and 0x6 in executeBindings, so both
                // messages are applied again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setMessage1((String) variable);
        }
        else if (141 == variableId) {
            setMessage2((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage1(@Nullable String Message1) {
        this.message1 = Message1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setMessage2(@Nullable String Message2) {
        this.message2 = Message2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this layout observes no fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs during the pass
        // queues another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message1 = this.message1;
        boolean messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull = false;
        boolean messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull1 = false;
        java.lang.String message2 = this.message2;

        // Example: setMessage2("x") leaves the flags at 0x2. Since 0x2 & 0x5 is 0, message1 is
        // skipped, while 0x2 & 0x6 is nonzero, so "x" is written and true is passed to showHide
        // for hourlyFreeMessage2.
        if ((dirtyFlags & 0x5L) != 0) {



                // read message1 != null
                messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull = (message1) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read message2 != null
                messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull1 = (message2) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null message1 both clears the text and passes false to showHide.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourlyFreeMessage1, message1);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.hourlyFreeMessage1, messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourlyFreeMessage2, message2);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.hourlyFreeMessage2, messageAndroidxDatabindingViewDataBindingSafeUnboxMessageIsNotNull1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
