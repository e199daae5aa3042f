/*
 * Binds the excess device management screen: a five-view layout that has no variables or binding
 * expressions. The public constructor gathers six slots through mapBindings. The private
 * constructor passes slots 1 to 5 to the superclass and keeps the ConstraintLayout at slot 0 in a
 * private field. The dirty-flag cycle only records that a rebind was requested: invalidateAll sets
 * 0x1 and executeBindings just clears it. As a result, hasPendingBindings reports true from
 * construction until the first executeBindings pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ExcessDeviceManageActivityBindingImpl extends ExcessDeviceManageActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // All five child views are found by id through this map; only the root in slot 0 is
        // located by its tag.
        viewIndexMap.put(R.id.register_device_excess, 1);
        viewIndexMap.put(R.id.register_device_excess_description, 2);
        viewIndexMap.put(R.id.register_device_list, 3);
        viewIndexMap.put(R.id.register_device_description, 4);
        viewIndexMap.put(R.id.logout_in_device_register, 5);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public ExcessDeviceManageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // The six slots are the root at index 0 plus indices 1 to 5 as mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }
    private ExcessDeviceManageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 goes first and
        // the RecyclerView in slot 3 goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root is held privately because no superclass field receives it; its lookup tag is
        // cleared right after.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so that hasPendingBindings is true until the first pass runs.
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
        // Returns true for any id even though the layout has no variables, so a caller setting one
        // sees success while nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // No view depends on state here, so a pass only resets the flags, and hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
