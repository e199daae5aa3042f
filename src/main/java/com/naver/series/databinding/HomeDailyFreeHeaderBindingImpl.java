/*
 * Labels the sort button of a daily-free home header from the sort-type LiveData of a
 * PromotionHomeViewModel. Setting the view model, or a change in that LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then reads the view model's sort type again,
 * registers it as observed field 0 and passes its value to setSortName. The title text view is
 * found by resource id and has no binding expression here.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.series.R;

public class HomeDailyFreeHeaderBindingImpl extends HomeDailyFreeHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title is located by its resource id and stored in slot 2; only the tagged root and
        // sort button have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_home_list_header_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty bits: 0x1 viewModel.sortType, 0x2 viewModel, 0x4 everything
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The DataBindingComponent to use with this Binding.
     * @param root             The root view of the layout.
     */
    public HomeDailyFreeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 sort button, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeDailyFreeHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field: slot 0, the view model's sort-type LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnSort.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone still matches the 0x7 mask, so the first pass runs setSortName even before
            // a view model is set, passing null.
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
        // Any other id stores nothing and returns false.
        if (254 == variableId) {
            setViewModel((com.naver.series.home.common.promotion.PromotionHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.home.common.promotion.PromotionHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortType((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSortType(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> ViewModelSortTypeItem, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1; other field ids return false and
        // schedule nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.common.promotion.PromotionHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> viewModelSortTypeItem = null;
        com.naver.series.home.common.ListOptions.SortTypeUiState viewModelSortTypeItemValue = null;

        // Every bit is inside 0x7, so any pass reads the sort type again; for example, a new view
        // model sets 0x2, and the old model's LiveData is swapped for the new one's.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.sortType
                viewModelSortTypeItem = viewModel.getSortType();
            }
            // Passing null, when there is no view model or it returns no LiveData, drops any
            // earlier observation in slot 0.
            updateLiveDataRegistration(0, viewModelSortTypeItem);


            if (viewModelSortTypeItem != null) {
                // read viewModel.sortType.getValue()
                viewModelSortTypeItemValue = viewModelSortTypeItem.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the view model, its LiveData or its current value is null.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.btnSort, viewModelSortTypeItemValue);
        }
    }
}
