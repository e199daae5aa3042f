/*
 * Binds a layout made of a root ConstraintLayout and one RecyclerView, and has no variables or
 * expressions. mapBindings fills two slots. The RecyclerView in slot 1 goes to the superclass and
 * the root in slot 0 stays private. The dirty flags only track whether a rebind was requested:
 * invalidateAll sets 0x1 and executeBindings just clears it.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class FragmentContentsDetailAuthorOthersBindingImpl extends FragmentContentsDetailAuthorOthersBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // The RecyclerView is the only view found by id; the root is found by its tag.
        viewIndexMap.put(R.id.authorOthersRecyclerView, 1);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public FragmentContentsDetailAuthorOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap));
    }
    private FragmentContentsDetailAuthorOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept privately and its lookup tag cleared, since no superclass field takes
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first pass runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Reports any id as handled although the layout declares no variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // No view depends on state, so a pass only resets the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
