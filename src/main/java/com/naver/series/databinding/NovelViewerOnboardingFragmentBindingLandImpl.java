/*
 * Same logic as NovelViewerOnboardingFragmentBindingImpl, line for line, for the same layout:
 * identical view slots, flag bits and variable id. The list-size and bottom-button LiveData from
 * the view model drive the indicator and the close/OK button visibility. setViewModel and LiveData
 * emissions each set a dirty bit, and executeBindings applies only the changes those bits mark.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NovelViewerOnboardingFragmentBindingLandImpl extends NovelViewerOnboardingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views without bound expressions are located by id, landing in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_center, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NovelViewerOnboardingFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NovelViewerOnboardingFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes two LiveData fields, index 0 for list size and 1 for showBottomButton; the
        // buttons come from slots 2 and 3 and the indicator from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.naver.series.core.ui.IndicatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        this.btnClose.setTag(null);
        this.btnOk.setTag(null);
        this.indicatorLayout.setTag(null);
        // Kept only so the root's binding tag can be cleared before setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the buttons and indicator get a visibility even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; every branch of executeBindings includes 0x8 in its mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id that setViewModel reports through notifyPropertyChanged; unknown ids give false.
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
            // Bit 0x4 belongs to both 0xd and 0xe, re-reading both LiveData objects from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match the first argument of each updateLiveDataRegistration call below.
        switch (localFieldId) {
            case 0 :
                return onChangeListSize((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeShowBottomButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 on an all-properties change from the list-size LiveData and asks for a rebind.
     */
    private boolean onChangeListSize(androidx.lifecycle.LiveData<java.lang.Integer> ListSize, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBottomButton(androidx.lifecycle.LiveData<java.lang.Boolean> ShowBottomButton, int fieldId) {
        // Marks bit 0x2 for the bottom-button LiveData; other field ids change nothing.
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
            // Taking and zeroing the bits together means an emission during binding sets a bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean showBtnOk = false;
        com.naver.series.viewer.ui.novel.onboarding.NovelViewerOnboardingViewModel viewModel = mViewModel;
        boolean showIndicator = false;
        boolean showBtnClose = false;
        java.lang.Boolean showBottomButtonCurrentValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBottomButton = null;
        java.lang.Integer listSizeCurrentValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> listSize = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for a list-size emission, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listSize
                        listSize = viewModel.getListSize();
                    }
                    // Replaces any earlier registration at index 0, so emissions from a previous
                    // view model's LiveData no longer mark this binding dirty.
                    updateLiveDataRegistration(0, listSize);

                // With no LiveData or no value, the size unboxes to 0 and the indicator stays
                // hidden; e.g. a size of 3 shows it.
                if (listSize != null) {
                    // read viewModel.listSize.getValue()
                    listSizeCurrentValue = listSize.getValue();
                }

                // read viewModel.listSize.getValue() >= 2
                showIndicator = safeUnbox(listSizeCurrentValue) >= 2;
            }
            // Runs for a bottom-button emission, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBottomButton
                        viewModelShowBottomButton = viewModel.getShowBottomButton();
                    }
                    updateLiveDataRegistration(1, viewModelShowBottomButton);

                // A missing value unboxes to false, so the close button is the default.
                if (viewModelShowBottomButton != null) {
                    // read viewModel.showBottomButton.getValue()
                    showBottomButtonCurrentValue = viewModelShowBottomButton.getValue();
                }

                // ok button when the bottom button is shown, close button otherwise
                showBtnOk = safeUnbox(showBottomButtonCurrentValue);
                showBtnClose = !showBtnOk;
            }
        }
        // Both buttons are updated together because their visibility is always opposite.
        if ((dirtyFlags & 0xeL) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnClose, showBtnClose);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnOk, showBtnOk);
        }
        // Only reached when the list size, view model or full-rebind bit is set.
        if ((dirtyFlags & 0xdL) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.indicatorLayout, showIndicator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listSize
        flag 1 (0x2L): viewModel.showBottomButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
