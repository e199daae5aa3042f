/*
 * Concrete promotion binding that renders the message set through setPromotionMessage into its one
 * text view as HTML. Setting the message sets dirty bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and updates the
 * text when either bit is present.
 */
package com.naver.series.databinding;

import android.view.View;

public class CookieChargeGeneralItemPromotionBindingImpl extends CookieChargeGeneralItemPromotionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Both views carry binding tags, so no id map is needed.
        viewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView promotionMessageText;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CookieChargeGeneralItemPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the message text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private CookieChargeGeneralItemPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promotionMessageText = (android.widget.TextView) bindings[1];
        this.promotionMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is part of the 0x3 mask in executeBindings; it
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 153 is the generated id for promotionMessage; any other id returns false.
        if (153 == variableId) {
            setPromotionMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotionMessage(String PromotionMessage) {
        this.mPromotionMessage = PromotionMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the rebind runs.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotionMessage = mPromotionMessage;

        // Runs for a new message (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // The message goes through the HTML text adapter with a null second argument.
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.promotionMessageText, promotionMessage, (java.lang.String) null);
        }
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
