/*
 * Concrete binding for the sub-menu fragment layout. It maps the inflated tree into four slots and
 * passes the typed views to the parent. It keeps the included tab binding in step with its own
 * lifecycle owner, invalidation, pending-state checks and binding passes. The layout has no
 * variables, so a binding pass only clears the dirty bits and runs the included binding. Change
 * tracking is one long of bit flags guarded by this object's lock: 0x1 is set when the included
 * binding reports field 0, and invalidateAll sets 0x2.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class FragmentWithSubMenuBindingImpl extends FragmentWithSubMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, home_sub_genre_tab, whose binding fills slot 1.
        // The id-mapped views below take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"home_sub_genre_tab"},
            new int[] {1},
            new int[] {R.layout.home_sub_genre_tab});
        // Views found by their id, each mapped to the slot it fills; the constructor reads them
        // from slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_recycler_view, 2);
        sViewsWithIds.put(R.id.btn_scroll_top, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWithSubMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWithSubMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects. The 1 reserves a single
        // observed field, the included binding, which arrives as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.naver.series.databinding.HomeSubGenreTabBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so that its changes and rebind requests go
        // through this binding.
        setContainedBinding(this.subMenu);
        setRootTag(root);
        // Starts with a full invalidation, so the first pass runs this binding and the included
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is replaced by the
                // full-rebind bit.
                dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, since its views are part of this layout.
        subMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (subMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field and holds the included tab binding; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onSubMenuChanged((com.naver.series.databinding.HomeSubGenreTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSubMenuChanged(HomeSubGenreTabBinding SubMenu, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and reports a change; other ids return false and leave
            // the flags alone.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included pass runs, so a change that arrives during
            // the pass sets them again and is not lost.
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work, which is all the binding work this layout has.
        executeBindingsOn(subMenu);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
