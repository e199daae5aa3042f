/*
 * Implements the ticket confirm alert binding. setTicketType stores the type, sets bit 0x1 and
 * requests a rebind. executeBindings then formats the message text from that type under the
 * lock-protected dirty bits. The constructor maps eight slots, clears the mapping tags of the root
 * and the message view, and calls invalidateAll, so the first pass writes the message even when no
 * type was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;

public class LayoutContinuousTicketConfirmAlertBindingImpl extends LayoutContinuousTicketConfirmAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 hold views with ids only; slot 0 is the root and slot 1 is the message
        // view, the one view this class writes.
        sViewsWithIds.put(R.id.purchase_header, 2);
        sViewsWithIds.put(R.id.textview_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.textview_negative, 5);
        sViewsWithIds.put(R.id.divider_center, 6);
        sViewsWithIds.put(R.id.textview_positive, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutContinuousTicketConfirmAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7 as laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutContinuousTicketConfirmAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full rebind rewrites the message text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a String throws ClassCastException.
        if (204 == variableId) {
            setTicketType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketType(@Nullable java.lang.String TicketType) {
        this.mTicketType = TicketType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed under one lock, so a setter racing this pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketType = mTicketType;
        java.lang.String messageText = null;

        // Example: after setTicketType("X") the bits are 0x1, mask 0x3 matches, and the message is
        // formatted with X; before any set, the full-rebind bit formats it with null.
        if ((dirtyFlags & 0x3L) != 0) {
                messageText = textviewMessage.getResources().getString(R.string.continuous_ticket_confirm_dialog_message, ticketType);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textviewMessage, messageText);
        }
    }
    // 0x1: ticketType changed; 0x2 requests a full rebind
    private  long mDirtyFlags = -1L;
}
