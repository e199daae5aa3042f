/*
 * Binds the end daily-free lucky dialog layout to one nullable Integer, issueCount, which it
 * formats into textviewMessage through a string resource. The constructor resolves the view tree
 * once into a six-slot array, hands the fixed views to the base class and schedules a first bind.
 * Setting issueCount or calling invalidateAll only raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears that mask under the instance lock and rewrites
 * the message text if either bit is set. No observable fields are watched, so the text changes
 * only through the setter.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutEndDailyFreeLuckyDialogBindingImpl extends LayoutEndDailyFreeLuckyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // Slots 2 to 5 are found by view id. Slots 0 and 1 are not listed, so the root and the
        // message view are picked up from their binding tags instead.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.layout_daily_free_dialog_header, 2);
        viewIndexMap.put(R.id.textview_title, 3);
        viewIndexMap.put(R.id.daily_free_dialog_divider, 4);
        viewIndexMap.put(R.id.daily_free_dialog_close, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutEndDailyFreeLuckyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }
    private LayoutEndDailyFreeLuckyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and message views after mapping frees those tags for other
        // use. setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        this.textviewMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the mask becomes 0x2 even if 0x1 was set.
                // Nothing is lost, because executeBindings tests both bits together.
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
        if (119 == variableId) {
            setIssueCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssueCount(@Nullable java.lang.Integer IssueCount) {
        this.issueCount = IssueCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id that setVariable accepts. The text itself
        // changes only on the later executeBindings pass.
        notifyPropertyChanged(119);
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
            // The mask is copied and then zeroed under the lock, so a setter that runs mid-bind
            // raises a fresh bit for the next pass instead of having it cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer issueCount = this.issueCount;
        java.lang.String textviewMessageContainString = null;

        // Example: right after construction the mask is 0x2, and 0x2 & 0x3 = 0x2, so the message
        // is built. On a pass with mask 0, both branches are skipped and the view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {



                textviewMessageContainString = textviewMessage.getResources().getString(R.string.end_daily_free_lucky_dialog_message, issueCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMessage, textviewMessageContainString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issueCount
        flag 1 (0x2L): null
    flag mapping end*/
}
