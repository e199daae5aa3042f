/*
 * Binds a settings panel with a blue light filter check box and a radio group of viewer themes to
 * a NovelViewerSettingsViewModel and a ThemeSettingsPresenter. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits under the lock, clears them and updates only the views whose inputs changed. The check box
 * is two-way: its checked state follows viewModel.isNightMode(), and user toggles are written back
 * through blueLightFilterListener. Theme radio changes go to the presenter through a reused
 * OnCheckedChangeListenerImpl.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MediatorLiveData;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;

public class LayoutViewerThemeBindingLandImpl extends LayoutViewerThemeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, filling slots 3 to 11; slots 0 to 2 are
     * located by mapBindings without this table, and their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_theme, 3);
        sViewsWithIds.put(R.id.theme_container, 4);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_white, 5);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_light_gray, 6);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_dark_gray, 7);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_black, 8);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_brown, 9);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_light_green, 10);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_dark_green, 11);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Created in executeBindings the first time a presenter is present and reused afterwards; only
     * its presenter reference is swapped.
     */
    private OnCheckedChangeListenerImpl themeChangeListener;
    // Writes the blue light filter's checked state back into viewModel.isNightMode()
    private InverseBindingListener blueLightFilterListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just set; nothing is written back when the view model or
            // its isNightMode LiveData is null.
            boolean isCheckedViewModelIsNightModeGetValue = blueLightFilter.isChecked();
            // viewModel
            NovelViewerSettingsViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.isNightMode()
                MediatorLiveData<Boolean> viewModelIsNightMode = viewModel.isNightMode();
                if (viewModelIsNightMode != null) {
                    // viewModel.isNightMode().setValue(((boolean) isCheckedViewModelIsNightModeGetValue))
                    viewModelIsNightMode.setValue(isCheckedViewModelIsNightModeGetValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutViewerThemeBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, the radio group, the check box and the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutViewerThemeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for isNightMode(); the
        // casts depend on the slot layout in sViewsWithIds, so the two must change together.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.naver.series.common.widget.DrawableDividerHorizontalScrollView) bindings[4]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[5]
        );
        this.blueLightFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroupViewerTheme.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is set, and every mask tested in executeBindings contains it (0xb,
                // 0xc and 0x8), so a full rebind runs all branches.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell that the variable does not
        // belong to this layout.
        if (86 == variableId) {
            setViewModel((com.naver.series.viewer.novel.NovelViewerSettingsViewModel) variable);
        }
        else if (179 == variableId) {
            setThemePresenter((com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.naver.series.viewer.novel.NovelViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 falls only under mask 0xb in executeBindings, so only the check box and its
            // LiveData registration are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setThemePresenter(com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter ThemePresenter) {
        this.mThemePresenter = ThemePresenter;
        synchronized(this) {
            // Bit 2 falls only under mask 0xc; for example, flags 0x4 give 0x4 & 0xb = 0 and 0x4 &
            // 0xc = 4, so only the radio group listener is rebuilt.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings through
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onNightModeChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNightModeChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsNightMode, int fieldId) {
        switch (fieldId) {
            // Field id 0 is taken as a value change of the LiveData; it marks bit 0 and returns
            // true so that a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters called during binding mark work for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isNightMode().getValue()
        java.lang.Boolean nightModeCheckBoxViewModelIsNightModeGetValue = null;
        com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
        com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter themePresenter = mThemePresenter;
        // viewModel.isNightMode()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> nightModeCheckBoxViewModelIsNightMode = null;
        // themePresenter.themeChanged(group, checkedId)
        OnCheckedChangeListenerImpl themePresenterThemeChangedAndroidxAppcompatWidgetRadioGroupLocalOnCheckedChangeListener2 = null;
        // viewModel.isNightMode().value
        boolean viewModelIsNightModeGetValueBoolean = false;

        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.isNightMode()
                nightModeCheckBoxViewModelIsNightMode = viewModel.isNightMode();
            }
            // Registering again on each pass keeps slot 0 on the current view model's LiveData;
            // null is passed when there is no view model.
            updateLiveDataRegistration(0, nightModeCheckBoxViewModelIsNightMode);

            if (nightModeCheckBoxViewModelIsNightMode != null) {
                // read viewModel.isNightMode().getValue()
                nightModeCheckBoxViewModelIsNightModeGetValue = nightModeCheckBoxViewModelIsNightMode.getValue();
            }
            // safeUnbox turns a null or unset value into false, so the check box shows unchecked
            // until the LiveData holds a value.
            viewModelIsNightModeGetValueBoolean = safeUnbox(nightModeCheckBoxViewModelIsNightModeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With no presenter the local stays null, and the radio group is given a null
                // listener below.
                if (themePresenter != null) {
                    // read themePresenter::themeChanged
                    themePresenterThemeChangedAndroidxAppcompatWidgetRadioGroupLocalOnCheckedChangeListener2 = (((themeChangeListener == null) ? (themeChangeListener = new OnCheckedChangeListenerImpl()) : themeChangeListener).setValue(themePresenter));
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blueLightFilter, viewModelIsNightModeGetValueBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on full invalidation because the inverse listener is fixed for the
            // binding's lifetime; no plain change listener is supplied.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blueLightFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, blueLightFilterListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // No inverse listener is given, so the checked radio id is not written back to any
            // variable, and theme changes reach only the presenter.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupViewerTheme, themePresenterThemeChangedAndroidxAppcompatWidgetRadioGroupLocalOnCheckedChangeListener2, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The presenter that receives callbacks; it is replaced on each rebind that carries a
         * presenter change.
         */
        private com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter value;
        public OnCheckedChangeListenerImpl setValue(com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked button id unchanged.
            this.value.themeChanged(arg0, arg1); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNightMode()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): themePresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
