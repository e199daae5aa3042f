/*
 * Implements the download-selection screen binding by recording which inputs changed in a bit mask
 * and recomputing only the view properties those inputs affect. Setters and LiveData callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under
 * the lock, derives texts, visibility and enabled states, and writes them to the views. The view
 * model's loadedVolumeCount and checkedAll LiveData are observed through numbered local field
 * slots. The included network error cover binding is kept in step for pending checks,
 * invalidation, the lifecycle owner and execution.
 */
package com.naver.series.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.download.viewmodel.FilterType;

public class DownloadSelectFragmentBindingImpl extends DownloadSelectFragmentBinding {

    /**
     * Index layout for mapBindings: slot 8 of the root (index 0) is the included
     * network_error_cover layout, and the id map assigns indices 9 to 15 to views that are
     * referenced but receive no bound values.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change mask: 1 is checkedAll, 2 the included binding, 4 loadedVolumeCount, 8
     * filterType, 16 the selection count, 32 itHasItems, 64 viewModel and 128 a full refresh.
     * Higher bits are set only inside executeBindings to record which way a condition went. The
     * mask is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"network_error_cover"}, new int[]{8}, new int[]{R.layout.network_error_cover});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_top_area, 9);
        sparseIntArray.put(R.id.btn_sorting_group, 10);
        sparseIntArray.put(R.id.toggle_expired, 11);
        sparseIntArray.put(R.id.list_downloadable_contents, 12);
        sparseIntArray.put(R.id.layout_no_downloadable, 13);
        sparseIntArray.put(R.id.imageview_downloadable_empty, 14);
        sparseIntArray.put(R.id.list_preload, 15);
    }

    public DownloadSelectFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Resolves the 16 views of the hierarchy, in the index order given by sIncludes and
        // sViewsWithIds, before delegating to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, the change signal for the whole included binding, marks it dirty; returning
     * true tells the base class that a rebind is needed.
     */
    private boolean onChangeLayoutNetworkErrorDownload(NetworkErrorCoverBinding networkErrorCoverBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Called when checkedAll, registered in slot 0, emits; bit 1 is inside the 197 mask, so the
     * select-all checkbox state is recomputed.
     */
    private boolean onChangeViewModelCheckedAll(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called when loadedVolumeCount, registered in slot 2, emits; bit 4 is also inside the 197
     * mask, so both the volume check and the checkbox state are recomputed.
     */
    private boolean onChangeViewModelLoadedVolumeCount(MediatorLiveData<Integer> mediatorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included cover has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutNetworkErrorDownload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String noDownloadablesText;
        boolean showExpired;
        int noDownloadablesTextRes;
        String checkCountText;
        LiveData checkedAll;
        boolean hasLoadedVolumes;
        LiveData loadedVolumeCount;
        Resources resources;
        // Takes the snapshot and clears it under the lock, so a change that arrives while views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterType filterType = this.filterType;
        Integer itemSelectionCount = this.itemSelectionCount;
        Boolean itHasItems = this.itHasItems;
        DownloadSelectViewModel downloadSelectViewModel = this.viewModel;
        // 136 is 128|8, so the title text and the expired-row visibility are recomputed on a full
        // refresh or a filter change.
        long filterTypeFlags = dirtyFlags & 136;
        boolean allChecked = false;
        if (filterTypeFlags != 0) {
            // A null filter type does not equal SERVICE_NONRIGHT_FREE, so it shows the expired row
            // and selects the general no-downloadables text.
            showExpired = filterType != FilterType.SERVICE_NONRIGHT_FREE;
            boolean isNonrightFree = filterType == FilterType.SERVICE_NONRIGHT_FREE;
            if (filterTypeFlags != 0) {
                if (isNonrightFree) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (isNonrightFree) {
                resources = this.savedDownloadableTitle.getResources();
                noDownloadablesTextRes = R.string.text_no_free_buy;
            } else {
                resources = this.savedDownloadableTitle.getResources();
                noDownloadablesTextRes = R.string.text_no_downlodables;
            }
            noDownloadablesText = resources.getString(noDownloadablesTextRes);
        } else {
            showExpired = false;
            noDownloadablesText = null;
        }
        // 144 is 128|16. For example, a count of 3 formats the string with 3 and shows the row,
        // while a null count unboxes to 0, which still formats the text but leaves the row hidden.
        long countFlags = dirtyFlags & 144;
        boolean showCheckCount = false;
        if (countFlags != 0) {
            int selectionCount = ViewDataBinding.safeUnbox(itemSelectionCount);
            resources = this.textCheckCount.getResources();
            checkCountText = resources.getString(R.string.checkable_use_tickets_selection_tout_with_counts, new Object[]{Integer.valueOf(selectionCount)});
            if (selectionCount > 0) {
                showCheckCount = true;
            }
        } else {
            checkCountText = null;
        }
        boolean sortEnabled = false;
        // 160 is 128|32; a null itHasItems unboxes to false, which disables both sort buttons and
        // the select-all checkbox.
        if ((dirtyFlags & 160) != 0) {
            sortEnabled = ViewDataBinding.safeUnbox(itHasItems);
        }
        // 197 is 128|64|4|1, so the volume check reruns when the view model is replaced or either
        // observed LiveData emits.
        long volumeFlags = dirtyFlags & 197;
        if (volumeFlags != 0) {
            if (downloadSelectViewModel != null) {
                loadedVolumeCount = downloadSelectViewModel.getLoadedVolumeCount();
            } else {
                loadedVolumeCount = null;
            }
            // Re-registering slot 2 moves the observer to the current view model's LiveData, or
            // passes null when there is no view model.
            updateLiveDataRegistration(2, loadedVolumeCount);
            // A null LiveData or null value unboxes to 0. For example, null, 0 or a negative count
            // all give false, and 3 gives true.
            hasLoadedVolumes = ViewDataBinding.safeUnbox(loadedVolumeCount != null ? (Integer) loadedVolumeCount.getValue() : null) > 0;
            if (volumeFlags != 0) {
                if (hasLoadedVolumes) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        } else {
            hasLoadedVolumes = false;
        }
        boolean checkedAllValue;
        // checkedAll is fetched and observed only when volumes are loaded; otherwise its value is
        // taken as false.
        if ((dirtyFlags & 2048) != 0) {
            if (downloadSelectViewModel != null) {
                checkedAll = downloadSelectViewModel.getCheckedAll();
            } else {
                checkedAll = null;
            }
            updateLiveDataRegistration(0, checkedAll);
            checkedAllValue = ViewDataBinding.safeUnbox(checkedAll != null ? (Boolean) checkedAll.getValue() : null);
        } else {
            checkedAllValue = false;
        }
        long checkFlags = dirtyFlags & 197;
        // select-all is only checked while there are loaded volumes
        if (checkFlags != 0 && hasLoadedVolumes) {
            allChecked = checkedAllValue;
        }
        if ((dirtyFlags & 160) != 0) {
            this.btnSortByFirst.setEnabled(sortEnabled);
            this.btnSortByNew.setEnabled(sortEnabled);
            this.checkboxSelectAll.setEnabled(sortEnabled);
        }
        // Writing the checked state uses the same 197 mask, so a change to the selection count or
        // the filter leaves the box untouched.
        if (checkFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxSelectAll, allChecked);
        }
        // The row visibility and its text share one mask test because both values were computed
        // together above and are defaults when the bits are clear.
        if ((dirtyFlags & 144) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutCheckCount, showCheckCount);
            TextViewBindingAdapter.setText(this.textCheckCount, checkCountText);
        }
        if ((dirtyFlags & 136) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutShowExpired, showExpired);
            TextViewBindingAdapter.setText(this.savedDownloadableTitle, noDownloadablesText);
        }
        // The included cover binding applies its own pending updates after this binding's views
        // are set.
        ViewDataBinding.executeBindingsOn(this.layoutNetworkErrorDownload);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.layoutNetworkErrorDownload.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFilterType(@Nullable FilterType filterType) {
        this.filterType = filterType;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setItHasItems(@Nullable Boolean itHasItems) {
        this.itHasItems = itHasItems;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setItemSelectionCount(@Nullable Integer itemSelectionCount) {
        this.itemSelectionCount = itemSelectionCount;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutNetworkErrorDownload.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            setFilterType((FilterType) variable);
        } else if (126 == variableId) {
            setItemSelectionCount((Integer) variable);
        } else if (121 == variableId) {
            setItHasItems((Boolean) variable);
        } else if (221 != variableId) {
            return false;
        } else {
            setViewModel((DownloadSelectViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DownloadSelectViewModel downloadSelectViewModel) {
        this.viewModel = downloadSelectViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelCheckedAll((MediatorLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeLayoutNetworkErrorDownload((NetworkErrorCoverBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelLoadedVolumeCount((MediatorLiveData) object, fieldId);
    }

    private DownloadSelectFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Array indices come from mapBindings: 1 to 7 are views with bound values, 8 is the
        // include, and 9 to 15 are the id-map entries; the first-sort button is at 5 and the
        // new-sort button at 4.
        super(dataBindingComponent, view, 3, (RadioButton) views[5], (RadioButton) views[4], (RadioGroup) views[10], (CheckBox) views[1], (ImageView) views[14], (LinearLayout) views[2], (NetworkErrorCoverBinding) views[8], (ConstraintLayout) views[13], (LinearLayout) views[6], (ConstraintLayout) views[9], (RecyclerView) views[12], (FrameLayout) views[15], (TextView) views[7], (TextView) views[3], (AdjustableSwitchCompat) views[11]);
        // Every bit is marked before setup, and invalidateAll then replaces the mask with 128,
        // which still triggers every update block.
        this.mDirtyFlags = -1;
        // Clears the tags the layout used to mark bound views, now that those views have been
        // mapped.
        this.btnSortByFirst.setTag(null);
        this.btnSortByNew.setTag(null);
        this.checkboxSelectAll.setTag(null);
        this.layoutCheckCount.setTag(null);
        // Registers the include as a child so that its changes reach this binding through slot 1.
        setContainedBinding(this.layoutNetworkErrorDownload);
        this.layoutShowExpired.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.savedDownloadableTitle.setTag(null);
        this.textCheckCount.setTag(null);
        setRootTag(view);
        // Schedules the first full binding pass.
        invalidateAll();
    }
}
