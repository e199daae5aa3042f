/*
 * Binds two radio buttons to the serviceType LiveData of HourlyFreeViewModel and sends their
 * clicks back to it. executeBindings checks the first button when the value is NOVEL and the
 * second when it is COMIC, and attaches the click listeners only on a full invalidation. Clicks
 * reach _internalCallbackOnClick through the generated OnClickListener objects, whose source id
 * picks the ServiceType passed to changeServiceType. View model and value changes only set bits in
 * mDirtyFlags for the next executeBindings pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public class HourlyFreeServiceTypeCheckLayoutBindingImpl extends HourlyFreeServiceTypeCheckLayoutBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RadioGroup is found by its id and placed in slot 3; slots 0 to 2 hold the root and
        // the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_type_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HourlyFreeServiceTypeCheckLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 and 2 the radio buttons, 3 the group from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HourlyFreeServiceTypeCheckLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the serviceType LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it lies within mask 0x7 and is the only bit
                // that attaches the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((HourlyFreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HourlyFreeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-reads serviceType from the new model; listeners need no reattaching because
            // they read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the serviceType LiveData registered in executeBindings; other slots
                // return false.
                return onChangeServiceType((LiveData<com.naver.series.domain.model.badge.ServiceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceType(LiveData<com.naver.series.domain.model.badge.ServiceType> ServiceType, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes made during this pass trigger another
            // pass.
            mDirtyFlags = 0;
        }
        boolean serviceTypeComic = false;
        androidx.lifecycle.LiveData<com.naver.series.domain.model.badge.ServiceType> ServiceType = null;
        boolean serviceTypeNovel = false;
        com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
        com.naver.series.domain.model.badge.ServiceType ServiceTypeGetValue = null;
        boolean serviceTypeNovelJavaLangObjectNull = false;


        // Example: value COMIC gives serviceTypeComic true and serviceTypeNovel false; a null view
        // model or null value leaves both false.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null ? viewModel.getServiceType() : null
                    ServiceType = ((viewModel != null) ? viewModel.getServiceType() : null);

                    // Keeps slot 0 watching the current model's LiveData so value changes set bit
                    // 0x1.
                    updateLiveDataRegistration(0, ServiceType);


                    if (ServiceType != null) {
                        // read viewModel.serviceType.getValue()
                        ServiceTypeGetValue = ServiceType.getValue();
                    }


                    // read viewModel.serviceType.getValue() == ServiceType.COMIC
                    serviceTypeComic = (((ServiceTypeGetValue) == (com.naver.series.domain.model.badge.ServiceType.COMIC))) ? (true) : (false);
                    // read viewModel.serviceType.getValue() == ServiceType.NOVEL
                    serviceTypeNovelJavaLangObjectNull = ((ServiceTypeGetValue) == (com.naver.series.domain.model.badge.ServiceType.NOVEL));


                    // read viewModel.serviceType.getValue() == ServiceType.NOVEL ? true : false
                    serviceTypeNovel = ((serviceTypeNovelJavaLangObjectNull) ? (true) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both buttons are set together from one value, so at most one is checked and with a
            // null value neither is.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, serviceTypeNovel);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, serviceTypeComic);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners hold no view model, so setting them once on full invalidation is
            // enough.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    // sourceId 1 selects novels, sourceId 2 selects comics
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, a click on either button does nothing.
        switch(sourceId) {
            case 1: {
                com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeServiceType(com.naver.series.domain.model.badge.ServiceType.NOVEL);
                }
                break;
            }
            case 2: {
                com.naver.series.freebox.hourlyfree.HourlyFreeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeServiceType(com.naver.series.domain.model.badge.ServiceType.COMIC);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serviceType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
