/*
 * Binds an HourlyFreeViewModel's contentsTitle LiveData to one TextView inside a ConstraintLayout
 * root, setting the title as its text and passing whether it is non-null as a show flag. Calling
 * setViewModel, or a change reported by the observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits, re-registers the LiveData
 * under local field 0, reads its value and pushes text and show flag to the TextView. All reads
 * and writes of mDirtyFlags happen under synchronized(this), so flag updates never interleave with
 * the read-and-clear in executeBindings.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HourlyFreeContentListTitleLayoutBindingImpl extends HourlyFreeContentListTitleLayoutBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views, so
     * mapBindings locates just the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HourlyFreeContentListTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root ConstraintLayout and slot 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HourlyFreeContentListTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of tracked observable fields; only field 0, the contentsTitle
        // LiveData, exists.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find the views during mapping are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the title is applied even before any change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit 0x4; the 0x7 mask in
                // executeBindings includes it, so every binding is recomputed.
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 221 is accepted and routed to setViewModel; any other id returns false so
     * the caller knows this layout lacks that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((com.naver.series.freebox.hourlyfree.HourlyFreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.naver.series.freebox.hourlyfree.HourlyFreeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model reference; notifyPropertyChanged informs listeners of
            // this binding and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; any other field id
                // is ignored and returns false.
                return onContentsTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onContentsTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelContentsTitle, int fieldId) {
        // Only field id 0 marks the title dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-binding sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentsTitleGetValue = null;
        boolean viewModelContentsTitleGetValueJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContentsTitle = null;
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentsTitle
                    viewModelContentsTitle = viewModel.getContentsTitle();
                }
                // Runs on every pass; when viewModel is null this registers null, dropping any
                // LiveData from a previous view model so it no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelContentsTitle);


                if (viewModelContentsTitle != null) {
                    // read viewModel.contentsTitle.getValue()
                    viewModelContentsTitleGetValue = viewModelContentsTitle.getValue();
                }


                // read (viewModel.contentsTitle.getValue()) != (null)
                viewModelContentsTitleGetValueJavaLangObjectNull = (viewModelContentsTitleGetValue) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelContentsTitleGetValue);
            // Example: title "Today" gives text "Today" and flag true; a null view model, LiveData
            // or value gives text null and flag false.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView1, viewModelContentsTitleGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentsTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
