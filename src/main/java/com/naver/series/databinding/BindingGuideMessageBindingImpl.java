/*
 * Concrete binding for the guide message layout that pushes the message string into a private
 * TextView. setMessage, or setVariable with the matching id, stores the string, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags and, if either bit was set, hands the current message to setTextHtmlIfNull. The dot
 * TextView is found by id and exposed through the parent, and nothing here writes to it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class BindingGuideMessageBindingImpl extends BindingGuideMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Reserves index 2 of the bindings array for the view with this id, which is why the
        // parent constructor receives the dot view from bindings[2].
        sViewsWithIds.put(R.id.textview_binding_guide_dot, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag: 0x1L = message, 0x2L = invalidate all
    private  long mDirtyFlags = -1L;

    public BindingGuideMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 is the ConstraintLayout root, 1 is the message TextView and 2 is the
        // dot view registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BindingGuideMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // 139 is the same id that setMessage passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, and a non-String value fails at the cast.
        if (139 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both bits can be waiting for the
            // same pass.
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
            // Copying and clearing the flags happen in one locked step. If setMessage runs during
            // the pass, it sets a fresh bit and requests another rebind, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        // The 0x3 mask covers both bits. After setMessage the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. In either case the text is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.series.common.databinding.TextBindingAdapterKt.setTextHtmlIfNull(this.mboundView1, message, null);
        }
    }
}
