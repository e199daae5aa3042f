/*
 * Binds the onboarding screen's views to a NovelViewerOnboardingViewModel and keeps them in step
 * with two LiveData values. setViewModel, invalidateAll and the LiveData callbacks in
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, re-reads only the values whose bits are set, and updates the matching views.
 * The close and OK buttons follow showBottomButton, and the indicator follows whether listSize is
 * at least 2.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NovelViewerOnboardingFragmentBindingSw600dpImpl extends NovelViewerOnboardingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no binding expression are listed here, and each gets its slot in the
        // bindings array. The bound views at slots 1 to 3 are found through their tags instead.
        sViewsWithIds.put(R.id.space_center, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NovelViewerOnboardingFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three bound views at 1 to 3, and space_center and
        // recycler_view at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NovelViewerOnboardingFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is listSize and slot 1 is
        // showBottomButton, matching the ids used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.naver.series.core.ui.IndicatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        // The tags marked these views for lookup during mapping and are cleared once each view is
        // held in a field.
        this.btnClose.setTag(null);
        this.btnOk.setTag(null);
        this.indicatorLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all flag, and it lies inside every mask executeBindings tests
                // (0xd and 0xe), so the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the setters use, so it sees flags set from other
            // threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 254 is the variable id for viewModel. Any other id is left unset and reported as false.
        if (254 == variableId) {
            setViewModel((com.naver.series.viewer.ui.novel.onboarding.NovelViewerOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.ui.novel.onboarding.NovelViewerOnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks the view model itself, and it falls in both masks, so both LiveData
            // values are re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and it picks which dirty
        // bit to set.
        switch (localFieldId) {
            case 0 :
                return onListSizeChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onShowBottomButtonChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onListSizeChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelListSize, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed, and only then is the dirty bit
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBottomButtonChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBottomButton, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelListSizeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelListSize = null;
        com.naver.series.viewer.ui.novel.onboarding.NovelViewerOnboardingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBottomButton = null;
        boolean hideBottomButton = false;
        boolean viewModelShowBottomButtonGetValue = false;
        boolean viewModelListSizeAtLeastTwo = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1|0x4|0x8, so this branch runs on a listSize change, a new view model
                // or a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listSize
                            viewModelListSize = viewModel.getListSize();
                        }
                        // Re-registering with the current LiveData moves the observer to a new
                        // view model's instance. A null argument leaves slot 0 unobserved.
                        updateLiveDataRegistration(0, viewModelListSize);

                        // read viewModel.listSize.getValue()
                        viewModelListSizeGetValue = viewModelListSize != null ? viewModelListSize.getValue() : null;


                        // read viewModel.listSize.getValue() >= 2
                        viewModelListSizeAtLeastTwo = safeUnbox(viewModelListSizeGetValue) >= 2;
                }
                // 0xe is 0x2|0x4|0x8, so this branch runs on a showBottomButton change, a new view
                // model or a full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showBottomButton
                            viewModelShowBottomButton = viewModel.getShowBottomButton();
                        }
                        updateLiveDataRegistration(1, viewModelShowBottomButton);

                        // read viewModel.showBottomButton.getValue()
                        viewModelShowBottomButtonGetValue = safeUnbox(viewModelShowBottomButton != null ? viewModelShowBottomButton.getValue() : null);
                    // read !(viewModel.showBottomButton.getValue())
                    hideBottomButton = !(viewModelShowBottomButtonGetValue);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // btnClose always gets the opposite of btnOk, so exactly one of the two is passed
            // true.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnClose, hideBottomButton);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnOk, viewModelShowBottomButtonGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs under the same mask as the listSize read, so the indicator is only touched
            // when its input could have changed.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.indicatorLayout, viewModelListSizeAtLeastTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listSize
        flag 1 (0x2L): viewModel.showBottomButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
