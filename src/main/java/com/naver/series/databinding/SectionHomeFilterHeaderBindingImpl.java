/*
 * Renders the home filter header from a FilterContentsViewModel. setViewModel and setVariable
 * store the model and set bit 0x4. Emissions from the model's sortType and completionFilter
 * LiveData arrive through onFieldChange and set bits 0x1 and 0x2. executeBindings copies and
 * clears the bits under the lock, re-registers each LiveData slot whose mask matches, reads
 * current values and the model's category and filter-visibility flags, and then writes only the
 * view groups whose masks match. mDirtyFlags is the state shared by setters, observers and the
 * rebind pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class SectionHomeFilterHeaderBindingImpl extends SectionHomeFilterHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, the views are found through their binding tags, and the constructor
        // clears those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: sortType, 0x2: completionFilter, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public SectionHomeFilterHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root at 0, the title at 1, the completion container at 2, the
        // switch at 3 and the sort button at 4; the constructor casts these same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionHomeFilterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for sortType and slot 1 for
        // completionFilter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.series.common.widget.AdjustableSwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnSort.setTag(null);
        this.completionContainer.setTag(null);
        this.completionSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewHomeListHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 254 sets the view model; any other id returns false. setViewModel sends the same
        // id through notifyPropertyChanged.
        if (254 == variableId) {
            setViewModel((com.naver.series.home.common.FilterContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.home.common.FilterContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects all three view groups in executeBindings and re-registers both
            // LiveData slots, so observers move to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
            // marks the binding dirty and leads to a rebind; an unknown slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelSortType((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldId);
                case 1 :
                    return onChangeViewModelCompletionFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelSortType(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> ViewModelSortType, int fieldId) {
            // Only fieldId 0 sets the sort bit. Any other id returns false and causes no rebind.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelCompletionFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCompletionFilter, int fieldId) {
            // Same rule as for sortType, but it sets bit 0x2, so only the switch is rewritten on
            // the next pass.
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
        // Taking and resetting the flags together keeps an emission that arrives during this pass
        // from being lost: it sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCompletionFilterSwitchBooleanPrimitive = false;
        com.naver.series.home.common.FilterContentsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> viewModelSortType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompletionFilter = null;
        com.naver.series.home.common.ListOptions.SortTypeUiState viewModelSortTypeGetValue = null;
        java.lang.Boolean viewModelCompletionFilterGetValue = null;
        float viewModelIsWebtoonCategoryPaddingTop = 0f;
        boolean viewModelIsVisibleCompletionFilter = false;
        boolean viewModelIsWebtoonCategory = false;
        int viewModelIsVisibleCompletionFilterViewVISIBLEViewGONE = 0;
        int viewModelIsWebtoonCategoryViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for a sortType emission, a new model or a full rebind. With a null model the
            // LiveData is null and the sort value stays null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortType
                        viewModelSortType = viewModel.getSortType();
                    }
                    // Points slot 0 at the current sortType LiveData, so later emissions reach
                    // onChangeViewModelSortType. This call runs before the value is read, so the
                    // model swap and the read stay on the same LiveData.
                    updateLiveDataRegistration(0, viewModelSortType);


                    if (viewModelSortType != null) {
                        // read viewModel.sortType.value
                        viewModelSortTypeGetValue = viewModelSortType.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.completionFilter
                        viewModelCompletionFilter = viewModel.getCompletionFilter();
                    }
                    // Points slot 1 at the current completionFilter LiveData, which routes its
                    // emissions to onChangeViewModelCompletionFilter.
                    updateLiveDataRegistration(1, viewModelCompletionFilter);


                    if (viewModelCompletionFilter != null) {
                        // read viewModel.completionFilter.value
                        viewModelCompletionFilterGetValue = viewModelCompletionFilter.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value leaves the switch unchecked.
                    viewModelCompletionFilterSwitchBooleanPrimitive = ViewDataBinding.safeUnbox(viewModelCompletionFilterGetValue);
            }
            // isWebtoonCategory and isVisibleCompletionFilter are plain reads, not LiveData, so
            // they refresh only on a new model or a full rebind and never on a LiveData emission.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWebtoonCategory
                        viewModelIsWebtoonCategory = viewModel.isWebtoonCategory();
                        // read viewModel.isVisibleCompletionFilter
                        viewModelIsVisibleCompletionFilter = viewModel.isVisibleCompletionFilter();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsVisibleCompletionFilter) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isVisibleCompletionFilter ? View.VISIBLE : View.GONE
                    viewModelIsVisibleCompletionFilterViewVISIBLEViewGONE = ((viewModelIsVisibleCompletionFilter) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsWebtoonCategory) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isWebtoonCategory ? View.VISIBLE : View.GONE
                viewModelIsWebtoonCategoryViewVISIBLEViewGONE = ((viewModelIsWebtoonCategory) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isWebtoonCategory ? 0 : @dimen/home_filter_header_submenu_padding
                viewModelIsWebtoonCategoryPaddingTop = ((viewModelIsWebtoonCategory) ? (0.0f) : (this.mboundView0.getResources().getDimension(R.dimen.home_filter_header_submenu_padding)));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The sort value, which may be null, is handed unchanged to setSortName, which draws
            // the button text.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.btnSort, viewModelSortTypeGetValue);
        }
        // All three writes share mask 0xc because they derive only from the model's two plain
        // flags.
        if ((dirtyFlags & 0xcL) != 0) {

            this.completionContainer.setVisibility(viewModelIsVisibleCompletionFilterViewVISIBLEViewGONE);
            // Example: a webtoon-category model gives a top padding of 0 and a VISIBLE title. Any
            // other model, or a null one, gives the home_filter_header_submenu_padding dimension
            // and a GONE title.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelIsWebtoonCategoryPaddingTop);
            this.textviewHomeListHeaderTitle.setVisibility(viewModelIsWebtoonCategoryViewVISIBLEViewGONE);
        }
        // Runs for a completionFilter emission, a new model or a full rebind, and sets the
        // switch's checked state to the unboxed value.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.completionSwitch, viewModelCompletionFilterSwitchBooleanPrimitive);
        }
    }

}
