/*
 * Binds the comic viewer settings layout: a root ConstraintLayout, five FrameLayout containers
 * that each hold one included settings binding, and a preview-comment switch. The three variables
 * and three view-model LiveData values each own one bit of mDirtyFlags. Setters and LiveData
 * callbacks set bits and request a rebind; executeBindings copies the bits under the lock and
 * recomputes and pushes only the values whose masks match. Values go down to the included bindings
 * through their setters, and those children are then executed in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all five children, which keeps the children
 * in step with this binding.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class LayoutComicViewerSettingsBindingImpl extends LayoutComicViewerSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses twelve slots: 0 is the root, 1 to 4 and 6 are the FrameLayouts, 5 is the
        // preview-comment switch, and 7 to 11 are the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Each entry pairs a container slot with the layout included in it and the slot that
        // receives its binding. For example, container 1 holds layout_comic_viewer_brightness, and
        // its binding lands in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_comic_viewer_brightness"},
            new int[] {7},
            new int[] {R.layout.layout_comic_viewer_brightness});
        sIncludes.setIncludes(2, 
            new String[] {"layout_viewer_volume_key_night_mode"},
            new int[] {8},
            new int[] {R.layout.layout_viewer_volume_key_night_mode});
        sIncludes.setIncludes(3, 
            new String[] {"layout_viewer_settings_status_bar"},
            new int[] {9},
            new int[] {R.layout.layout_viewer_settings_status_bar});
        sIncludes.setIncludes(4, 
            new String[] {"layout_viewer_settings_orientation"},
            new int[] {10},
            new int[] {R.layout.layout_viewer_settings_orientation});
        sIncludes.setIncludes(6, 
            new String[] {"layout_viewer_settings_reset"},
            new int[] {11},
            new int[] {R.layout.layout_viewer_settings_reset});
        // No view is located by id alone; every view comes from tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameContainer1;
    @NonNull
    private final android.widget.FrameLayout frameContainer2;
    @NonNull
    private final android.widget.FrameLayout frameContainer3;
    @NonNull
    private final android.widget.FrameLayout frameContainer4;
    @NonNull
    private final android.widget.FrameLayout frameContainer5;

    /**
     * Bits 0 to 10 follow the flag mapping at the end, and bit 11 (0x800) forces a full rebind.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutComicViewerSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutComicViewerSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 reserves ids 0 to 7 for onFieldChange. dividerCenter is null
        // because no slot holds that view.
        super(bindingComponent, root, 8
            , null
            , (com.naver.series.databinding.LayoutComicViewerBrightnessBinding) bindings[7]
            , (com.naver.series.databinding.LayoutViewerSettingsResetBinding) bindings[11]
            , (com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) bindings[8]
            , (com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) bindings[10]
            , (com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) bindings[9]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer1 = (android.widget.FrameLayout) bindings[1];
        this.frameContainer1.setTag(null);
        this.frameContainer2 = (android.widget.FrameLayout) bindings[2];
        this.frameContainer2.setTag(null);
        this.frameContainer3 = (android.widget.FrameLayout) bindings[3];
        this.frameContainer3.setTag(null);
        this.frameContainer4 = (android.widget.FrameLayout) bindings[4];
        this.frameContainer4.setTag(null);
        this.frameContainer5 = (android.widget.FrameLayout) bindings[6];
        this.frameContainer5.setTag(null);
        // Links each included binding to this one so that rebind requests from a child go through
        // this binding.
        setContainedBinding(this.layoutViewerBrightness);
        setContainedBinding(this.layoutViewerReset);
        setContainedBinding(this.layoutViewerVolumeKeyNightMode);
        setContainedBinding(this.settingsOrientation);
        setContainedBinding(this.settingsStatusBar);
        this.switchViewerPreviewComment.setTag(null);
        setRootTag(root);
        // Sets 0x800, which is part of every mask in executeBindings, so the first pass pushes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone is enough because every mask includes 0x800; the
                // children are invalidated separately below.
                mDirtyFlags = 0x800L;
        }
        layoutViewerBrightness.invalidateAll();
        layoutViewerReset.invalidateAll();
        layoutViewerVolumeKeyNightMode.invalidateAll();
        settingsOrientation.invalidateAll();
        settingsStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts as pending here, because executeBindings runs the
        // children.
        if (layoutViewerBrightness.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerReset.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerVolumeKeyNightMode.hasPendingBindings()) {
            return true;
        }
        if (settingsOrientation.hasPendingBindings()) {
            return true;
        }
        if (settingsStatusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 15, 181 and 221 select the three variables; any other id changes nothing and
            // returns false.
            if (15 == variableId) {
            setBrightnessSeekbarPresenter((com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter) variable);
        }
        else if (181 == variableId) {
            setScreenOrientationListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrightnessSeekbarPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter BrightnessSeekbarPresenter) {
        this.mBrightnessSeekbarPresenter = BrightnessSeekbarPresenter;
        synchronized(this) {
            // Each setter owns one bit: 0x100 for the presenter, 0x200 for the orientation
            // listener, 0x400 for the view model. The view-model bit also re-reads all three
            // LiveData values, because their masks include 0x400.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setScreenOrientationListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener ScreenOrientationListener) {
        this.mScreenOrientationListener = ScreenOrientationListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set, so every child that binds
        // LiveData needs the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerBrightness.setLifecycleOwner(lifecycleOwner);
        layoutViewerVolumeKeyNightMode.setLifecycleOwner(lifecycleOwner);
        settingsStatusBar.setLifecycleOwner(lifecycleOwner);
        settingsOrientation.setLifecycleOwner(lifecycleOwner);
        layoutViewerReset.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3, 6 and 7 are the included bindings, and 2, 4 and 5 are the LiveData
        // registered in executeBindings; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onResetChanged((com.naver.series.databinding.LayoutViewerSettingsResetBinding) object, fieldId);
            case 1 :
                return onVolumeKeyNightModeChanged((com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) object, fieldId);
            case 2 :
                return onScreenOrientationChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onBrightnessChanged((com.naver.series.databinding.LayoutComicViewerBrightnessBinding) object, fieldId);
            case 4 :
                return onPreviewCommentChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onShowStatusBarChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onOrientationChanged((com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) object, fieldId);
            case 7 :
                return onStatusBarChanged((com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onResetChanged(com.naver.series.databinding.LayoutViewerSettingsResetBinding Reset, int fieldId) {
        // Only fieldId 0 sets the bit. Any other property id is ignored and reported as not
        // handled, which is the same in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVolumeKeyNightModeChanged(com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding VolumeKeyNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onScreenOrientationChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ScreenOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 re-runs the orientation block, which also re-registers the LiveData
                    // in case the view model now returns another instance.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrightnessChanged(com.naver.series.databinding.LayoutComicViewerBrightnessBinding Brightness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreviewCommentChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PreviewComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrientationChanged(com.naver.series.databinding.LayoutViewerSettingsOrientationBinding Orientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusBarChanged(com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding StatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowStatusBarChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ShowStatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means changes that arrive mid-pass set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter brightnessSeekbarPresenter = mBrightnessSeekbarPresenter;
        android.widget.CompoundButton.OnCheckedChangeListener screenOrientationListener = mScreenOrientationListener;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        boolean booleanShowBOQViewModelPreviewCommentGetValue = false;
        boolean isFixedOrientation = false;
        boolean isScreenOrientationFix = false;
        java.lang.Integer viewModelScreenOrientationGetValue = null;
        java.lang.Boolean viewModelPreviewCommentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPreviewComment = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStatusBar = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenOrientation = null;
        java.lang.Boolean viewModelShowStatusBarBoolean = null;
        boolean getValueIntegerNotNullViewModelScreenOrientationGetValueInt0 = false;

        // 0xc34 joins the full-rebind, view-model and three LiveData bits, so all LiveData reads
        // are skipped when only the presenter or the listener changed.
        if ((dirtyFlags & 0xc34L) != 0) {

            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenOrientation
                        viewModelScreenOrientation = viewModel.getScreenOrientation();
                    }
                    // Registers or replaces the observer for field id 2. A null LiveData clears
                    // the registration and leaves the value null.
                    updateLiveDataRegistration(2, viewModelScreenOrientation);

                    if (viewModelScreenOrientation != null) {
                        // read viewModel.screenOrientation.getValue()
                        viewModelScreenOrientationGetValue = viewModelScreenOrientation.getValue();
                    }

                    // read viewModel.screenOrientation.getValue() != null
                    getValueIntegerNotNullViewModelScreenOrientationGetValueInt0 = (viewModelScreenOrientationGetValue) != (null);
                // Records the null check as 0x2000 (value present) or 0x1000 (null) in the local
                // copy only; these bits never reach mDirtyFlags.
                if((dirtyFlags & 0xc04L) != 0) {
                    if(getValueIntegerNotNullViewModelScreenOrientationGetValueInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // safeUnbox turns a null value into false, so the switch shows unchecked until the
            // LiveData holds a value.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewComment
                        viewModelPreviewComment = viewModel.getPreviewCommentLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPreviewComment);

                    if (viewModelPreviewComment != null) {
                        // read viewModel.previewComment.getValue()
                        viewModelPreviewCommentGetValue = viewModelPreviewComment.getValue();
                    }

                    // read safeUnbox(viewModel.previewComment.getValue())
                    booleanShowBOQViewModelPreviewCommentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviewCommentGetValue);
            }
            // The status bar value stays boxed, so a null from the LiveData reaches
            // setShowStatusBar unchanged.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStatusBar
                        viewModelShowStatusBar = viewModel.getShowStatusBar();
                    }
                    updateLiveDataRegistration(5, viewModelShowStatusBar);

                    if (viewModelShowStatusBar != null) {
                        // read viewModel.showStatusBar.getValue()
                        viewModelShowStatusBarBoolean = viewModelShowStatusBar.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.screenOrientation.getValue().intValue() >= 0
                isFixedOrientation = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenOrientationGetValue) >= 0;
        }

        // Example: a value of 0 makes isFixedOrientation true, so the result is true; a value of
        // -2 gives false.
        if ((dirtyFlags & 0xc04L) != 0) {

                // a missing orientation value never counts as fixed
                isScreenOrientationFix = getValueIntegerNotNullViewModelScreenOrientationGetValueInt0 ? isFixedOrientation : false;
        }
        // 0x900 pushes the presenter when it changes or on a full rebind; the child marks itself
        // dirty and runs below.
        if ((dirtyFlags & 0x900L) != 0) {

            this.layoutViewerBrightness.setBrightnessSeekbarPresenter(brightnessSeekbarPresenter);
        }
        // 0xc00 hands the whole view model to the volume-key child, so that child reads its own
        // values from it.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.layoutViewerVolumeKeyNightMode.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.settingsOrientation.setIsScreenOrientationFix(isScreenOrientationFix);
        }
        // 0xa00 passes the listener to the orientation child when the listener changes or on a
        // full rebind, and not when the view model changes.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.settingsOrientation.setOnCheckedChangeListener(screenOrientationListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.settingsStatusBar.setShowStatusBar(viewModelShowStatusBarBoolean);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Receives the already unboxed value, so it never gets null.
            this.switchViewerPreviewComment.setCheckedValue(booleanShowBOQViewModelPreviewCommentGetValue);
        }
        // The children run after their variables were set above, so their updates take effect in
        // this pass instead of waiting for a separate rebind.
        executeBindingsOn(layoutViewerBrightness);
        executeBindingsOn(layoutViewerVolumeKeyNightMode);
        executeBindingsOn(settingsStatusBar);
        executeBindingsOn(settingsOrientation);
        executeBindingsOn(layoutViewerReset);
    }
    /* flag mapping
        flag 0 (0x1L): layoutViewerReset
        flag 1 (0x2L): layoutViewerVolumeKeyNightMode
        flag 2 (0x4L): viewModel.screenOrientation
        flag 3 (0x8L): layoutViewerBrightness
        flag 4 (0x10L): viewModel.previewComment
        flag 5 (0x20L): viewModel.showStatusBar
        flag 6 (0x40L): settingsOrientation
        flag 7 (0x80L): settingsStatusBar
        flag 8 (0x100L): brightnessSeekbarPresenter
        flag 9 (0x200L): screenOrientationListener
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.screenOrientation.getValue() == null
        flag 13 (0x2000L): viewModel.screenOrientation.getValue() != null
    flag mapping end*/
}
