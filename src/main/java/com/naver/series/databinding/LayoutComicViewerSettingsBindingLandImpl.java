/*
 * Binds the landscape comic viewer settings layout, a root ConstraintLayout with three
 * LinearLayout sections holding five included settings bindings. The setters for the brightness
 * presenter, the orientation listener and the view model store the value, set one bit in a shared
 * dirty mask and ask for a rebind. onFieldChange sets further bits when an observed LiveData or an
 * included binding changes. executeBindings takes and clears the mask, recomputes only the values
 * whose bits are set, passes them down to the included bindings and then runs each child's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to all five
 * children.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

public class LayoutComicViewerSettingsBindingLandImpl extends LayoutComicViewerSettingsBinding  {

    /**
     * Table telling mapBindings which layouts are included under which parent view and at which
     * slot of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: 0 to 3 hold the root and the three section layouts, and 4 to 8 hold
        // the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The first section (slot 1) holds the reset layout at slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_viewer_settings_reset"},
            new int[] {8},
            new int[] {R.layout.layout_viewer_settings_reset});
        // The second section (slot 2) holds the brightness layout at slot 4 and the volume key and
        // night mode layout at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_comic_viewer_brightness", "layout_viewer_volume_key_night_mode"},
            new int[] {4, 5},
            new int[] {R.layout.layout_comic_viewer_brightness,
                R.layout.layout_viewer_volume_key_night_mode});
        // The third section (slot 3) holds the status bar layout at slot 6 and the orientation
        // layout at slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"layout_viewer_settings_status_bar", "layout_viewer_settings_orientation"},
            new int[] {6, 7},
            new int[] {R.layout.layout_viewer_settings_status_bar,
                R.layout.layout_viewer_settings_orientation});
        // No extra views are looked up by id, so the include table alone shapes the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstSectionLayout;
    @NonNull
    private final android.widget.LinearLayout secondSectionLayout;
    @NonNull
    private final android.widget.LinearLayout thirdSectionLayout;

    /**
     * Walks the inflated view tree into a nine-element array using the include table, then hands
     * it to the private constructor.
     */
    public LayoutComicViewerSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutComicViewerSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. The five
        // casts pick the included bindings from slots 4 to 8, and the two null arguments get no
        // view from the array.
        super(bindingComponent, root, 7
            , null
            , (com.naver.series.databinding.LayoutComicViewerBrightnessBinding) bindings[4]
            , (com.naver.series.databinding.LayoutViewerSettingsResetBinding) bindings[8]
            , (com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) bindings[5]
            , (com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) bindings[7]
            , (com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) bindings[6]
            , null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared after mapping, so the section views carry no leftover tag value.
        this.rootLayout.setTag(null);
        this.firstSectionLayout = (android.widget.LinearLayout) bindings[1];
        this.firstSectionLayout.setTag(null);
        this.secondSectionLayout = (android.widget.LinearLayout) bindings[2];
        this.secondSectionLayout.setTag(null);
        this.thirdSectionLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdSectionLayout.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes every value to the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. Each mask tested in executeBindings (0x642,
                // 0x602, 0x640, 0x480, 0x600, 0x500) contains it, so every branch runs on the next
                // pass. Plain assignment also replaces any bits already set.
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated after the lock is released, so this binding's monitor is not
        // held while their state is reset.
        layoutViewerBrightness.invalidateAll();
        layoutViewerVolumeKeyNightMode.invalidateAll();
        settingsStatusBar.invalidateAll();
        settingsOrientation.invalidateAll();
        layoutViewerReset.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then each child in turn. The first pending
        // one returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 155, 157 and 86 are the variable ids this layout accepts. Any other id returns false so
        // the caller knows the variable does not belong here.
        boolean variableSet = true;
        if (155 == variableId) {
            setBrightnessSeekbarPresenter((com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter) variable);
        }
        else if (157 == variableId) {
            setScreenOrientationListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (86 == variableId) {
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
            // Bit 7 is tested only by mask 0x480, which hands the presenter to the brightness
            // child.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setScreenOrientationListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener ScreenOrientationListener) {
        this.mScreenOrientationListener = ScreenOrientationListener;
        synchronized(this) {
            // Bit 8 is tested only by mask 0x500, which hands the listener to the orientation
            // child.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is in masks 0x642, 0x602, 0x640 and 0x600. A new view model therefore re-reads
            // both LiveData fields, re-registers their observers and is passed on to the volume
            // key child.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so their LiveData observation follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerBrightness.setLifecycleOwner(lifecycleOwner);
        layoutViewerVolumeKeyNightMode.setLifecycleOwner(lifecycleOwner);
        settingsStatusBar.setLifecycleOwner(lifecycleOwner);
        settingsOrientation.setLifecycleOwner(lifecycleOwner);
        layoutViewerReset.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under. Slots 1 and 6 are the
        // LiveData registered in executeBindings, and the rest are included bindings. A true
        // result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutComicViewerBrightness((com.naver.series.databinding.LayoutComicViewerBrightnessBinding) object, fieldId);
            case 1 :
                return onChangeShowStatusBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSettingsOrientation((com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) object, fieldId);
            case 3 :
                return onChangeSettingsStatusBar((com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) object, fieldId);
            case 4 :
                return onChangeLayoutViewerReset((com.naver.series.databinding.LayoutViewerSettingsResetBinding) object, fieldId);
            case 5 :
                return onChangeLayoutViewerVolumeKeyNightMode((com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding) object, fieldId);
            case 6 :
                return onChangeScreenOrientation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutComicViewerBrightness(com.naver.series.databinding.LayoutComicViewerBrightnessBinding LayoutComicViewerBrightness, int fieldId) {
        // Only fieldId 0 marks the child as changed; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowStatusBar(androidx.lifecycle.LiveData<java.lang.Boolean> ShowStatusBar, int fieldId) {
        // Bit 1 is in masks 0x642 and 0x602, so a new status bar value is read again and pushed to
        // the status bar child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsOrientation(com.naver.series.databinding.LayoutViewerSettingsOrientationBinding SettingsOrientation, int fieldId) {
        // Sets bit 4 for the orientation child; the child's own pending bindings run through
        // executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsStatusBar(com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding SettingsStatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewerReset(com.naver.series.databinding.LayoutViewerSettingsResetBinding LayoutViewerReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutViewerVolumeKeyNightMode(com.naver.series.databinding.LayoutViewerVolumeKeyNightModeBinding LayoutViewerVolumeKeyNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenOrientation(androidx.lifecycle.MutableLiveData<java.lang.Integer> ScreenOrientation, int fieldId) {
        // Bit 6 is in masks 0x642 and 0x640, so a new orientation value recomputes the boolean
        // passed to the orientation child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for a later pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works with a single consistent set of values
        // even if a setter runs meanwhile.
        com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter brightnessSeekbarPresenter = mBrightnessSeekbarPresenter;
        android.widget.CompoundButton.OnCheckedChangeListener screenOrientationListener = mScreenOrientationListener;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean showStatusBar = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStatusBar = null;
        int viewModelScreenOrientationInt0 = 0;
        java.lang.Integer viewModelScreenOrientation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScreenOrientation1 = null;
        boolean viewModelScreenOrientationInt0AndViewModelScreenOrientationId = false;

        // 0x642 is the union of the two LiveData groups below, so neither is read when only the
        // presenter or the listener changed.
        if ((dirtyFlags & 0x642L) != 0) {

            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showStatusBar
                    viewModelShowStatusBar = viewModel.getShowStatusBar();
                }
                // Registers slot 1 on the current status bar LiveData, or drops the observation
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(1, viewModelShowStatusBar);


                // With no view model or no LiveData, showStatusBar stays null and null is passed
                // to the status bar child.
                if (viewModelShowStatusBar != null) {
                    // read viewModel.showStatusBar.getValue()
                    showStatusBar = viewModelShowStatusBar.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.screenOrientation
                        viewModelScreenOrientation1 = viewModel.getScreenOrientation();
                    }
                    // Same as above for slot 6, so a later value change comes back through
                    // onChangeScreenOrientation.
                    updateLiveDataRegistration(6, viewModelScreenOrientation1);


                    if (viewModelScreenOrientation1 != null) {
                        // read viewModel.screenOrientation.getValue()
                        viewModelScreenOrientation = viewModelScreenOrientation1.getValue();
                    }


                    if ((dirtyFlags & 0x640L) != 0) {
                        // read viewModel.screenOrientation != null
                        viewModelScreenOrientationInt0 = (viewModelScreenOrientation) != null ? 1 : 0;
                        if((dirtyFlags & 0x640L) != 0) {
                            if(viewModelScreenOrientationInt0 != 0) {
                                    // Bits 12 (non-null) and 11 (null) record the null check, but
                                    // only in the local copy; mDirtyFlags is not touched.
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    }
            }
        }

        // Example: value 0 gives true, 2 gives true and -1 gives false. A null value gives false
        // through the null test, even though safeUnbox turns null into 0 and 0 >= 0 would be true.
        if ((dirtyFlags & 0x640L) != 0) {
            // read viewModel.screenOrientation != null && viewModel.screenOrientation.getValue() >= 0
            viewModelScreenOrientationInt0AndViewModelScreenOrientationId = ((((androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenOrientation)) >= (0)))) && (viewModelScreenOrientationInt0 != 0);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Runs when the presenter changed or everything was invalidated.
            this.layoutViewerBrightness.setBrightnessSeekbarPresenter(brightnessSeekbarPresenter);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The volume key child gets the whole view model, not single fields of it.
            this.layoutViewerVolumeKeyNightMode.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // True only for a non-null, non-negative orientation value.
            this.settingsOrientation.setIsScreenOrientationFix(viewModelScreenOrientationInt0AndViewModelScreenOrientationId);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // May pass null when no listener was set.
            this.settingsOrientation.setOnCheckedChangeListener(screenOrientationListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // May pass null when the view model, its LiveData or its value is null.
            this.settingsStatusBar.setShowStatusBar(showStatusBar);
        }
        // Children run their pending bindings only after receiving the new values above, one after
        // another in this fixed order.
        executeBindingsOn(layoutViewerBrightness);
        executeBindingsOn(layoutViewerVolumeKeyNightMode);
        executeBindingsOn(settingsStatusBar);
        executeBindingsOn(settingsOrientation);
        executeBindingsOn(layoutViewerReset);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewerBrightness
        flag 1 (0x2L): viewModel.showStatusBar
        flag 2 (0x4L): settingsOrientation
        flag 3 (0x8L): settingsStatusBar
        flag 4 (0x10L): layoutViewerReset
        flag 5 (0x20L): layoutViewerVolumeKeyNightMode
        flag 6 (0x40L): viewModel.screenOrientation
        flag 7 (0x80L): brightnessSeekbarPresenter
        flag 8 (0x100L): screenOrientationListener
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.screenOrientation.getValue() == null
        flag 12 (0x1000L): viewModel.screenOrientation.getValue() != null
    flag mapping end*/
}
