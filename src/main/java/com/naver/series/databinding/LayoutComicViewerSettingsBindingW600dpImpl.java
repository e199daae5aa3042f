/*
 * Binds the comic viewer settings panel used at this screen width. It ties a settings view model,
 * a brightness presenter and an orientation listener to a root constraint layout, five included
 * child bindings and a preview-comment switch. Each setter, observed LiveData and child change ORs
 * its bit into a shared dirty mask under the instance lock and leads to executeBindings. That
 * method snapshots and clears the mask, reads the view model's LiveData, re-registers observers on
 * them and pushes only the values whose bits are set. The included bindings are invalidated, given
 * the lifecycle owner and executed with this one, so the whole panel updates in one pass.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutComicViewerSettingsBindingW600dpImpl extends LayoutComicViewerSettingsBinding  {

    /**
     * Describes eight view slots: slot 0, the root, contains the five included layouts, which land
     * in slots 2 to 6 in the same order as the layout names and resource ids listed beside them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_comic_viewer_brightness", "layout_viewer_volume_key_night_mode", "layout_viewer_settings_status_bar", "layout_viewer_settings_orientation", "layout_viewer_settings_reset"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.layout_comic_viewer_brightness, R.layout.layout_viewer_volume_key_night_mode, R.layout.layout_viewer_settings_status_bar, R.layout.layout_viewer_settings_orientation, R.layout.layout_viewer_settings_reset});
        // divider_center is located by its id and lands in slot 7. Slot 1, the preview-comment
        // switch, has no entry in either table and is picked up by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_center, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the view tree into an eight-entry array using the static tables, then hands that array
     * to the private constructor.
     */
    public LayoutComicViewerSettingsBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutComicViewerSettingsBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, which matches the eight observed slots (0 to 7)
        // handled in onFieldChange. bindings[7] is the divider, [2] to [6] the included bindings
        // and [1] the switch; a slot holding another type makes the cast throw ClassCastException.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[7]
            , (com.naver.series.databinding.LayoutComicViewerBrightnessBinding) bindings[2]
            , (com.naver.series.databinding.LayoutViewerSettingsResetBinding) bindings[6]
            , (com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) bindings[3]
            , (com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) bindings[5]
            , (com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) bindings[4]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[1]
            );
        // Marks each included binding as contained in this one, so its rebinds are driven from
        // this binding's executeBindings.
        setContainedBinding(this.layoutViewerBrightness);
        setContainedBinding(this.layoutViewerReset);
        setContainedBinding(this.layoutViewerVolumeKeyNightMode);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Views found by tag get their tag cleared once mapping is done; the switch in slot 1 is
        // cleared the same way below.
        this.mboundView0.setTag(null);
        setContainedBinding(this.settingsOrientation);
        setContainedBinding(this.settingsStatusBar);
        this.switchViewerPreviewComment.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 reset include, 0x2 volume-key include, 0x4 orientation LiveData, 0x8
     * brightness include, 0x10 preview LiveData, 0x20 status bar LiveData, 0x40 orientation
     * include, 0x80 status bar include, 0x100 presenter, 0x200 listener, 0x400 view model and
     * 0x800 full invalidation. Setting only 0x800 is enough, because every mask tested in
     * executeBindings contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included bindings are invalidated too, so a full invalidation reaches the whole view
        // tree and not only this binding's own views.
        layoutViewerBrightness.invalidateAll();
        layoutViewerVolumeKeyNightMode.invalidateAll();
        settingsStatusBar.invalidateAll();
        settingsOrientation.invalidateAll();
        layoutViewerReset.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while its own mask is non-zero or while any included binding still has pending
     * bindings. The children are queried outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutViewerBrightness.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerVolumeKeyNightMode.hasPendingBindings()) {
            return true;
        }
        if (settingsStatusBar.hasPendingBindings()) {
            return true;
        }
        if (settingsOrientation.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerReset.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a generic variable id to the matching typed setter; each id is the same one that
     * setter passes to notifyPropertyChanged. An unknown id returns false and changes nothing, and
     * a value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setBrightnessSeekbarPresenter((com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter) variable);
        }
        else if (181 == variableId) {
            setScreenOrientationListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, ORs bit 0x100 and schedules a rebind. Bit 0x100 only appears in mask
     * 0x900, so only the brightness include receives the new presenter.
     */
    @Override
    public void setBrightnessSeekbarPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter BrightnessSeekbarPresenter) {
        this.mBrightnessSeekbarPresenter = BrightnessSeekbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only appears in mask 0xa00, so a new listener is handed to the orientation include
     * without recomputing its orientation-fix flag.
     */
    @Override
    public void setScreenOrientationListener(@Nullable CompoundButton.OnCheckedChangeListener ScreenOrientationListener) {
        this.mScreenOrientationListener = ScreenOrientationListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears in masks 0xc00, 0xc04, 0xc10 and 0xc20, so a new view model refreshes
     * every value derived from it and re-registers all three LiveData observers.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    /**
     * Forwards the owner to all five included bindings. The data binding library observes LiveData
     * only while a lifecycle owner is set, so without one, later LiveData changes do not reach
     * these views.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerBrightness.setLifecycleOwner(lifecycleOwner);
        layoutViewerVolumeKeyNightMode.setLifecycleOwner(lifecycleOwner);
        settingsStatusBar.setLifecycleOwner(lifecycleOwner);
        settingsOrientation.setLifecycleOwner(lifecycleOwner);
        layoutViewerReset.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the local field id under which a LiveData or child was registered and turns it into
     * a dirty bit. Slots 2, 4 and 5 are the view model's LiveData; the other slots are the
     * included bindings. Returning true requests a rebind, and any id outside 0 to 7 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewerReset((com.naver.series.databinding.LayoutViewerSettingsResetBinding) object, fieldId);
            case 1 :
                return onChangeLayoutViewerVolumeKeyNightMode((com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelGetScreenOrientation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeLayoutViewerBrightness((com.naver.series.databinding.LayoutComicViewerBrightnessBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPreviewCommentLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowStatusBar((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSettingsOrientation((com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) object, fieldId);
            case 7 :
                return onChangeSettingsStatusBar((com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets the bit and returns true; a notification for a single
     * property id is ignored and returns false.
     */
    private boolean onChangeLayoutViewerBrightness(com.naver.series.databinding.LayoutComicViewerBrightnessBinding LayoutViewerBrightness, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bits for the included bindings (0x1, 0x2, 0x8, 0x40 and 0x80) appear in no mask in
     * executeBindings. They only make the mask non-zero, so a pass runs and executeBindingsOn
     * reaches the children.
     */
    private boolean onChangeLayoutViewerReset(com.naver.series.databinding.LayoutViewerSettingsResetBinding LayoutViewerReset, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewerVolumeKeyNightMode(com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding LayoutViewerVolumeKeyNightMode, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls under mask 0xc10, so only the preview-comment switch is recomputed.
     */
    private boolean onChangeViewModelPreviewCommentLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPreviewCommentLiveData, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under mask 0xc04, so only the orientation-fix flag is recomputed.
     */
    private boolean onChangeViewModelGetScreenOrientation(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetScreenOrientation, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsOrientation(com.naver.series.databinding.LayoutViewerSettingsOrientationBinding SettingsOrientation, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsStatusBar(com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding SettingsStatusBar, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls under mask 0xc20, so only the status bar value is re-read.
     */
    private boolean onChangeViewModelShowStatusBar(androidx.lifecycle.LiveData<Boolean> ViewModelShowStatusBar, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<Integer> viewModelGetScreenOrientation = null;
        // The variables are copied into locals, so the whole pass works on one consistent set even
        // if a setter replaces a field in the meantime.
        com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter brightnessSeekbarPresenter = mBrightnessSeekbarPresenter;
        boolean sBoxBindingBooleanViewModelPreviewCommentLiveDataViewModelBoolean = false;
        CompoundButton.OnCheckedChangeListener screenOrientationListener = mScreenOrientationListener;
        boolean sBoxBindingBooleanboxBinding8 = false;
        androidx.lifecycle.LiveData<Boolean> viewModelShowStatusBar = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelPreviewCommentLiveData = null;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelGetScreenOrientationGet = null;
        boolean boxBinding8AndBrightnessSeekbarPresenterOrientationChangeEnabledViewModelEquals = false;
        java.lang.Boolean viewModelShowStatusBarGet = null;
        java.lang.Boolean viewModelPreviewCommentLiveDataGet = null;



        // Mask 0xc34 groups every bit that requires reading the view model's LiveData: full
        // invalidation, view model, orientation, preview and status bar.
        if ((dirtyFlags & 0xc34L) != 0) {


                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.screenOrientation
                            viewModelGetScreenOrientation = viewModel.getScreenOrientation();
                        }
                        // Re-registering on each pass moves observer slot 2 to whichever LiveData
                        // the current view model returns. A null view model registers null, which
                        // drops the old observer.
                        updateLiveDataRegistration(2, viewModelGetScreenOrientation);


                        if (viewModelGetScreenOrientation != null) {
                            // read viewModel.screenOrientation.get()
                            viewModelGetScreenOrientationGet = viewModelGetScreenOrientation.getValue();
                        }


                        // Whether the orientation value is non-null picks branch bit 0x2000 or
                        // 0x1000 in this pass's local copy only. The next statement is true only
                        // under 0x2000 with a value of 0 or more: null gives 0x1000 and false, 1
                        // gives true, and -1 gives false. That statement runs outside the 0xc04
                        // block, but its result is applied only under 0xc04.
                        sBoxBindingBooleanboxBinding8 = (viewModelGetScreenOrientationGet) != (null);
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(sBoxBindingBooleanboxBinding8) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                        // read viewModel.screenOrientation.get() != null ? viewModel.screenOrientation.get() >= 0 : false
                        boxBinding8AndBrightnessSeekbarPresenterOrientationChangeEnabledViewModelEquals = ((dirtyFlags & 0x2000L) != 0) && ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetScreenOrientationGet)) >= (0));
                // safeUnbox turns a null preview value into false, so the switch stays unchecked
                // until the LiveData holds true.
                if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.previewCommentLiveData
                        viewModelPreviewCommentLiveData = viewModel.getPreviewCommentLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPreviewCommentLiveData);


                    if (viewModelPreviewCommentLiveData != null) {
                        // read viewModel.previewCommentLiveData.get()
                        viewModelPreviewCommentLiveDataGet = viewModelPreviewCommentLiveData.getValue();
                    }


                    // read viewModel.previewCommentLiveData.get() == true
                    sBoxBindingBooleanViewModelPreviewCommentLiveDataViewModelBoolean = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviewCommentLiveDataGet)) == (true);
                }
                // The status bar value stays boxed, so a null from the LiveData is passed to the
                // include as null and not as false.
                if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showStatusBar
                        viewModelShowStatusBar = viewModel.getShowStatusBar();
                    }
                    updateLiveDataRegistration(5, viewModelShowStatusBar);


                    if (viewModelShowStatusBar != null) {
                        // read viewModel.showStatusBar.get()
                        viewModelShowStatusBarGet = viewModelShowStatusBar.getValue();
                    }
                }
        }

        if ((dirtyFlags & 0x900L) != 0) {

            this.layoutViewerBrightness.setBrightnessSeekbarPresenter(brightnessSeekbarPresenter);
        }
        // The volume-key include receives the view model itself whenever the view model changes or
        // on a full invalidation.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.layoutViewerVolumeKeyNightMode.setViewModel(viewModel);
        }
        // The orientation-fix flag is pushed only when its inputs changed: the orientation
        // LiveData, the view model or a full invalidation.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.settingsOrientation.setIsScreenOrientationFix(boxBinding8AndBrightnessSeekbarPresenterOrientationChangeEnabledViewModelEquals);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.settingsOrientation.setOnCheckedChangeListener(screenOrientationListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.settingsStatusBar.setShowStatusBar(viewModelShowStatusBarGet);
        }
        // Mask 0xc10 updates the switch only when the preview LiveData, the view model or a full
        // invalidation is dirty.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.switchViewerPreviewComment.setCheckedValue(sBoxBindingBooleanViewModelPreviewCommentLiveDataViewModelBoolean);
        }
        // The children run after they have received their new variables in this pass, so they bind
        // those values in the same frame instead of waiting for their own rebind.
        executeBindingsOn(layoutViewerBrightness);
        executeBindingsOn(layoutViewerVolumeKeyNightMode);
        executeBindingsOn(settingsStatusBar);
        executeBindingsOn(settingsOrientation);
        executeBindingsOn(layoutViewerReset);
    }
}
