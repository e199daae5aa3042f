/*
 * Builds the concrete favorite removal dialog binding, which writes the count into the title.
 * setCount stores the value, sets dirty bit 0x1, notifies listeners of property 42 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears both bits under the
 * lock. If either bit was set, it formats the title string resource with the count and applies the
 * result to textviewTitle through setTextHtmlIfNull.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;

public class FavoriteRemoveAlertDialogLayoutBindingImpl extends FavoriteRemoveAlertDialogLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // Five ids map to slots 2 to 6; the root (0) and the title (1) are located by their tags.
        viewIndexMap.put(R.id.textview_message, 2);
        viewIndexMap.put(R.id.divider, 3);
        viewIndexMap.put(R.id.confirm_negative, 4);
        viewIndexMap.put(R.id.divider_center, 5);
        viewIndexMap.put(R.id.confirm_positive, 6);
    }
    
    @NonNull
    private final com.naver.series.core.ui.widget.RoundConstraintLayout rootLayout;
    // 0x1L: count changed, 0x2L: everything invalidated
    private  long dirtyFlags = -1L;
    public FavoriteRemoveAlertDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // Seven slots: the root, the title and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }
    private FavoriteRemoveAlertDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title from slot 1 is the last argument, following the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title carries an expression, so its lookup tag is cleared here along with the
        // root's.
        this.textviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses its own bit, 0x2; the 0x3 mask in executeBindings fires
                // on either bit.
                dirtyFlags = 0x2L;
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
        // 42 is the id for count; any other id returns false so the caller learns this layout
        // lacks that variable.
        switch(variableId) {
            case 42:
                // A null value is accepted; a non-Integer value fails the cast with
                // ClassCastException.
                setCount((java.lang.Integer) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both kinds of change survive until
            // the next pass.
            dirtyFlags |= 0x1L;
        }
        // Observers of the count are notified before the rebind is scheduled.
        notifyPropertyChanged(42);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mCount is read after the flags are cleared. A setCount during this pass sets 0x1 again,
        // so a further pass picks up the newer value.
        java.lang.Integer count = mCount;
        java.lang.String titleText = null;
        // For example, with count 3, getString formats favorite_remove_alart_message_1 with 3 as
        // its single format argument.
        if ((dirtyFlags & 0x3L) != 0) {
            titleText = textviewTitle.getResources().getString(R.string.favorite_remove_alart_message_1, count);
        }
        // Uses the same mask, so titleText is applied only when it was just computed; otherwise
        // the title is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapterKt.setTextHtmlIfNull(textviewTitle, titleText, null);
        }
    }
}
