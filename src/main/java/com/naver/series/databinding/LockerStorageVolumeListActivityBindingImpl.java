/*
 * Binds a locker storage volume list screen to a ContentFileStorageViewModel and an Integer count
 * through Android data binding. Setters and LiveData change callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the flags under the
 * lock, reads only the LiveData whose bits are set, and pushes the results into the views. Three
 * LiveData are observed as local fields 0 to 2. Their values decide which views are shown, the
 * toolbar icon and title padding, and the enabled state of two text views.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.locker.storage.volume.ContentFileStorageViewModel;

public class LockerStorageVolumeListActivityBindingImpl extends LockerStorageVolumeListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding-array slots for views that have an id but no binding
        // expression. mapBindings fills slots 12 to 16 from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_menu, 12);
        sViewsWithIds.put(R.id.section_button_edit, 13);
        sViewsWithIds.put(R.id.section_filter, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.section_coverview, 16);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public LockerStorageVolumeListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 17 slots: slots 0 to 11 are views tagged
        // by the layout, and slots 12 to 16 come from sViewsWithIds. Slot 12 may be null, so the
        // sub-menu binding below is wrapped in a null check.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LockerStorageVolumeListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 3 as the local field count reserves observer slots 0, 1 and 2, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (CheckBox) bindings[8]
            , (ComposeView) bindings[11]
            , (RecyclerView) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (FrameLayout) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[9]
            , bindings[12] != null ? LockerStorageSubmenuBinding.bind((View) bindings[12]) : null
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Tags are cleared after mapping so the data-binding tag strings don't stay on the views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyImage.setTag(null);
        this.countText.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.deleteComposeView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingContainer.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        this.editCancelText.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x20, so the first executeBindings reads
        // every LiveData and updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings (0x39,
                // 0x32, 0x34, 0x3f), so any earlier pending bit is covered by a full rebind
                // anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind is queued but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the count and viewModel ids are accepted; any other id returns false, so the caller
        // knows the variable doesn't exist on this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (com.naver.series.BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (com.naver.series.BR.viewModel == variableId) {
            setViewModel((ContentFileStorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for selected
        // count, 1 for item count, 2 for edit mode. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCount((LiveData<Integer>) variable, fieldId);
            case 1 :
                return onChangeViewModelItemCount((LiveData<Integer>) variable, fieldId);
            case 2 :
                return onChangeViewModelIsEditMode((MutableLiveData<Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(LiveData<Integer> viewModelSelectedCount, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemCount(LiveData<Integer> viewModelItemCount, int fieldId) {
        // Same rule as above, but bit 0x2 falls only in mask 0x32, so only titleText's enabled
        // state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(MutableLiveData<Boolean> viewModelIsEditMode, int fieldId) {
        // Bit 0x4 falls only in mask 0x34, so only the visibility, icon and padding block runs
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // Bit 0x8 falls only in mask 0x39, so a new count re-reads the selected-count LiveData and
        // recomputes the count text's enabled state, leaving visibility untouched.
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentFileStorageViewModel viewModel) {
        // Bit 0x10 is in all three masks, so swapping the view model re-reads every LiveData and
        // re-registers each one against the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock. A change that arrives during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.mCount;
        ContentFileStorageViewModel viewModel = this.mViewModel;
        boolean isEditMode;
        boolean hasSelectedCount;
        float toolbarTitleDimension;
        boolean hasItemCount;
        boolean isNotEditMode;
        Drawable navigationIcon;
        // 0x3f covers the six input bits 0x1 to 0x20; when none is set, every local falls to its
        // default.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x39 combines selected count, count, viewModel and invalidateAll. The selected
            // count is read from getExpiredVolumeCount; a null view model registers null and
            // yields false.
            if ((dirtyFlags & 0x39L) != 0) {
                    // read viewModel.selectedCount
                    LiveData<Integer> viewModelSelectedCount = (viewModel != null) ? viewModel.getExpiredVolumeCount() : null;
                    updateLiveDataRegistration(0, viewModelSelectedCount);
                    // The inner safeUnbox turns a null Integer into 0, so an unset value counts as
                    // no selection. For example, a value of 3 gives true, while 0 or null gives
                    // false.
                    hasSelectedCount = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null) != 0);
                if ((dirtyFlags & 0x39L) != 0) {
                    if(hasSelectedCount) {
                            // Bit 0x800 records that a selection exists; the countIsZero test
                            // below reads only this bit.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                hasSelectedCount = false;
            }
            // Mask 0x32 combines item count, viewModel and invalidateAll; the item count comes
            // from getTotalCount.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.itemCount
                    LiveData<Integer> viewModelItemCount = (viewModel != null) ? viewModel.getTotalCount() : null;
                    updateLiveDataRegistration(1, viewModelItemCount);
                    hasItemCount = ViewDataBinding.safeUnbox(viewModelItemCount != null ? viewModelItemCount.getValue() : null) != 0;
            } else {
                hasItemCount = false;
            }
            // Mask 0x34 combines edit mode, viewModel and invalidateAll. The edit-mode value comes
            // from getProcessing, and a null LiveData or null value unboxes to false.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.isEditMode
                    LiveData<Boolean> viewModelIsEditMode = (viewModel != null) ? viewModel.getProcessing() : null;
                    updateLiveDataRegistration(2, viewModelIsEditMode);
                    isEditMode = ViewDataBinding.safeUnbox(viewModelIsEditMode != null ? viewModelIsEditMode.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= isEditMode ? 0x280L : 0x140L;
                }
                // In edit mode the toolbar title gets a start padding from a dimension resource;
                // otherwise the padding is 0.
                toolbarTitleDimension = isEditMode ? this.toolbarTitle.getResources().getDimension(R.dimen.locker_edit_toolbar_title) : 0.0f;
                // Outside edit mode the back drawable is loaded; in edit mode null is passed, so
                // the toolbar shows no navigation icon.
                navigationIcon = isEditMode ? null : AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_nav_back);
                isNotEditMode = !isEditMode;
            } else {
                isEditMode = false;
                navigationIcon = null;
                toolbarTitleDimension = 0.0f;
                isNotEditMode = false;
            }
        } else {
            isEditMode = false;
            isNotEditMode = false;
            hasItemCount = false;
            hasSelectedCount = false;
            toolbarTitleDimension = 0.0f;
            navigationIcon = null;
        }
        // count is only checked when a selection exists (flag 0x800)
        boolean countIsZero = (dirtyFlags & 0x800L) != 0 && ViewDataBinding.safeUnbox(count) == 0;
        long selectedCountFlags = dirtyFlags & 0x39L;
        // Worked case: a selected count of 2 with count null sets 0x800, and safeUnbox(null) is 0,
        // so the count text is enabled. A selected count of 0 sets 0x400 instead and yields false.
        boolean countTextEnabled = selectedCountFlags != 0 ? (hasSelectedCount ? countIsZero : false) : false;

        // Each view update is guarded by the same mask as the value it uses, so an item-count
        // change touches only titleText's enabled state.
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleText.setEnabled(hasItemCount);
        }
        // Edit mode flips two groups. The subtitle, image, count, select-all and delete views show
        // when editing; the title, loading, empty text and cancel text show when not.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleText, isNotEditMode);
            ViewBindingAdapterKt.setVisible(this.subtitleText, isEditMode);
            ViewBindingAdapterKt.setVisible(this.emptyImage, isEditMode);
            ViewBindingAdapterKt.setVisible(this.countText, isEditMode);
            ViewBindingAdapterKt.setVisible(this.selectAllCheckBox, isEditMode);
            ViewBindingAdapterKt.setVisible(this.deleteComposeView, isEditMode);
            ViewBindingAdapterKt.setVisible(this.loadingContainer, isNotEditMode);
            ViewBindingAdapterKt.setVisible(this.emptyText, isNotEditMode);
            this.toolbar.setNavigationIcon(navigationIcon);
            ViewBindingAdapter.setPaddingStart(this.toolbarTitle, toolbarTitleDimension);
            ViewBindingAdapterKt.setVisible(this.editCancelText, isNotEditMode);
        }
        // Uses the same 0x39 mask as the selected-count read, so countText is only touched when
        // that value or count could have changed.
        if (selectedCountFlags != 0) {
            this.countText.setEnabled(countTextEnabled);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
