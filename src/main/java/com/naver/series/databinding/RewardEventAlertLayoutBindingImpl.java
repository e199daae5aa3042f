/*
 * Implements the reward alert binding, which has a single variable. setMessage stores the string,
 * sets dirty bit 0x1 and requests a rebind; executeBindings then copies the message into
 * rewardAlertText. Bit 0x2 is the full-rebind bit set by invalidateAll, so the text is also
 * applied on the first pass. No observable fields are registered, so onFieldChange never schedules
 * work.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class RewardEventAlertLayoutBindingImpl extends RewardEventAlertLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The border and the OK button are found by id at slots 2 and 3; the root (0) and the text
        // (1) come from binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.reward_alert_border, 2);
        sViewsWithIds.put(R.id.reward_alert_button_ok, 3);
    }

    // dirty flags, one bit per variable
    private long mDirtyFlags = -1L;

    public RewardEventAlertLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RewardEventAlertLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because message is a plain String that is not observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rewardAlertRoot.setTag(null);
        this.rewardAlertText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 139 is the id setMessage passes to notifyPropertyChanged; any other id returns false.
        if (139 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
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
        java.lang.String message = this.message;
        // 0x3 covers both the message bit and the full-rebind bit; a null message is handed to
        // setText as is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardAlertText, message);
        }
    }
}
