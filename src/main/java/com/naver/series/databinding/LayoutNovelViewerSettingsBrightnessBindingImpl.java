/*
 * Binds the brightness sub-layout to NovelViewerSettingsViewModel. The automatic-brightness
 * LiveData sets the check box's checked state, and its negation sets the seek bar's enabled state.
 * Changes reach executeBindings through a bit mask that is guarded by synchronized blocks: 0x1
 * when the observed LiveData changes, 0x2 when a new view model is set, and 0x4 after
 * invalidateAll. Any of these bits causes a complete re-read, because both bound values depend on
 * the view model and on its LiveData.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;

public class LayoutNovelViewerSettingsBrightnessBindingImpl extends LayoutNovelViewerSettingsBrightnessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the label is located by id, into slot 3. Slots 1 and 2 are found through binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.text_brightness, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutNovelViewerSettingsBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, with one slot for each tracked view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the
        // automatic-brightness LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (CheckBox) bindings[1]
            , (SeekBar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views. The label had no such tag,
        // so it needs no clearing.
        this.rootLayout.setTag(null);
        this.viewerBrightnessAuto.setTag(null);
        this.viewerBrightnessSeekbar.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. With no view model set yet, that pass leaves the box
        // unchecked and the seek bar enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already matches the 0x7 test, so the next
                // pass re-reads everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x1 from a LiveData change, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the id this binding matches for its view model, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false, so the caller can
        // tell the variable was not consumed.
        if (221 == variableId) {
            setViewModel((NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NovelViewerSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x2 before requestRebind makes the next pass read the LiveData from the
            // new model and move the observer registration to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onBrightnessAutoChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBrightnessAutoChanged(LiveData<Boolean> ViewModelBrightnessAuto, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelBrightnessAutoAndroidDatabindingViewDataBindingSafeUnboxViewModelBrightnessAuto = false;
        boolean seekbarEnabled = false;
        LiveData<Boolean> viewModelBrightnessAuto = null;
        NovelViewerSettingsViewModel viewModel = this.viewModel;
        Boolean ViewModelBrightnessAutoGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelBrightnessAuto = viewModel.getBrightnessAutoLiveData();
                }
                // This runs even when the view model is null, so the observer either follows the
                // current LiveData or is removed.
                updateLiveDataRegistration(0, viewModelBrightnessAuto);

                if (viewModelBrightnessAuto != null) {
                    ViewModelBrightnessAutoGetValue = viewModelBrightnessAuto.getValue();
                }

                // safeUnbox maps null to false. With no view model or no value yet, the box shows
                // unchecked and the seek bar is enabled. With a value of true, the box is checked
                // and the seek bar is disabled.
                viewModelBrightnessAutoAndroidDatabindingViewDataBindingSafeUnboxViewModelBrightnessAuto = ViewDataBinding.safeUnbox(ViewModelBrightnessAutoGetValue);
                // the seekbar is only usable while automatic brightness is off
                seekbarEnabled = ViewDataBinding.safeUnbox(!viewModelBrightnessAutoAndroidDatabindingViewDataBindingSafeUnboxViewModelBrightnessAuto);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.viewerBrightnessAuto, viewModelBrightnessAutoAndroidDatabindingViewDataBindingSafeUnboxViewModelBrightnessAuto);
            this.viewerBrightnessSeekbar.setEnabled(seekbarEnabled);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
