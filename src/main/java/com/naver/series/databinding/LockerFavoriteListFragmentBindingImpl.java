/*
 * Concrete binding for the favorite list screen. It shows the view model's service type filter and
 * sort order on the two option buttons, and it embeds the locker_empty_cover_base layout as a
 * child binding. setViewModel and the two LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, re-reads just the
 * affected LiveData values and pushes them through setSortName. Invalidation, the pending check
 * and the lifecycle owner are mirrored onto the included binding, so both stay in step.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LockerFavoriteListFragmentBindingImpl extends LockerFavoriteListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 are the option buttons, 3 holds the included cover
        // layout's binding, and 4 to 6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"locker_empty_cover_base"},
            new int[] {3},
            new int[] {R.layout.locker_empty_cover_base});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_favorite_list_header_edit, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.btn_scroll_top, 6);
    }
    // flags: 0x1 serviceTypeFilter, 0x2 sortOrderType, 0x4 viewModel, 0x8 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final LockerEmptyCoverBaseBinding mboundView2;

    public LockerFavoriteListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LockerFavoriteListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the serviceTypeFilter and sortOrderType LiveData
        // registrations, numbered 0 and 1 in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnServiceTypeFilter.setTag(null);
        this.btnSortingOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.naver.series.databinding.LockerEmptyCoverBaseBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, so a full rebind also refreshes the cover
        // view.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the variable id of viewModel; any other id is reported as not set.
        if (221 == variableId) {
            setViewModel((com.naver.series.locker.favorite.FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.locker.favorite.FavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> viewModelServiceTypeFilter = null;
        androidx.lifecycle.LiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> viewModelSortOrderType = null;
        com.naver.series.home.common.ListOptions.SortTypeUiState viewModelSortOrderTypeGetValue = null;
        com.naver.series.home.common.ListOptions.SortTypeUiState viewModelServiceTypeFilterGetValue = null;
        com.naver.series.locker.favorite.FavoriteViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers serviceTypeFilter, viewModel and everything. For example, a new
            // sortOrderType value sets only 0x2, and 0x2 & 0xd is 0, so this branch is skipped and
            // only the sort button is rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceTypeFilter
                    viewModelServiceTypeFilter = viewModel.getServiceTypeFilter();
                }
                // Moves the observer in slot 0 to the current LiveData. With a null view model the
                // LiveData is null, so the slot observes nothing and the button later receives a
                // null value.
                updateLiveDataRegistration(0, viewModelServiceTypeFilter);


                if (viewModelServiceTypeFilter != null) {
                    // read viewModel.serviceTypeFilter.getValue()
                    viewModelServiceTypeFilterGetValue = viewModelServiceTypeFilter.getValue();
                }
            }
            // 0xe covers sortOrderType, viewModel and everything. setViewModel sets 0x4, which
            // matches both masks, so a new model re-reads both LiveData values.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sortOrderType
                    viewModelSortOrderType = viewModel.getSortOrderType();
                }
                updateLiveDataRegistration(1, viewModelSortOrderType);


                if (viewModelSortOrderType != null) {
                    // read viewModel.sortOrderType.getValue()
                    viewModelSortOrderTypeGetValue = viewModelSortOrderType.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.btnServiceTypeFilter, viewModelServiceTypeFilterGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.btnSortingOption, viewModelSortOrderTypeGetValue);
        }
        // Runs the included cover binding's pending bindings after this binding's own views are
        // set.
        executeBindingsOn(mboundView2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class to schedule a rebind, and the flag set by
                // the handler decides which button updates.
                return onServiceTypeFilterChanged((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldId);
            case 1 :
                return onSortOrderTypeChanged((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onServiceTypeFilterChanged(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> ViewModelServiceTypeFilter, int fieldId) {
        // LiveData changes are reported with field id 0; any other id leaves the flags alone and
        // returns false.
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
    private boolean onSortOrderTypeChanged(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> ViewModelSortOrderType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations observe against the lifecycle owner, so the included binding gets
        // the same owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
