/*
 * Implements the participated dialog binding: one nullable String, description, is pushed into the
 * dailyFreeResult text view through the app's setTextHtmlIfNull adapter. Construction maps the
 * inflated tree into a seven-slot array, passes the fixed views to the base constructor, tags the
 * root with this binding and schedules a first bind. setDescription raises bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, and each requests a rebind. executeBindings snapshots
 * and clears the mask under the lock and calls the adapter when either bit is set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutEndDailyFreeParticipatedDialogBindingImpl extends LayoutEndDailyFreeParticipatedDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // Slots 2 to 6 are located by id. Slot 0 (the root) and slot 1 (dailyFreeResult) are not
        // listed, so they are read from their binding tags.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.layout_daily_free_dialog_header, 2);
        viewIndexMap.put(R.id.imageview_icon, 3);
        viewIndexMap.put(R.id.textview_dialog_title, 4);
        viewIndexMap.put(R.id.daily_free_dialog_divider, 5);
        viewIndexMap.put(R.id.daily_free_dialog_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutEndDailyFreeParticipatedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }
    private LayoutEndDailyFreeParticipatedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter order: slot 6 is the close text, 5
        // the divider, 1 the result, 3 the icon, 2 the header and 4 the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.dailyFreeResult.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to 0x2 forces the next executeBindings pass to run the adapter,
                // since that pass tests 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            // Any other id is rejected with false, so a caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks, so observers of that property are told of the
        // change.
        notifyPropertyChanged(57);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;

        if ((dirtyFlags & 0x3L) != 0) {

            // The possibly null description and a null third argument go to the adapter, and what
            // it shows for null is decided inside that adapter. Example: the setter's mask 0x1
            // gives 0x1 & 0x3 != 0, so this call runs.
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.dailyFreeResult, description, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
