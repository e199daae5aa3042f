/*
 * Drives an empty-state cover: it shows or hides emptyLayout from the view model's empty LiveData,
 * keeps two radio buttons checked to match the serviceType LiveData, and turns clicks on them into
 * changeServiceType calls. setViewModel and the LiveData callbacks in onFieldChange only set bits
 * in mDirtyFlags. executeBindings reads and clears those bits, re-registers each LiveData under
 * its local field id, and updates only the views whose mask matches. Click listeners are attached
 * on the full-refresh pass and read mViewModel at click time, so they follow later view-model
 * swaps.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class HourlyFreeEmptyListCoverBindingImpl extends HourlyFreeEmptyListCoverBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bindings go to slots 3 to 5; slots 0 to 2 are the root and the two
        // radio buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_type_layout, 3);
        sViewsWithIds.put(R.id.emptyImage, 4);
        sViewsWithIds.put(R.id.emptyTextTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HourlyFreeEmptyListCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, covering tagged slots 0 to 2 and id slots 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HourlyFreeEmptyListCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 tracked fields: 0 is the empty LiveData and 1 is the serviceType LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.emptyLayout.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe and is the only bit that attaches listeners, so
                // listeners are set just on full-refresh passes.
                mDirtyFlags = 0x8L;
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
            // 0x4 is in both masks (0xd is 0x1, 0x4 and 0x8; 0xe is 0x2, 0x4 and 0x8), so a new
            // view model re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match those passed to updateLiveDataRegistration: 0 is empty and 1 is serviceType.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onServiceTypeChanged((androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType>) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onServiceTypeChanged(androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType> ViewModelServiceType, int fieldId) {
        // Only field id 0 marks serviceType dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        boolean viewModelServiceTypeNovelViewModelServiceTypeComicBoolean2 = false;
        boolean viewModelServiceTypeNovelViewModelServiceTypeComicBoolean = false;
        java.lang.Boolean viewModelEmpty = null;
        androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType> viewModelServiceType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty1 = null;
        com.naver.series.domain.model.badge.ServiceType viewModelServiceTypeGetValue = null;
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;

        // A change to serviceType alone (0x2) skips this block, and the visibility update below
        // uses the same mask, so a null viewModelEmpty is never applied then.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty1 = viewModel.isEmpty();
                }
                // Registering null when there is no view model drops the previous model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelEmpty1);


                if (viewModelEmpty1 != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmpty = viewModelEmpty1.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.serviceType
                    viewModelServiceType = viewModel.getServiceType();
                }
                // Like the empty LiveData, re-registered each pass so only the current model's
                // serviceType triggers rebinds.
                updateLiveDataRegistration(1, viewModelServiceType);


                if (viewModelServiceType != null) {
                    // read viewModel.serviceType.getValue()
                    viewModelServiceTypeGetValue = viewModelServiceType.getValue();
                }
                // read viewModel.serviceType.getValue() == ServiceType.COMIC
                viewModelServiceTypeNovelViewModelServiceTypeComicBoolean = (viewModelServiceTypeGetValue) == (com.naver.series.domain.model.badge.ServiceType.COMIC);
                // read viewModel.serviceType.getValue() == ServiceType.NOVEL
                viewModelServiceTypeNovelViewModelServiceTypeComicBoolean2 = (viewModelServiceTypeGetValue) == (com.naver.series.domain.model.badge.ServiceType.NOVEL);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelEmpty is a boxed Boolean passed as is; it stays null when the view model,
            // LiveData or value is null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.emptyLayout, viewModelEmpty);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: serviceType NOVEL checks button 1 and unchecks button 2; COMIC does the
            // reverse; a null value unchecks both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelServiceTypeNovelViewModelServiceTypeComicBoolean2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelServiceTypeNovelViewModelServiceTypeComicBoolean);
        }
        // Runs only on full-refresh passes; a new view model needs no new listeners because the
        // handlers read mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // source 1 is the novel button, source 2 the comic button
        if (sourceId == 2) {
            // Any id other than 1 or 2 is ignored.
            _internalCallbackOnClick1(sourceId, callbackArg_0);
            return;
        }
        if (sourceId != 1) {
            return;
        }
        // viewModel
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click calls nothing; the buttons' bound checked state changes
        // only when serviceType changes and a rebind runs.
        if (viewModelJavaLangObjectNull) {




                viewModel.changeServiceType(com.naver.series.domain.model.badge.ServiceType.NOVEL);
        }
    }
    /**
     * Same as the source-1 path, but requests COMIC.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.changeServiceType(com.naver.series.domain.model.badge.ServiceType.COMIC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel.serviceType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
