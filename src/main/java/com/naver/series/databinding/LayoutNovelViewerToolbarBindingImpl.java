/*
 * Keeps the novel viewer toolbar views in step with a toolbar presenter and a settings view model.
 * Each setter, and each change of the two observed LiveData values, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and redoes only the view
 * updates whose bits are set. The presenter supplies the back button click and the two checkbox
 * listeners through small cached adapter objects. The view model supplies the title and volume
 * texts and whether the settings checkbox is enabled.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.NovelViewerToolbarPresenter;

public class LayoutNovelViewerToolbarBindingImpl extends LayoutNovelViewerToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because this layout has no included layouts and no views looked up by id
        // alone, so mapBindings locates all six views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each presenter callback has one cached adapter. It is created on first use in
     * executeBindings and reused after that, so a new presenter only changes the adapter's target
     * instead of allocating another listener.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mSettingsCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mEpisodeListCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl mToolbarPresenterOnClickBackNavigationAndroidViewViewOnClickListener;
    // 0x1 volumeInitValue, 0x2 isLastPage, 0x4 toolbarPresenter, 0x8 viewModel, 0x10 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNovelViewerToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of view slots mapBindings fills; their indices are the ones the
        // private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot per observed LiveData: slot 0 for
        // volumeInitValue and slot 1 for isLastPage, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[4]
            , (TextView) bindings[2]
            );
        // mapBindings has already read these tags, so they are reset to null; setRootTag then
        // stores this binding on the root view.
        this.layoutViewerToolbar.setTag(null);
        this.viewerBack.setTag(null);
        this.viewerDisplayVolume.setTag(null);
        this.viewerEpisodeList.setTag(null);
        this.viewerSettings.setTag(null);
        this.viewerTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the 0x10 bit alone passes every mask test in
        // executeBindings (0x14, 0x1b, 0x19 and 0x1a all contain it).
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings zeroes mDirtyFlags, so a set variable or LiveData
        // change that has not reached the views yet still counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id; the two accepted ids are the ones the setters pass to
        // notifyPropertyChanged, and any other id returns false so the caller knows this layout
        // has no such variable.
        boolean variableSet = true;
        if (231 == variableId) {
            setToolbarPresenter((NovelViewerToolbarPresenter) variable);
        }
        else if (86 == variableId) {
            setViewModel((NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarPresenter(@Nullable NovelViewerToolbarPresenter ToolbarPresenter) {
        // Sets bit 0x4, which executeBindings tests through mask 0x14 (0x4 or 0x10) to rebuild the
        // three presenter listeners.
        this.mToolbarPresenter = ToolbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NovelViewerSettingsViewModel ViewModel) {
        // Sets bit 0x8, which sits in both 0x19 and 0x1a, so a new view model rereads both
        // LiveData values and moves both observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVolumeInitValue((MutableLiveData<NovelViewerSettingsViewModel.VolumeInitModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLastPage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVolumeInitValue(MutableLiveData<NovelViewerSettingsViewModel.VolumeInitModel> ViewModelVolumeInitValue, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is 0x1 set, which drives
        // the title and volume texts through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLastPage(MutableLiveData<Boolean> ViewModelIsLastPage, int fieldId) {
        // Sets 0x2, which mask 0x1a picks up to recompute whether the settings checkbox is
        // enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelVolumeInitValueGetValueTitle = null;
        NovelViewerSettingsViewModel viewModel = mViewModel;
        String viewModelVolumeInitValueGetValueDisplayVolumeName = null;
        NovelViewerSettingsViewModel.VolumeInitModel viewModelVolumeInitValueGetValue = null;
        Boolean viewModelIsLastPageGetValue = null;
        MutableLiveData<Boolean> viewModelIsLastPage = null;
        NovelViewerToolbarPresenter toolbarPresenter = mToolbarPresenter;
        MutableLiveData<NovelViewerSettingsViewModel.VolumeInitModel> viewModelVolumeInitValue = null;
        boolean viewerSettingsEnabled = false;
        CompoundButton.OnCheckedChangeListener toolbarPresenterSettingsCheckedChanged = null;
        View.OnClickListener toolbarPresenterOnClickBackNavigation = null;
        CompoundButton.OnCheckedChangeListener toolbarPresenterEpisodeListCheckedChanged = null;

        // With a null presenter all three listeners stay null, and passing null below detaches the
        // old ones. Otherwise each cached adapter is pointed at the current presenter.
        if ((dirtyFlags & 0x14L) != 0) {

                // read toolbarPresenter.settingsCheckedChanged
                toolbarPresenterSettingsCheckedChanged = (((toolbarPresenter) != (null)) ? (((mSettingsCheckedChangeListener == null) ? (mSettingsCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mSettingsCheckedChangeListener)).setValue(toolbarPresenter) : null);
                // read toolbarPresenter.onClickBackNavigation(android.view.View)
                toolbarPresenterOnClickBackNavigation = (((toolbarPresenter) != (null)) ? (((mToolbarPresenterOnClickBackNavigationAndroidViewViewOnClickListener == null) ? (mToolbarPresenterOnClickBackNavigationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarPresenterOnClickBackNavigationAndroidViewViewOnClickListener)).setValue(toolbarPresenter) : null);
                // read toolbarPresenter.episodeListCheckedChanged
                toolbarPresenterEpisodeListCheckedChanged = (((toolbarPresenter) != (null)) ? (((mEpisodeListCheckedChangeListener == null) ? (mEpisodeListCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mEpisodeListCheckedChangeListener)).setValue(toolbarPresenter) : null);
        }
        // 0x1b gathers every bit that touches the view model (0x1, 0x2, 0x8 and 0x10); the two
        // inner masks then split the work per LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumeInitValue
                        viewModelVolumeInitValue = viewModel.getVolumeInitValue();
                    }
                    // Called even when the LiveData is null, so an observer left on a previous
                    // view model's LiveData in slot 0 is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelVolumeInitValue);

                    if (viewModelVolumeInitValue != null) {
                        // read viewModel.volumeInitValue.getValue()
                        viewModelVolumeInitValueGetValue = viewModelVolumeInitValue.getValue();
                    }

                    // A null VolumeInitModel leaves both strings null, and null is then passed to
                    // both text views rather than keeping their old text.
                    if ((viewModelVolumeInitValueGetValue) != (null)) {
                        // read viewModel.volumeInitValue.getValue().title
                        viewModelVolumeInitValueGetValueTitle = viewModelVolumeInitValueGetValue.getTitle();
                        // read viewModel.volumeInitValue.getValue().displayVolumeName
                        viewModelVolumeInitValueGetValueDisplayVolumeName = viewModelVolumeInitValueGetValue.getDisplayVolumeName();
                    }
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLastPage
                        viewModelIsLastPage = viewModel.isLastPage();
                    }
                    // Slot 1 is re-registered on every pass of this branch, so switching view
                    // models moves the observer to the new isLastPage LiveData.
                    updateLiveDataRegistration(1, viewModelIsLastPage);


                    // safeUnbox turns null into false, so the settings checkbox is enabled unless
                    // isLastPage holds true: true gives enabled false, while null or false gives
                    // enabled true.
                    if (viewModelIsLastPage != null) {
                        // read viewModel.isLastPage.getValue()
                        viewModelIsLastPageGetValue = viewModelIsLastPage.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastPage.getValue())
                    viewerSettingsEnabled = !ViewDataBinding.safeUnbox(viewModelIsLastPageGetValue);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // The null inverse listeners mean checked states are only reported to the presenter
            // and never written back into a bound variable.
            this.viewerBack.setOnClickListener(toolbarPresenterOnClickBackNavigation);
            CompoundButtonBindingAdapter.setListeners(this.viewerEpisodeList, toolbarPresenterEpisodeListCheckedChanged, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.viewerSettings, toolbarPresenterSettingsCheckedChanged, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.viewerDisplayVolume, viewModelVolumeInitValueGetValueDisplayVolumeName);
            TextViewBindingAdapter.setText(this.viewerTitle, viewModelVolumeInitValueGetValueTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Depends only on isLastPage, so a pass caused by 0x1 alone (0x1 & 0x1a is 0) leaves
            // the enabled state untouched.
            this.viewerSettings.setEnabled(viewerSettingsEnabled);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        /**
         * Retargeted on every pass where the presenter bit is set, so the cached listener always
         * calls the latest presenter.
         */
        private NovelViewerToolbarPresenter value;
        public OnCheckedChangeListenerImpl setValue(NovelViewerToolbarPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the result could clear a view's listener;
            // executeBindings only calls it with a non-null presenter.
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.settingsCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Same pattern as OnCheckedChangeListenerImpl, but for the episode list checkbox, forwarding
     * to episodeListCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        private NovelViewerToolbarPresenter value;
        public OnCheckedChangeListenerImpl1 setValue(NovelViewerToolbarPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.episodeListCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Forwards back button clicks, with the clicked view, to onClickBackNavigation on the current
     * presenter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NovelViewerToolbarPresenter value;
        public OnClickListenerImpl setValue(NovelViewerToolbarPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickBackNavigation(arg0); 
        }
    }
}
