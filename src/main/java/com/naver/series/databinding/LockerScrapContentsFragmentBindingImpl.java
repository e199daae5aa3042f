/*
 * Keeps the sort button's label and the visibility of the button and list in step with a
 * LockerScrapContentsViewModel. Its isEmpty and sortOption LiveData are registered as local fields
 * 0 and 1. When either emits, onFieldChange sets bit 0x1 or 0x2 and the base class schedules a
 * rebind. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings re-reads a LiveData
 * only when its own bit, the view model bit or the full bit is set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.home.common.ListOptions;
import com.naver.series.locker.scrap.contents.LockerScrapContentsViewModel;

public class LockerScrapContentsFragmentBindingImpl extends LockerScrapContentsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Mapping section_coverview to index 3 lets mapBindings capture that view even though no
     * expression refers to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.section_coverview, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LockerScrapContentsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root at 0, the button at 1, the list at 2 and the cover
        // section at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LockerScrapContentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.btnSort.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isEmpty and 1 for
        // sortOption. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSortOption((LiveData<ListOptions.SortTypeUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortOption(LiveData<ListOptions.SortTypeUiState> ViewModelSortOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmpty = false;
        int viewModelSortOptionGetLabelResId = 0;
        LiveData<java.lang.Boolean> viewModelIsEmpty1 = null;
        LockerScrapContentsViewModel viewModel = this.mViewModel;
        LiveData<ListOptions.SortTypeUiState> viewModelSortOption1 = null;
        ListOptions.SortTypeUiState viewModelSortOption = null;
        java.lang.Boolean viewModelIsEmptyGet = null;
        boolean viewModelIsEmptyGet1 = false;

        // 0xf matches any bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers an isEmpty emission, a new view model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty1 = viewModel.isEmpty();
                    }
                    // Registering a LiveData replaces whatever slot 0 observed before. Registering
                    // null, as when viewModel is null, leaves the slot without an observer.
                    updateLiveDataRegistration(0, viewModelIsEmpty1);


                    if (viewModelIsEmpty1 != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyGet = viewModelIsEmpty1.getValue();
                    }


                    // read !viewModel.isEmpty.getValue()
                    viewModelIsEmptyGet1 = !safeUnbox(viewModelIsEmptyGet);
            }
            // 0xe covers a sortOption emission, a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortOption
                        viewModelSortOption1 = viewModel.getSortOption();
                    }
                    updateLiveDataRegistration(1, viewModelSortOption1);


                    if (viewModelSortOption1 != null) {
                        // read viewModel.sortOption.getValue()
                        viewModelSortOption = viewModelSortOption1.getValue();
                    }


                // With no sort option the label resource id stays 0.
                if (viewModelSortOption != null) {
                    // read viewModel.sortOption.getValue().getLabelResId()
                    viewModelSortOptionGetLabelResId = viewModelSortOption.getLabelResId();
                }
            }
            // When only 0x2 is set, this copies the default false. The 0xd block below is then
            // skipped, so that value never reaches a view.
            viewModelIsEmpty = viewModelIsEmptyGet1;
        }
        // Example: after sortOption emits, dirtyFlags is 0x2. 0x2 & 0xe is 2, so the label is set.
        // 0x2 & 0xd is 0, so visibility is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnSort.setText(viewModelSortOptionGetLabelResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button and the list receive the same flag, the negation of isEmpty.
            ViewBindingAdapterKt.showHideDeprecated(this.btnSort, viewModelIsEmpty);
            ViewBindingAdapterKt.showHideDeprecated(this.recyclerView, viewModelIsEmpty);
        }
    }
    @Override
    public void setViewModel(@Nullable LockerScrapContentsViewModel ViewModel) {
        // The new model's LiveData are only observed once executeBindings re-registers them in the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 221 is the id setVariable routes to this setter.
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 221 is accepted. Any other id returns false and stores nothing.
        if (221 == variableId) {
            setViewModel((LockerScrapContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xd and 0xe, so both LiveData are re-read and re-registered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
