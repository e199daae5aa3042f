/*
 * Binds the comic viewer's volume-key and night-mode settings layout two ways to a
 * ComicViewerSettingsViewModel. Three LiveData sources (night mode, volume-key move, and whether
 * volume-key move is enabled) are observed through local field slots 0–2. onFieldChange and
 * setViewModel record what changed as bits in mDirtyFlags, and executeBindings later reads and
 * clears those bits to push values into the two checkboxes and the label. User clicks flow back
 * the other way through the two InverseBindingListeners, which write the checkbox state into the
 * view model's MutableLiveData.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;

public class LayoutViewerVolumeKeyNightModeBindingImpl extends LayoutViewerVolumeKeyNightModeBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds every bound view by its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the blue light filter checkbox state back to viewModel.getNightMode()
    private androidx.databinding.InverseBindingListener blueLightFilterandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model, or it returns a null LiveData, the click is dropped and
            // the checkbox keeps its new visual state without being stored.
            boolean callbackArg_0 = blueLightFilter.isChecked();
            ComicViewerSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelNightMode = viewModel.getNightMode();
                if (viewModelNightMode != null) {
                    viewModelNightMode.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the volume key checkbox state back to viewModel.isVolumeKeyMove()
    private androidx.databinding.InverseBindingListener volumeKeyMovevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = viewerVolumeMove.isChecked();
            ComicViewerSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsVolumeKeyMove = viewModel.isVolumeKeyMove();
                if (viewModelIsVolumeKeyMove != null) {
                    viewModelIsVolumeKeyMove.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts at all bits set, but the constructor's invalidateAll call immediately replaces it
     * with the single full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutViewerVolumeKeyNightModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at index 0 and the three tagged child views at
        // 1–3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutViewerVolumeKeyNightModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.blueLightFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewVolumeKey.setTag(null);
        this.viewerVolumeMove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings includes 0x10, so this
                // forces all values to be read again and the inverse listeners to be installed.
                mDirtyFlags = 0x10L;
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
        // 221: view model variable id
        if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else {
            // Any other variable id is left unstored and reported as unknown.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument passed to updateLiveDataRegistration, so slot
        // 0 is night mode, 1 is volume-key move and 2 is the enable flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNightMode((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVolumeKeyMove((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnableVolumeKeyMove((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNightMode(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> ViewModelNightMode, int fieldId) {
        // Only fieldId 0 marks the binding dirty; for any other id the method returns false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVolumeKeyMove(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> ViewModelIsVolumeKeyMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableVolumeKeyMove(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableVolumeKeyMove, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ComicViewerSettingsViewModel viewModel = mViewModel;
        boolean viewModelNightModeGetValue = false;
        boolean viewModelIsVolumeKeyMoveGetValue = false;
        boolean viewModelIsEnableVolumeKeyMoveGetValue = false;

        // 0x1f is the union of all five bits, so this skips reading the view model when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is night mode (0x1), view model (0x8) and full refresh (0x10). For example, a
            // night-mode change alone gives flags 0x1, so only this block runs and the other two
            // values stay false.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelNightMode = null;
                if (viewModel != null) {
                    viewModelNightMode = viewModel.getNightMode();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or LiveData is null.
                updateLiveDataRegistration(0, viewModelNightMode);
                // A null LiveData or a null value unboxes to false, so the checkbox shows
                // unchecked.
                viewModelNightModeGetValue = ViewDataBinding.safeUnbox(viewModelNightMode != null ? viewModelNightMode.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelIsVolumeKeyMove = null;
                if (viewModel != null) {
                    viewModelIsVolumeKeyMove = viewModel.isVolumeKeyMove();
                }
                updateLiveDataRegistration(1, viewModelIsVolumeKeyMove);
                viewModelIsVolumeKeyMoveGetValue = ViewDataBinding.safeUnbox(viewModelIsVolumeKeyMove != null ? viewModelIsVolumeKeyMove.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelIsEnableVolumeKeyMove = null;
                if (viewModel != null) {
                    viewModelIsEnableVolumeKeyMove = viewModel.isEnableVolumeKeyMove();
                }
                updateLiveDataRegistration(2, viewModelIsEnableVolumeKeyMove);
                Boolean viewModelIsEnableVolumeKeyMoveValue = null;
                if (viewModelIsEnableVolumeKeyMove != null) {
                    viewModelIsEnableVolumeKeyMoveValue = viewModelIsEnableVolumeKeyMove.getValue();
                }
                viewModelIsEnableVolumeKeyMoveGetValue = ViewDataBinding.safeUnbox(viewModelIsEnableVolumeKeyMoveValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.blueLightFilter, viewModelNightModeGetValue);
        }
        // The inverse listeners are attached only on a full refresh, not when just the view model
        // or a value changes.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blueLightFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, blueLightFilterandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerVolumeMove, (android.widget.CompoundButton.OnCheckedChangeListener)null, volumeKeyMovevalueAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The label and the checkbox are enabled or disabled together from the same value,
            // which is false while the enable LiveData is null or empty.
            this.textviewVolumeKey.setEnabled(viewModelIsEnableVolumeKeyMoveGetValue);
            this.viewerVolumeMove.setEnabled(viewModelIsEnableVolumeKeyMoveGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.viewerVolumeMove, viewModelIsVolumeKeyMoveGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nightMode
        flag 1 (0x2L): viewModel.volumeKeyMove
        flag 2 (0x4L): viewModel.enableVolumeKeyMove
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
