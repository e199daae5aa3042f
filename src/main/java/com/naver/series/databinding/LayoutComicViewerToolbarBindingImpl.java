/*
 * Binds the comic viewer toolbar. A toolbar presenter supplies the listeners of the two
 * checkboxes, and a settings view model supplies an end-view flag and a volume model whose title
 * and display name fill two text views. Setters and LiveData observers set bits in a dirty mask
 * under the instance lock; executeBindings snapshots the mask and updates only the views whose
 * inputs changed. The listener wrappers are created once, reused, and pointed at the current
 * presenter on each pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;

public class LayoutComicViewerToolbarBindingImpl extends LayoutComicViewerToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts. viewer_back is located by id into slot 5, and the
        // other five views are found by binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewer_back, 5);
    }
    // listeners
    private OnCheckedChangeListenerImpl mToolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Each field caches one listener wrapper per checkbox. Both start null and are created on the
     * first pass that has a non-null presenter.
     */
    private OnCheckedChangeListenerImpl1 mToolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps six view slots using the tables above.
     */
    public LayoutComicViewerToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutComicViewerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData slots handled in onFieldChange. The slots
        // are 0 root, 1 title, 2 display volume, 3 settings checkbox, 4 episode list checkbox and
        // 5 back button.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // viewerBack is not in this list because it was found by id and carries no binding tag to
        // clear.
        this.layoutViewerToolbar.setTag(null);
        this.viewerDisplayVolume.setTag(null);
        this.viewerEpisodeList.setTag(null);
        this.viewerSettings.setTag(null);
        this.viewerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 isEndView, 0x2 volumeInitValue, 0x4 presenter, 0x8 view model and 0x10 full
     * invalidation. Bit 0x10 is part of every mask, so setting it alone rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so only this binding's own mask counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * An unknown id returns false without storing anything; a value of the wrong type makes the
     * cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (207 == variableId) {
            setToolbarPresenter((com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter) variable);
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
     * Bit 0x4 only appears in mask 0x14, so a new presenter rewires the two checkbox listeners and
     * touches nothing else.
     */
    @Override
    public void setToolbarPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter ToolbarPresenter) {
        this.mToolbarPresenter = ToolbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in masks 0x19 and 0x1a, so a new view model re-reads both LiveData but
     * leaves the listeners alone.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Slot 0 is the isEndView LiveData and slot 1 the volumeInitValue LiveData, as registered in
     * executeBindings; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEndView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVolumeInitValue((androidx.lifecycle.MutableLiveData<com.naver.series.viewer.comic.ComicViewerSettingsViewModel.VolumeInitModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; a notification for any other field id returns
     * false.
     */
    private boolean onChangeViewModelIsEndView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEndView, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeInitValue(androidx.lifecycle.MutableLiveData<com.naver.series.viewer.comic.ComicViewerSettingsViewModel.VolumeInitModel> ViewModelVolumeInitValue, int fieldId) {
        if (fieldId == com.naver.series.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes that arrive during the pass are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<ComicViewerSettingsViewModel.VolumeInitModel> viewModelVolumeInitValue = null;
        java.lang.String viewModelVolumeInitValueGetDisplayVolumeName = null;
        android.widget.CompoundButton.OnCheckedChangeListener toolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel.VolumeInitModel viewModelVolumeInitValueGet = null;
        com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter toolbarPresenter = mToolbarPresenter;
        java.lang.String viewModelVolumeInitValueGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEndView = null;
        android.widget.CompoundButton.OnCheckedChangeListener toolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.Boolean viewModelIsEndViewGet = null;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = mViewModel;
        boolean viewModelIsEndViewGetNotViewModelIsEndViewGetBoole = false;

        // When the presenter is null, both listener locals stay null and are passed on as null
        // below, which removes the listeners from both checkboxes. The cached wrappers are kept
        // but not installed.
        if ((dirtyFlags & 0x14L) != 0) {


            // setValue points the cached wrapper at the current presenter and returns the wrapper
            // itself, so one object per checkbox is reused across presenter changes.
            if (toolbarPresenter != null) {
                // read toolbarPresenter::episodeListCheckedChanged
                toolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mToolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mToolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mToolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(toolbarPresenter));
                // read toolbarPresenter::settingsCheckedChanged
                toolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mToolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mToolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mToolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(toolbarPresenter));
            }
        }
        // safeUnbox turns null into false, so the settings checkbox is enabled unless isEndView
        // holds true. For example, true gives false and disables the checkbox, while null or false
        // enables it.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEndView
                    viewModelIsEndView = viewModel.isEndView();
                }
                // Re-registering moves observer slot 0 to the current view model's LiveData; null
                // drops the previous observer.
                updateLiveDataRegistration(0, viewModelIsEndView);


                if (viewModelIsEndView != null) {
                    // read viewModel.isEndView.get()
                    viewModelIsEndViewGet = viewModelIsEndView.getValue();
                }


                // read !viewModel.isEndView.get()
                viewModelIsEndViewGetNotViewModelIsEndViewGetBoole = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEndViewGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.volumeInitValue
                    viewModelVolumeInitValue = viewModel.getVolumeInitValue();
                }
                updateLiveDataRegistration(1, viewModelVolumeInitValue);


                if (viewModelVolumeInitValue != null) {
                    // read viewModel.volumeInitValue.get()
                    viewModelVolumeInitValueGet = viewModelVolumeInitValue.getValue();
                }


                // When the LiveData has no value yet, both strings stay null and both text views
                // receive null.
                if (viewModelVolumeInitValueGet != null) {
                    // read viewModel.volumeInitValue.get().title
                    viewModelVolumeInitValueGetTitle = viewModelVolumeInitValueGet.getTitle();
                    // read viewModel.volumeInitValue.get().displayVolumeName
                    viewModelVolumeInitValueGetDisplayVolumeName = viewModelVolumeInitValueGet.getDisplayVolumeName();
                }
        }
        // Title and display name come from the same volume model, so they are always set together
        // under one mask.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerDisplayVolume, viewModelVolumeInitValueGetDisplayVolumeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerTitle, viewModelVolumeInitValueGetTitle);
        }
        // The InverseBindingListener is null, so the checkboxes are wired one way: checked changes
        // go to the presenter and nothing is written back.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerEpisodeList, (android.widget.CompoundButton.OnCheckedChangeListener)toolbarPresenterEpisodeListCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerSettings, (android.widget.CompoundButton.OnCheckedChangeListener)toolbarPresenterSettingsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Only the enabled state is bound here; the checked state of the settings checkbox is left
        // to the user and the listener.
        if ((dirtyFlags & 0x19L) != 0) {

            this.viewerSettings.setEnabled(viewModelIsEndViewGetNotViewModelIsEndViewGetBoole);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter value;
        /**
         * Returns null for a null presenter, so a wrapper is installed only while it holds a
         * presenter. That keeps value non-null whenever onCheckedChanged fires through a listener
         * installed by executeBindings.
         */
        public OnCheckedChangeListenerImpl setValue(com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state unchanged to the presenter's episode
            // list handler.
            this.value.episodeListCheckedChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter value;
        /**
         * Works like OnCheckedChangeListenerImpl.setValue: null for a null presenter, otherwise
         * this same wrapper.
         */
        public OnCheckedChangeListenerImpl1 setValue(com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its checked state to the presenter's settings handler.
            this.value.settingsCheckedChanged(arg0, arg1); 
        }
    }
}
