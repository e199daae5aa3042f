/*
 * Binds the purchase-history screen's views to a PurchaseHistoryViewModel by watching five of its
 * LiveData values. A new view model or a change in a watched value ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * values, and pushes them into the title text, the sort-filter button and the visibility of the
 * header and filter. Two pairs of extra bits, set only inside executeBindings, record which way a
 * null test or boolean test went, so that dependent reads run only when needed. Flag changes
 * happen under a lock on this object, while view-model reads happen outside it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class FragmentMyPurchaseHistoryBindingImpl extends FragmentMyPurchaseHistoryBinding {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are looked up by these ids and stored at the given slots of the bindings array.
        // Slots 0 to 3 are left to the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_purchase_head_barrier, 4);
        sViewsWithIds.put(R.id.my_purchase_recyclerview, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.empty_description, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    /**
     * The header container's visibility follows the total count. It is kept here because it is not
     * passed to the superclass constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public FragmentMyPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the four views at slots 0 to 3 plus the five id-mapped
        // ones above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots watched, ids 0 to 4 in onFieldChange. The views are
        // passed by slot, for example slot 1 is a Button and slot 2 is a TextView.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers left on these views, so they carry no leftover tag
        // after binding.
        this.mainLayout.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.myPurchaseHistoryFilter.setTag(null);
        this.myPurchaseTitle.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone already matches every section mask
                // (0x61, 0x62, 0x6c and 0x70), so the next pass recomputes all outputs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate bit 0x40, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the same id this class passes to notifyPropertyChanged for the view model. Other
        // ids return false, so the caller can tell the variable does not belong here. A value of
        // another type fails the cast with ClassCastException.
        if (221 == variableId) {
            setViewModel((com.naver.series.my.purchase.PurchaseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.my.purchase.PurchaseHistoryViewModel ViewModel) {
        // The field is written before the flag so that the pass requested below sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every section mask, so a new model, or null, makes the next pass
            // re-read all five LiveData values and re-register their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Ids 0
        // to 4 map to serviceTypeFilter, title, dataNotExists, contentsNo and totalCount. Unknown
        // ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceTypeFilter((androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>) object, fieldChangeId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldChangeId);
            case 2 :
                return onChangeViewModelDataNotExists((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldChangeId);
            case 3 :
                return onChangeViewModelContentsNo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldChangeId);
            case 4 :
                return onChangeViewModelTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldChangeId);
        }
        return false;
    }
    private boolean onChangeViewModelServiceTypeFilter(androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> ViewModelServiceTypeFilter, int fieldId) {
        // Only fieldId 0 counts as a change of the value; any other id is ignored. Each handler
        // below follows this pattern with its own bit, from 0x1 through 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataNotExists(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDataNotExists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentsNo(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentsNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.purchase.PurchaseHistoryViewModel viewModel = mViewModel;
        boolean viewModelContentsNoNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalCount = null;
        boolean viewModelDataNotExistsGetValueBoolean = false;
        com.naver.series.home.common.ListOptions.SortTypeUiState viewModelServiceTypeFilterGetValue = null;
        java.lang.Integer viewModelContentsNoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataNotExists = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        java.lang.Boolean viewModelDataNotExistsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState> viewModelServiceTypeFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelTitleGetValueJavaLangObjectNull = false;
        boolean viewModelTotalCountGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentsNo = null;
        boolean viewModelTotalCountGetValueInt0 = false;
        boolean headerLayoutVisible = false;
        boolean filterVisible = false;

        // 0x7f covers bits 0 to 6, which are the bits set from outside. The derived bits 0x80 to
        // 0x400 are set only further down in this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the invalidate bit 0x40, plus the new-model bit 0x20, plus the
            // serviceTypeFilter bit 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceTypeFilter
                        viewModelServiceTypeFilter = viewModel.getServiceTypeFilter();
                    }
                    // Re-registering on each pass moves the observer onto the current LiveData.
                    // With a null model, null is passed.
                    updateLiveDataRegistration(0, viewModelServiceTypeFilter);


                    if (viewModelServiceTypeFilter != null) {
                        // read viewModel.serviceTypeFilter.getValue()
                        viewModelServiceTypeFilterGetValue = viewModelServiceTypeFilter.getValue();
                    }
            }
            // 0x62 adds the title bit 0x2 to the invalidate and model bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }


                // read (viewModel.title.getValue()) != (null)
                viewModelTitleGetValueJavaLangObjectNull = (viewModelTitleGetValue) != (null);
            }
            // 0x6c is 0x40, 0x20, the contentsNo bit 0x8 and the dataNotExists bit 0x4, because
            // the filter's visibility depends on both values.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataNotExists
                        viewModelDataNotExists = viewModel.getDataNotExists();
                    }
                    updateLiveDataRegistration(2, viewModelDataNotExists);


                    if (viewModelDataNotExists != null) {
                        // read viewModel.dataNotExists.getValue()
                        viewModelDataNotExistsGetValue = viewModelDataNotExists.getValue();
                    }


                    // read !(viewModel.dataNotExists.getValue())
                    viewModelDataNotExistsGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataNotExistsGetValue);

                // Sets derived bit 0x400 when data exists and 0x200 otherwise. Data counts as
                // existing when dataNotExists is false or null, since safeUnbox turns null into
                // false. Only 0x400 lets the contentsNo block below run.
                if ((dirtyFlags & 0x6cL) != 0) {
                    // read (!(viewModel.dataNotExists.getValue())) ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L)
                    dirtyFlags = viewModelDataNotExistsGetValueBoolean ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L);
                }
            }
            // 0x70 adds the totalCount bit 0x10 to the invalidate and model bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.getTotalCount();
                    }
                    updateLiveDataRegistration(4, viewModelTotalCount);


                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.getValue()
                        viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                    }


                // read (viewModel.totalCount.getValue()) != (null)
                viewModelTotalCountGetValueJavaLangObjectNull = (viewModelTotalCountGetValue) != (null);

                // A non-null count sets 0x100, which enables the zero test below. A null count
                // sets 0x80 and skips that test.
                if ((dirtyFlags & 0x70L) != 0) {
                    // read ((viewModel.totalCount.getValue()) != (null)) ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L)
                    dirtyFlags = viewModelTotalCountGetValueJavaLangObjectNull ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L);
                }
            }
        }
        // safeUnbox runs only after the null test has passed, so the comparison uses the real
        // count.
        if ((dirtyFlags & 0x100L) != 0) {

                // read (viewModel.totalCount.getValue()) == (0)
                viewModelTotalCountGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalCountGetValue) == 0;
        }
        // contentsNo is read and its observer registered only on passes where data exists. With no
        // data, the filter is hidden whatever contentsNo holds.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentsNo
                    viewModelContentsNo = viewModel.getContentsNo();
                }
                updateLiveDataRegistration(3, viewModelContentsNo);


                if (viewModelContentsNo != null) {
                    // read viewModel.contentsNo.getValue()
                    viewModelContentsNoGetValue = viewModelContentsNo.getValue();
                }


                // read (viewModel.contentsNo.getValue()) == (null)
                viewModelContentsNoNull = (viewModelContentsNoGetValue) == (null);
        }

        // For example, a count of 0 gives true, a count of 12 gives false, and a null count gives
        // false.
        if ((dirtyFlags & 0x70L) != 0) {

                // read ((viewModel.totalCount.getValue()) != (null)) ? ((viewModel.totalCount.getValue()) == (0)) : (false)
                headerLayoutVisible = viewModelTotalCountGetValueJavaLangObjectNull ? viewModelTotalCountGetValueInt0 : false;
        }
        // For example, data present with contentsNo null shows the filter. Data present with
        // contentsNo set hides it, and so does dataNotExists being true.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read (!(viewModel.dataNotExists.getValue())) ? ((viewModel.contentsNo.getValue()) == (null)) : (false)
                filterVisible = viewModelDataNotExistsGetValueBoolean ? viewModelContentsNoNull : false;
        }

        if ((dirtyFlags & 0x70L) != 0) {

            // Each view is written only when one of its inputs was dirty, using the same masks as
            // the reads above.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.headerLayout, headerLayoutVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The button's label comes from the sort state. That state is null when the model or
            // its value is missing.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setSortName(this.myPurchaseHistoryFilter, viewModelServiceTypeFilterGetValue);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.myPurchaseHistoryFilter, filterVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPurchaseTitle, viewModelTitleGetValue);
            // The title is shown only when its text is non-null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.myPurchaseTitle, viewModelTitleGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serviceTypeFilter
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.dataNotExists
        flag 3 (0x8L): viewModel.contentsNo
        flag 4 (0x10L): viewModel.totalCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): (viewModel.totalCount.getValue()) != (null) is false
        flag 8 (0x100L): (viewModel.totalCount.getValue()) != (null) is true
        flag 9 (0x200L): !(viewModel.dataNotExists.getValue()) is false
        flag 10 (0x400L): !(viewModel.dataNotExists.getValue()) is true
    flag mapping end*/
}
