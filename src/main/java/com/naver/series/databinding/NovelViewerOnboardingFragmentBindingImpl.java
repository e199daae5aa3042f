/*
 * Implements the onboarding binding by watching two LiveData values from the view model, list size
 * and whether the bottom button is shown, and toggling the close button, OK button and indicator
 * from them. setViewModel sets one dirty bit, and each LiveData emission sets its own bit through
 * onFieldChange. executeBindings snapshots the bits, re-registers the LiveData it reads and
 * updates only the views those bits cover. LiveData emissions reach the binding only while a
 * lifecycle owner is set on it.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NovelViewerOnboardingFragmentBindingImpl extends NovelViewerOnboardingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Space and RecyclerView carry no expressions, so they are found by id into slots 4 and 5
        // instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_center, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NovelViewerOnboardingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NovelViewerOnboardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the list-size LiveData and 1 is showBottomButton. Slots 2, 3 and
        // 1 hold the close button, OK button and indicator.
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
        // The root ConstraintLayout is kept so its binding tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and each branch in executeBindings tests a mask that
                // contains it.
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
        // 254 is the id setViewModel passes to notifyPropertyChanged; any other id returns false.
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
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model refreshes both LiveData
            // subscriptions and all three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; an unknown index reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListSize((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeShowBottomButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 when the list size emits, and returns true so a rebind is requested.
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
        // fieldId 0 again means all properties; this sets 0x2 for the bottom-button LiveData.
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
            // Clearing inside the lock keeps an emission that arrives during this pass for the
            // next one.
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
            // 0xd is listSize (0x1), viewModel (0x4) or full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.listSize
                        listSize = viewModel.getListSize();
                    }
                    // Moves the observer to the current LiveData; with a null view model, null is
                    // registered and the old subscription is dropped.
                    updateLiveDataRegistration(0, listSize);

                // safeUnbox turns a missing size into 0. Sizes 0 or 1 hide the indicator; a size
                // of 2 or more shows it.
                if (listSize != null) {
                    // read viewModel.listSize.getValue()
                    listSizeCurrentValue = listSize.getValue();
                }

                // read viewModel.listSize.getValue() >= 2
                showIndicator = safeUnbox(listSizeCurrentValue) >= 2;
            }
            // 0xe is showBottomButton (0x2), viewModel (0x4) or full rebind (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBottomButton
                        viewModelShowBottomButton = viewModel.getShowBottomButton();
                    }
                    updateLiveDataRegistration(1, viewModelShowBottomButton);

                // A null LiveData or value unboxes to false, which shows the close button and
                // hides OK.
                if (viewModelShowBottomButton != null) {
                    // read viewModel.showBottomButton.getValue()
                    showBottomButtonCurrentValue = viewModelShowBottomButton.getValue();
                }

                // ok button when the bottom button is shown, close button otherwise
                showBtnOk = safeUnbox(showBottomButtonCurrentValue);
                showBtnClose = !showBtnOk;
            }
        }
        // Each view is touched only when its own inputs changed, so a list-size emission alone
        // leaves the buttons as they are.
        if ((dirtyFlags & 0xeL) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnClose, showBtnClose);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.btnOk, showBtnOk);
        }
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
