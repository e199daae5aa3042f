/*
 * Connects the theme layout to a settings view model and a theme presenter. The blue light filter
 * check box follows the view model's isNightMode LiveData and writes its own checked state back
 * through an inverse listener. The theme radio group forwards selection changes to the presenter
 * through one cached OnCheckedChangeListenerImpl. The setters, the LiveData observer and
 * invalidateAll record work as bits in mDirtyFlags, which executeBindings consumes to choose which
 * views to update. None of the theme buttons gets a checked state from data here; only the group's
 * listener is bound.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;

public class LayoutViewerThemeBindingImpl extends LayoutViewerThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are found by id; slots 0 to 2 (the root, the radio group and the check box)
     * are found by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_theme, 3);
        sViewsWithIds.put(R.id.theme_container, 4);
        // The seven theme buttons take slots 5 to 11 in this order; the constructor relies on it
        // when it picks each one.
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_white, 5);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_light_gray, 6);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_dark_gray, 7);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_black, 8);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_brown, 9);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_light_green, 10);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.viewer_theme_dark_green, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mThemePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // listeners
    private InverseBindingListener blueLightFilterandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the check box changes state. If the view model or its isNightMode LiveData is
        // null, the write is skipped.
        @Override
        public void onChange() {
            // Inverse of viewModel.isNightMode()
            //         is viewModel.isNightMode().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = blueLightFilter.isChecked();
            // viewModel
            NovelViewerSettingsViewModel viewModel = mViewModel;
            // viewModel.isNightMode()
            MediatorLiveData<Boolean> viewModelIsNightMode = null;
            // viewModel.isNightMode() != null
            boolean viewModelIsNightModeJavaLangObjectNull_1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsNightMode = viewModel.isNightMode();

                viewModelIsNightModeJavaLangObjectNull_1 = (viewModelIsNightMode) != (null);
                if (viewModelIsNightModeJavaLangObjectNull_1) {
                    // When the binding observes this LiveData (a lifecycle owner is set), the
                    // write comes back as bit 0x1 and re-pushes the same value; setChecked then
                    // sees no change.
                    viewModelIsNightMode.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means isNightMode emitted, 0x2 the view model was replaced, 0x4 the presenter was
     * replaced, and 0x8 a full invalidation. The field starts at -1 and the constructor's
     * invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public LayoutViewerThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutViewerThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for isNightMode. The theme buttons are picked out of slots
        // 5 to 11 to fit the alphabetical parameters; for example, bindings[8] is black and
        // bindings[5] is white.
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
        // Clears the tags used to locate the check box, root and radio group, now that they are
        // held in fields.
        this.blueLightFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroupViewerTheme.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone selects every update branch, so pending finer
                // bits are not needed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 86 selects the view model and 179 the presenter. Any other id returns false and leaves
        // both fields untouched; a value of the wrong type throws ClassCastException.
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
    public void setViewModel(@Nullable com.naver.series.viewer.novel.NovelViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0xb but not 0xc (0x2 & 0xc is 0), so a new model refreshes only the
            // check box and leaves the radio group listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setThemePresenter(@Nullable com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter ThemePresenter) {
        this.mThemePresenter = ThemePresenter;
        synchronized(this) {
            // 0x4 falls only inside 0xc, so a new presenter rebuilds the group listener without
            // touching the check box.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; changes reported for any other slot return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNightMode(((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNightMode(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsNightMode, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock lets a change that arrives mid-pass set
            // new bits and schedule its own rebind.
            mDirtyFlags = 0;
        }
        // viewModel.isNightMode().getValue()
        java.lang.Boolean viewModelIsNightModeGetValue = null;
        // viewModel.isNightMode()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsNightMode = null;
        // viewModel
        com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
        // viewModel.isNightMode() != null
        boolean viewModelIsNightModeJavaLangObjectNull = false;
        // viewModel.isNightMode().getValue(), false when null
        boolean viewModelIsNightModeGetValueBoolean0 = false;
        // themePresenter
        com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter themePresenter = mThemePresenter;
        com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter nonNullThemePresenter = null;
        OnCheckedChangeListenerImpl themePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        androidx.databinding.InverseBindingListener themePresenterViewerThemeAttrChanged = null;
        // viewModel.isNightMode().getValue() != null
        boolean viewModelIsNightModeGetValueJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // themePresenter != null
        boolean themePresenterJavaLangObjectNull = false;


        // read viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // read themePresenter != null
        themePresenterJavaLangObjectNull = (themePresenter) != (null);
        // 0xb is 0x1|0x2|0x8. Example: a new model whose isNightMode holds false gives dirtyFlags
        // 0x2. This branch runs and the check box is unchecked; a null model or a null value also
        // yields false.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isNightMode()
                    viewModelIsNightMode = viewModel.isNightMode();
                }

            // Re-registering slot 0 with the current LiveData moves the observer to a new model's
            // LiveData, or drops it when that LiveData is null.
            updateLiveDataRegistration(0, viewModelIsNightMode);


            // read viewModel.isNightMode().getValue()
            viewModelIsNightModeJavaLangObjectNull = (viewModelIsNightMode) != (null);
                if (viewModelIsNightModeJavaLangObjectNull) {
                    viewModelIsNightModeGetValue = viewModelIsNightMode.getValue();
                }

                viewModelIsNightModeGetValueJavaLangObjectNull = (viewModelIsNightModeGetValue) != (null);
                if (viewModelIsNightModeGetValueJavaLangObjectNull) {
                    viewModelIsNightModeGetValueBoolean0 = (boolean) viewModelIsNightModeGetValue;
                }
        }
        // 0xc is 0x4|0x8: the presenter changed, or a full refresh was requested.
        if ((dirtyFlags & 0xcL) != 0) {



                if (themePresenterJavaLangObjectNull) {
                    nonNullThemePresenter = themePresenter;
                }
                // A null presenter yields a null listener. Otherwise the one cached
                // OnCheckedChangeListenerImpl is created on first use and pointed at the current
                // presenter, so the group keeps the same listener object across presenter changes.
                themePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener = ((nonNullThemePresenter) == (null)) ? (OnCheckedChangeListenerImpl) null : (((mThemePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mThemePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mThemePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(themePresenter));

        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blueLightFilter, viewModelIsNightModeGetValueBoolean0);
        }
        // The check box's inverse listener never changes, so it is installed only on full
        // invalidation; the null plain listener leaves no other callback on the box.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blueLightFilter, (CompoundButton.OnCheckedChangeListener) null, blueLightFilterandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Installs the presenter listener, or clears it when that is null. The inverse
            // argument is the local set to null above, so the checked id is not written back into
            // any data.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupViewerTheme, themePresenterViewerThemeOnCheckedChangeAttrChangedAndroidWidgetRadioGroupOnCheckedChangeListener, themePresenterViewerThemeAttrChanged);
        }
    }
    /**
     * Forwards each radio group selection to the stored presenter's themeChanged, with the group
     * and the checked button id. setValue returns this for a presenter and null for null, so its
     * result can go straight to RadioGroupBindingAdapter.setListeners.
     */
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter value;
        public OnCheckedChangeListenerImpl setValue(com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter value) {
            this.value = value;
            return ((value) == (null)) ? (OnCheckedChangeListenerImpl) null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            this.value.themeChanged(group, checkedId);
        }
    }
}
