/*
 * Binds four nullable strings onto the confirm/cancel dialog's TextViews using one long of dirty
 * bits. Bits 0x1, 0x2, 0x4 and 0x8 mark message, positive text, negative text and title; 0x10
 * marks a full refresh. Each setter stores its value, ORs in its bit, notifies observers and
 * requests a rebind. executeBindings later reads and clears all the bits under the lock, then
 * updates only the views whose mask matches. The bits are shared between setter threads and the
 * binding pass, so every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommonConfirmCancelDialogBindingImpl extends CommonConfirmCancelDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_header, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.divider_center, 7);
    }
    // views
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills an 8-slot array. The private constructor then
     * casts each slot to its expected view type.
     */
    public CommonConfirmCancelDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonConfirmCancelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout used to locate these views, leaving the tag slot free for
        // other code.
        this.confirmNegative.setTag(null);
        this.confirmPositive.setTag(null);
        this.mboundView0 = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewMessage.setTag(null);
        this.textviewTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass so that every view receives its initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and each mask tested in executeBindings includes
                // it. For example, 0x10 & 0x14 is non-zero, so after invalidateAll all four
                // TextViews are set.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.message = Message;
        synchronized(this) {
            // For example, a call to setMessage followed by setTitle leaves the flags at 0x1 | 0x8
            // = 0x9. The next pass then updates only textviewMessage and textviewTitle.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same property id that setVariable maps to setMessage. That
        // keeps generic and typed access consistent.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNegativeText(@Nullable String NegativeText) {
        this.negativeText = NegativeText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setPositiveText(@Nullable String PositiveText) {
        this.positiveText = PositiveText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to the matching typed setter. Any other id returns false so
        // the caller can tell the variable was not taken. A value that is not a String makes the
        // cast throw ClassCastException.
        if (139 == variableId) {
            setMessage((String) variable);
        }
        else if (157 == variableId) {
            setPositiveText((String) variable);
        }
        else if (148 == variableId) {
            setNegativeText((String) variable);
        }
        else if (205 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them to zero in one locked step. A setter that runs during
        // the pass sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.String positiveText = this.positiveText;
        java.lang.String negativeText = this.negativeText;
        java.lang.String title = this.title;
        boolean titleIsNotNull = false;
        // titleIsNotNull is computed under the same 0x18 mask as the title update below. For
        // example, flags of 0x8 set the title text and pass true when the title is non-null.
        if ((dirtyFlags & 0x18L) != 0) {
            titleIsNotNull = (title) != (null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNegative, negativeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPositive, positiveText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMessage, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, title);
            // Receives whether a title is present, so the title view's shown state follows the
            // same null check as the title text.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewTitle, titleIsNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): positiveText
        flag 2 (0x4L): negativeText
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
