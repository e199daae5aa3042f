/*
 * Binds the ranking filter bar to a ServiceType and three LiveData filters from
 * RankingContentsViewModel. The setters and the LiveData callbacks each set one bit in mDirtyFlags
 * and request a rebind. executeBindings then uses masks to re-read only the affected inputs and
 * update the matching views: the genre name goes on btnSort, the switches take the two Boolean
 * filters, and four views are shown or hidden according to whether the service type is NOVEL.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class RankingItemFilterBindingImpl extends RankingItemFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only section_ranking_filter, which has no binding expression, is mapped by id. Slots 0
        // to 5 are tagged views.
        sViewsWithIds.put(R.id.section_ranking_filter, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView filterLabelText;

    public RankingItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the five bound views and the filter section.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankingItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 is terminateFilter, 1 is genreFilter and 2 is
        // separateVolumeFilter.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.naver.series.common.widget.AdjustableSwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.naver.series.common.widget.AdjustableSwitchCompat) bindings[3]
            );
        // The tags marked views for mapping and are cleared once each view is held in a field.
        this.btnSort.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterLabelText = (android.widget.TextView) bindings[4];
        this.filterLabelText.setTag(null);
        this.separateVolumeSwitch.setTag(null);
        this.separateVolumeSwitchTextview.setTag(null);
        this.terminateSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all flag, and it lies inside every mask executeBindings tests.
                mDirtyFlags = 0x20L;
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
        // 214 is the serviceType id and 254 is the viewModel id. Other ids return false.
        if (214 == variableId) {
            setServiceType((com.naver.series.domain.model.badge.ServiceType) variable);
        }
        else if (254 == variableId) {
            setViewModel((com.naver.series.home.common.ranking.RankingContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceType(@Nullable com.naver.series.domain.model.badge.ServiceType ServiceType) {
        this.mServiceType = ServiceType;
        synchronized(this) {
            // 0x8 feeds only the 0x28 mask, so a new service type re-evaluates isNovel without
            // re-reading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.home.common.ranking.RankingContentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three view model masks, so a new model re-reads and re-registers
            // every filter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and it picks which dirty bit to set.
        switch (localFieldId) {
            case 0 :
                return onTerminateFilterChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGenreFilterChanged((androidx.lifecycle.MediatorLiveData<com.naver.series.home.model.Genre>) object, fieldId);
            case 2 :
                return onSeparateVolumeFilterChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTerminateFilterChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTerminateFilter, int fieldId) {
        // Only fieldId 0, meaning the LiveData value changed, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGenreFilterChanged(androidx.lifecycle.MediatorLiveData<com.naver.series.home.model.Genre> ViewModelGenreFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeparateVolumeFilterChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeparateVolumeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.domain.model.badge.ServiceType serviceType = mServiceType;
        com.naver.series.home.common.ranking.RankingContentsViewModel viewModel = mViewModel;
        boolean isNovel = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTerminateFilter = null;
        boolean terminate = false;
        java.lang.String genreName = null;
        androidx.lifecycle.MediatorLiveData<com.naver.series.home.model.Genre> viewModelGenreFilter = null;
        com.naver.series.home.model.Genre genre = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSeparateVolumeFilter = null;
        boolean separateVolume = false;

        // 0x28 is 0x8|0x20: a new serviceType or a full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            // read serviceType == ServiceType.NOVEL
            isNovel = serviceType == com.naver.series.domain.model.badge.ServiceType.NOVEL;
        }
        // 0x37 covers the three filter bits, the view model and the catch-all. It leaves out 0x8,
        // so a service type change alone skips all view model reads.
        if ((dirtyFlags & 0x37L) != 0) {



                // 0x31 is 0x1|0x10|0x20, so the terminate filter is read when it changes, when the
                // model changes or on a full invalidation.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.terminateFilter
                            viewModelTerminateFilter = viewModel.getTerminateFilter();
                        }
                        // Registering with null when there is no view model stops observation of
                        // the previous model's LiveData.
                        updateLiveDataRegistration(0, viewModelTerminateFilter);

                        // read viewModel.terminateFilter.getValue()
                        terminate = safeUnbox(viewModelTerminateFilter != null ? viewModelTerminateFilter.getValue() : null);
                }
                // 0x32 is 0x2|0x10|0x20, for the genre filter.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.genreFilter
                            viewModelGenreFilter = viewModel.getGenreFilter();
                        }
                        updateLiveDataRegistration(1, viewModelGenreFilter);


                        if (viewModelGenreFilter != null) {
                            // read viewModel.genreFilter.getValue()
                            genre = viewModelGenreFilter.getValue();
                        }


                        // genreName stays null if the view model, the LiveData or its current
                        // Genre is null.
                        if (genre != null) {
                            // read viewModel.genreFilter.getValue().genreName
                            genreName = genre.getGenreName();
                        }
                }
                // 0x34 is 0x4|0x10|0x20, for the separate-volume filter.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.separateVolumeFilter
                            viewModelSeparateVolumeFilter = viewModel.getSeparateVolumeFilter();
                        }
                        updateLiveDataRegistration(2, viewModelSeparateVolumeFilter);

                        // read viewModel.separateVolumeFilter.getValue()
                        separateVolume = safeUnbox(viewModelSeparateVolumeFilter != null ? viewModelSeparateVolumeFilter.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // btnSort receives a null text whenever no genre is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSort, genreName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // All four views receive the same isNovel value, so they appear or disappear together.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.filterLabelText, isNovel);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.separateVolumeSwitch, isNovel);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.separateVolumeSwitchTextview, isNovel);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.terminateSwitch, isNovel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The separate-volume switch and the terminate switch are updated under their own
            // masks, so changing one filter leaves the other switch alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.separateVolumeSwitch, separateVolume);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.terminateSwitch, terminate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.terminateFilter
        flag 1 (0x2L): viewModel.genreFilter
        flag 2 (0x4L): viewModel.separateVolumeFilter
        flag 3 (0x8L): serviceType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
