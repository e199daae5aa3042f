/*
 * Binds the list-and-header activity layout, which has no variables of its own but includes the
 * section_filter_header layout inside its app bar. The included layout's binding is treated as
 * observable local field 0. A change there sets dirty bit 0x1, and bit 0x2 means a full refresh.
 * Invalidation, pending-binding checks, lifecycle owner and each binding pass are all forwarded to
 * that included binding. This lets a caller drive both layouts through this one object.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommonListAndHeaderActivityBindingImpl extends CommonListAndHeaderActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized for 7 mapped views. It records that the view at slot 1 (the
        // app bar) contains section_filter_header, whose binding goes into slot 2. Toolbar,
        // toolbar title, list and scroll-to-top button have fixed slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"section_filter_header"},
            new int[] {2},
            new int[] {R.layout.section_filter_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 3);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.contents_list, 5);
        sViewsWithIds.put(R.id.btn_scroll_top, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public CommonListAndHeaderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 slots from the view tree, including the nested binding object for the
        // included header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonListAndHeaderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the included filter-header
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.naver.series.core.ui.databinding.SectionFilterHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange with
        // local field id 0.
        this.setContainedBinding(listOption);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so a full refresh rebinds the included header and not just
        // this outer layout.
        listOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the header.
        if (listOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the child so any lifecycle-aware bindings in the
        // header follow this screen's lifecycle.
        listOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListOptionChanged((com.naver.series.core.ui.databinding.SectionFilterHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets dirty bit 0x1 and returns true to request a rebind. Every other field
     * id is ignored and returns false.
     */
    private boolean onListOptionChanged(com.naver.series.core.ui.databinding.SectionFilterHeaderBinding ListOption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, then runs the child's pending bindings in the
        // same pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.listOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listOption
        flag 1 (0x2L): null
    flag mapping end*/
}
