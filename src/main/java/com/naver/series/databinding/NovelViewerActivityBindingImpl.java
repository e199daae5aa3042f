/*
 * Connects the novel viewer screen's views to a settings view model, and shows or hides a
 * night-mode overlay view from the current style. Setting the view model marks dirty bit 0x2. A
 * change reported by the observed style LiveData marks bit 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Each path requests a rebind. executeBindings takes and clears the dirty
 * flags under the object lock, then reads the style again, points the LiveData observation at it,
 * and passes the night-mode flag to the overlay's adapter. mDirtyFlags is the shared state between
 * these paths, and synchronized(this) guards every access to it.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NovelViewerActivityBindingImpl extends NovelViewerActivityBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (root and overlay) are not
        // in this table, and their tags are cleared after lookup in the constructor.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.layout_epub, 2);
        sViewIds.put(R.id.epub_reader_scrap_view, 3);
        sViewIds.put(R.id.layout_setting, 4);
        sViewIds.put(R.id.reward_event_push, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View nightModeView;

    public NovelViewerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5, one more than the highest index in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private NovelViewerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable, the style LiveData, tracked as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.cymenix.epubreader.extension.ui.scrap.EPubReaderExtensionScrapView) bindings[3]
            , (com.cymenix.epubreader.extension.series.only.SeriesEPubReaderView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.naver.series.viewer.event.RewardEventPushView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nightModeView = (android.view.View) bindings[1];
        this.nightModeView.setTag(null);
        // setRootTag ties the root view back to this binding, so the layout can be bound again
        // later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the overlay state even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any nonzero value passes the 0x7 mask in
                // executeBindings, so the whole binding is recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 191 is the same variable id that setSettingViewModel passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (191 == variableId) {
            setSettingViewModel((com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel SettingViewModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new view model.
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 191 changed, then schedules the
        // rebind.
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the style LiveData registered in executeBindings, is observed. Any
        // other id yields false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel> SettingViewModelStyle, int fieldId) {
        // fieldId 0 is the id under which this LiveData's changes arrive. Returning true makes the
        // caller request a rebind; any other fieldId is ignored.
        switch (fieldId) {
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
        // The flags are copied and zeroed inside the lock. A change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxLifecycleLiveDataGetValueIsNightMode = false;
        boolean safeUnboxIsNightMode = false;
        androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel> settingViewModelStyle = null;
        com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel androidxLifecycleLiveDataGetValue = null;
        com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel settingViewModel = this.mSettingViewModel;

        // 0x7 covers all three bits. For example, a style change sets 0x1, and 0x1 & 0x7 is
        // nonzero, so the whole chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the style stays null, which later yields false for the
                // overlay.
                if (settingViewModel != null) {
                    // read SettingViewModel.style
                    settingViewModelStyle = settingViewModel.getStyleLiveData();
                }
                // Local field 0 is re-pointed at the current LiveData, even when it is null.
                // Replacing the view model therefore moves the observation to the new style
                // source. This has to happen before getValue is read.
                updateLiveDataRegistration(0, settingViewModelStyle);


                if (settingViewModelStyle != null) {
                    // read SettingViewModel.style.getValue()
                    androidxLifecycleLiveDataGetValue = settingViewModelStyle.getValue();
                }


                if (androidxLifecycleLiveDataGetValue != null) {
                    // read SettingViewModel.style.getValue().isNightMode()
                    androidxLifecycleLiveDataGetValueIsNightMode = androidxLifecycleLiveDataGetValue.isNightMode();
                }
                // a missing value counts as not night mode
                safeUnboxIsNightMode = safeUnbox(androidxLifecycleLiveDataGetValueIsNightMode);
        }
        // Example: a view model whose style value has isNightMode() true gives true here. A null
        // view model, style or value gives false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.nightModeView, safeUnboxIsNightMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SettingViewModel.style
        flag 1 (0x2L): SettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
