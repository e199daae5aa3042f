/*
 * Implements the none-service binding: it watches the view model's contents LiveData and, whenever
 * the view model or the loaded value changes, recomputes two flags and hands them with the root
 * LinearLayout to a binding adapter. Change requests are recorded as bits in mDirtyFlags under
 * this object's lock. requestRebind schedules executeBindings, which snapshots and clears those
 * bits before it reads the view model. The constructor runs invalidateAll, so the first pass
 * happens even before any variable is set.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EndContentsInfoNoneServiceBindingImpl extends EndContentsInfoNoneServiceBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public EndContentsInfoNoneServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, which is enough for the root view stored at
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EndContentsInfoNoneServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag replaces the tag left by inflation on the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the all-ones start value becomes only the
                // invalidate-all bit, which still falls inside the 0x7 mask tested in
                // executeBindings.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the contents LiveData registered in executeBindings; any other
                // id is ignored and reports no change.
                return onChangeViewModelContents((androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContents(androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel> ViewModelContents, int fieldId) {
        // Only fieldId 0, the whole-value notification, marks the contents bit dirty; returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.end.EndViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 221 is the id that setVariable maps to the view model, so property observers are told of
        // the change before the rebind is scheduled.
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((com.naver.series.end.EndViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadedContentsModel = false;
        boolean viewModelContentsOnServiceContentsJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<com.naver.series.repository.model.EndContentsModel> viewModelContents = null;
        com.naver.series.repository.model.EndContentsModel viewModelContentsOnServiceContentsModel = null;
        boolean viewModelContentsOnServiceContentsJavaLangBooleanTrue = false;
        com.naver.series.end.EndViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contents
                    viewModelContents = viewModel.getContents();
                }
                // Runs even when viewModelContents is null, so a LiveData observed earlier is
                // unregistered when the view model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelContents);


                if (viewModelContents != null) {
                    // read viewModel.contents.getValue()
                    viewModelContentsOnServiceContentsModel = viewModelContents.getValue();
                }


                // With a null value, isLoadedContentsModel is false and the second flag true; a
                // value whose isInService() is true gives true then false; isInService() false
                // gives true and true.
                viewModelContentsOnServiceContentsJavaLangBooleanTrue = (viewModelContentsOnServiceContentsModel) != (null);
                if ((viewModelContentsOnServiceContentsModel) != (null)) {
                    // read viewModel.contents.getValue().isInService()
                    viewModelContentsOnServiceContentsJavaLangBooleanFalse = viewModelContentsOnServiceContentsModel.isInService();
                }


                // read (viewModel.contents.getValue()) != (null)
                isLoadedContentsModel = viewModelContentsOnServiceContentsJavaLangBooleanTrue;
                // read !((viewModel.contents.getValue()) != (null) ? viewModel.contents.getValue().isInService() : false)
                viewModelContentsOnServiceContentsJavaLangBooleanTrue = !viewModelContentsOnServiceContentsJavaLangBooleanFalse;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The root LinearLayout goes first, then the flags in the order loaded, not in
            // service.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideAndCondition2(this.mboundView0, isLoadedContentsModel, viewModelContentsOnServiceContentsJavaLangBooleanTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contents
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
