/*
 * Owns a child binding for the included header and pushes its own two variables into it. Setters
 * record dirty bits: 0x4 for the filter view model and 0x2 for the handler; invalidateAll sets
 * 0x8. executeBindings forwards the changed values to the header and then runs the header's own
 * bindings. Invalidation, the pending-bindings check and the lifecycle owner are all passed on to
 * the header as well, so the two bindings stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.home.common.FilterViewModel;
import com.naver.series.home.common.ListOptionEventHandler;

public class CommonListAndHeaderFragmentBindingImpl extends CommonListAndHeaderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Slot 1, under the root at 0, is filled by the included header layout,
        // and slots 2 to 4 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"contents_list_option_header"},
            new int[] {1},
            new int[] {com.naver.series.R.layout.contents_list_option_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentsContainer, 2);
        sViewsWithIds.put(R.id.contentsRecyclerView, 3);
        sViewsWithIds.put(R.id.btn_scroll_top, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CommonListAndHeaderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonListAndHeaderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, slot 0, which onFieldChange routes to
        // the header binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.naver.series.databinding.ContentsListOptionHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.headerOptions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8. Both masks tested in executeBindings, 0xc and
                // 0xa, include it.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, so a full rebind also refreshes the header's own views.
        headerOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header's bindings.
        if (headerOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (93 == variableId) {
            setFilterViewModel((com.naver.series.home.common.FilterViewModel) variable);
        }
        else if (153 == variableId) {
            setListOptionHandler((com.naver.series.home.common.ListOptionEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable FilterViewModel FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setListOptionHandler(@Nullable ListOptionEventHandler ListOptionHandler) {
        this.mListOptionHandler = ListOptionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so anything lifecycle-aware inside it follows this
        // binding's lifecycle.
        headerOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header binding. Changes reported for any other slot return false
                // and mark nothing dirty.
                return onHeaderOptions((com.naver.series.databinding.ContentsListOptionHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderOptions(com.naver.series.databinding.ContentsListOptionHeaderBinding HeaderOptions, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. Returning true tells the caller that this change needs a
            // rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.common.ListOptionEventHandler listOptionHandler = mListOptionHandler;
        com.naver.series.home.common.FilterViewModel filterViewModel = mFilterViewModel;

        // 0xc is 0x8 | 0x4. A full rebind or a new filter view model pushes the current value,
        // possibly null, into the header.
        if ((dirtyFlags & 0xcL) != 0) {

            this.headerOptions.setFilterViewModel(filterViewModel);
        }
        // 0xa is 0x8 | 0x2. A full rebind or a new handler pushes the current handler, possibly
        // null, into the header.
        if ((dirtyFlags & 0xaL) != 0) {

            this.headerOptions.setListOptionHandler(listOptionHandler);
        }
        // Runs after the forwarding above, so the header's own pass already sees the new variable
        // values.
        executeBindingsOn(headerOptions);
    }
}
