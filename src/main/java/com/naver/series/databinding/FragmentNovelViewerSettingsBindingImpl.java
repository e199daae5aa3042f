/*
 * Binds the novel viewer settings screen: three view models, supplied through setVariable or their
 * setters, are read in executeBindings to drive the toolbar's title, subtitle, bookmark, enable
 * and new-dot state, and to switch between the episode list container and the included settings
 * layout. Each setter and each observed LiveData or StateFlow sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings takes and clears those bits under the object lock and
 * re-runs only the blocks whose mask they hit. The included settings binding gets the same
 * lifecycle owner, invalidation and execution pass as this one.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.feature.viewer.novel.widget.NovelViewerBalloonTextView;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.ui.common.widget.ViewerSettingsToolbar;
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.ui.state.ContentsViewUiState;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentNovelViewerSettingsBindingImpl extends FragmentNovelViewerSettingsBinding {

    /**
     * Describes the nine-slot bindings array: the view at slot 1 contains the included settings
     * layout, whose binding is placed in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 5 to 8, so mapBindings can put them
     * after the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_novel_viewer_settings"},
            new int[] {4},
            new int[] {R.layout.layout_novel_viewer_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 5);
        sViewsWithIds.put(R.id.viewer_settings_layout, 6);
        sViewsWithIds.put(R.id.novel_viewer_bottom_bar_fragment, 7);
        sViewsWithIds.put(R.id.textview_viewer_percentage, 8);
    }

    public FragmentNovelViewerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-element array by the slot
        // numbers declared above; the private constructor then casts that array into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNovelViewerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots 0 to 5, which are the localFieldId values onFieldChange
        // switches on; the bindings[] indices here must match sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6
            , (View) bindings[5]
            , (FrameLayout) bindings[0]
            , (FragmentContainerView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (LayoutNovelViewerSettingsBinding) bindings[4]
            , (ViewerSettingsToolbar) bindings[2]
            , (FragmentContainerView) bindings[7]
            , (NovelViewerBalloonTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            );
        // Bound views carry marker tags that mapBindings reads; they are cleared once the array is
        // built, and the root gets its own tag from setRootTag.
        this.layoutNovelViewerSettingsContainer.setTag(null);
        this.layoutViewerEpisodeList.setTag(null);
        this.layoutViewerHeader.setTag(null);
        // Ties the included binding to this one as its container; the flag mapping lists it as
        // local field 2.
        setContainedBinding(this.layoutViewerSettings);
        this.layoutViewerToolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so this one bit
                // forces a full pass; it also replaces the all-ones initial value.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        layoutViewerSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it at the
        // end of each pass.
        if (layoutViewerSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the three matched ones return false, so the caller knows the variable
        // does not belong to this layout; a value of the wrong type for a matched id fails with
        // ClassCastException.
        boolean variableSet = true;
        if (222 == variableId) {
            setViewerViewModel((ViewerViewModel) variable);
        }
        else if (192 == variableId) {
            setSettingsViewModel((NovelViewerSettingsViewModel) variable);
        }
        else if (180 == variableId) {
            setScrapViewModel((NovelViewerScrapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewerViewModel(@Nullable ViewerViewModel ViewerViewModel) {
        this.viewerViewModel = ViewerViewModel;
        synchronized(this) {
            // Sets only the viewerViewModel bit, so executeBindings re-runs just the block masked
            // by 0x241, which holds the title and subtitle.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable NovelViewerSettingsViewModel SettingsViewModel) {
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            // The 0x80 bit falls in every settings mask (0x2b2, 0x282, 0x290, 0x2a0, 0x280), so a
            // new settings view model refreshes the toolbar state, the visibility switch and the
            // included layout's view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setScrapViewModel(@Nullable NovelViewerScrapViewModel ScrapViewModel) {
        this.scrapViewModel = ScrapViewModel;
        synchronized(this) {
            // Example: only 0x100 is set, and of the tested masks it matches just 0x308, so only
            // the bookmark state is recomputed.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's LiveData observers follow the same lifecycle.
        layoutViewerSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings; a true return marks the binding dirty
        // and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onContentsViewUiStateChanged((LiveData<ContentsViewUiState>) object, fieldId);
            case 1 :
                return onShowNewDotSettingsChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onLayoutViewerSettingsChanged((LayoutNovelViewerSettingsBinding) object, fieldId);
            case 3 :
                return onCurrentPagesBookmarkChanged((LiveData<List<String>>) object, fieldId);
            case 4 :
                return onShowingEndViewChanged((StateFlow<Boolean>) object, fieldId);
            case 5 :
                return onSelectedToolbarSettingChanged((LiveData<ViewerSettingsToolbar.Selected>) object, fieldId);
        }
        return false;
    }
    private boolean onContentsViewUiStateChanged(LiveData<ContentsViewUiState> ContentsViewUiState, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowNewDotSettingsChanged(LiveData<Boolean> ShowNewDotSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLayoutViewerSettingsChanged(LayoutNovelViewerSettingsBinding LayoutViewerSettings, int fieldId) {
        // Changes in the included binding mark 0x4, which no mask in executeBindings tests; that
        // binding is brought up to date by executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentPagesBookmarkChanged(LiveData<List<String>> CurrentPagesBookmark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowingEndViewChanged(StateFlow<Boolean> ShowingEndView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedToolbarSettingChanged(LiveData<ViewerSettingsToolbar.Selected> SelectedToolbarSetting, int fieldId) {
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
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCurrentSubTitle = null;
        LiveData<ContentsViewUiState> viewModelContentsViewUiState = null;
        boolean viewModelShowingEndView = false;
        ViewerViewModel viewerViewModel = this.viewerViewModel;
        ContentsViewUiState viewModelContentsViewUiStateValue = null;
        LiveData<Boolean> viewModelShowNewDotSettings = null;
        NovelViewerScrapViewModel scrapViewModel = this.scrapViewModel;
        LiveData<ViewerSettingsToolbar.Selected> viewModelSelectedToolbarSettingLiveData = null;
        ViewerSettingsToolbar.Selected viewModelSelectedToolbarSettingLiveDataValue = null;
        String viewModelCurrentTitle = null;
        NovelViewerSettingsViewModel settingsViewModel = this.settingsViewModel;
        LiveData<List<String>> viewModelCurrentPagesBookmarkLiveData = null;
        StateFlow<Boolean> viewModelShowingEndViewFlow = null;
        boolean viewModelShowNewDotSettingsValue = false;
        List<String> viewModelCurrentPagesBookmarkLiveDataValue = null;
        int viewModelSelectedToolbarSettingLiveDataValueEPISODELIST = 0;
        boolean viewModelCurrentPagesBookmarkLiveDataValueIsEmpty = false;
        int viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2 = 0;

        // 0x241 combines a contentsViewUiState change (0x1), a new viewerViewModel (0x40) and
        // invalidateAll (0x200).
        if ((dirtyFlags & 0x241L) != 0) {

                if (viewerViewModel != null) {
                    // read viewerViewModel.contentsViewUiState
                    viewModelContentsViewUiState = viewerViewModel.getContentsViewUiState();
                }
                // Points observer slot 0 at the current LiveData, replacing whatever that slot
                // observed before.
                updateLiveDataRegistration(0, viewModelContentsViewUiState);

                if (viewModelContentsViewUiState != null) {
                    // read viewerViewModel.contentsViewUiState.getValue()
                    viewModelContentsViewUiStateValue = viewModelContentsViewUiState.getValue();
                }

                // With no view model or no value yet, the title and subtitle stay null and are
                // passed to the toolbar as null.
                if (viewModelContentsViewUiStateValue != null) {
                    // read viewerViewModel.contentsViewUiState.getValue().getDisplayVolumeName()
                    viewModelCurrentSubTitle = viewModelContentsViewUiStateValue.getDisplayVolumeName();
                    // read viewerViewModel.contentsViewUiState.getValue().getTitle()
                    viewModelCurrentTitle = viewModelContentsViewUiStateValue.getTitle();
                }
        }
        // 0x2b2 groups everything that depends on settingsViewModel: its own bit 0x80, its three
        // observables (0x2, 0x10, 0x20) and 0x200; the inner masks narrow this to one property
        // each.
        if ((dirtyFlags & 0x2b2L) != 0) {

                if ((dirtyFlags & 0x282L) != 0) {

                        if (settingsViewModel != null) {
                            // read settingsViewModel.showNewDotSettings
                            viewModelShowNewDotSettings = settingsViewModel.getShowNewDotSettings();
                        }
                        updateLiveDataRegistration(1, viewModelShowNewDotSettings);

                        // safeUnbox turns a null LiveData or a null value into false.
                        viewModelShowNewDotSettingsValue = ViewDataBinding.safeUnbox(viewModelShowNewDotSettings != null ? viewModelShowNewDotSettings.getValue() : null);
                }
                if ((dirtyFlags & 0x290L) != 0) {

                        if (settingsViewModel != null) {
                            // read settingsViewModel.isShowingEndView()
                            viewModelShowingEndViewFlow = settingsViewModel.isShowingEndView();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelShowingEndViewFlow);

                        // Holds the negation of the end-view flag: true while the end view is not
                        // showing. It is also true when the flow or its value is null, because
                        // safeUnbox(null) gives false before the negation.
                        viewModelShowingEndView = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelShowingEndViewFlow != null ? viewModelShowingEndViewFlow.getValue() : null));
                }
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (settingsViewModel != null) {
                            // read settingsViewModel.selectedToolbarSettingLiveData
                            viewModelSelectedToolbarSettingLiveData = settingsViewModel.getSelectedToolbarSettingLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelSelectedToolbarSettingLiveData);

                        if (viewModelSelectedToolbarSettingLiveData != null) {
                            // read settingsViewModel.selectedToolbarSettingLiveData.getValue()
                            viewModelSelectedToolbarSettingLiveDataValue = viewModelSelectedToolbarSettingLiveData.getValue();
                        }

                        // Both comparisons use enum identity; a null selection matches neither and
                        // gives 0 for both.
                        viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2 = viewModelSelectedToolbarSettingLiveDataValue == ViewerSettingsToolbar.Selected.VIEWER_SETTING ? 1 : 0;
                        viewModelSelectedToolbarSettingLiveDataValueEPISODELIST = viewModelSelectedToolbarSettingLiveDataValue == ViewerSettingsToolbar.Selected.EPISODE_LIST ? 1 : 0;
                    // These bits are written only into the local snapshot and record which branch
                    // each comparison took; mDirtyFlags is not touched.
                    if ((dirtyFlags & 0x2a0L) != 0) {
                        if (viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2 != 0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x2a0L) != 0) {
                        if (viewModelSelectedToolbarSettingLiveDataValueEPISODELIST != 0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // The same int variables are reused to hold visibility. For example,
                    // EPISODE_LIST makes the episode list VISIBLE and the settings layout GONE,
                    // and a null selection hides both.
                    viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2 = (viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2 != 0) ? View.VISIBLE : View.GONE;
                    viewModelSelectedToolbarSettingLiveDataValueEPISODELIST = (viewModelSelectedToolbarSettingLiveDataValueEPISODELIST != 0) ? View.VISIBLE : View.GONE;
                }
        }
        // 0x308 combines a bookmark LiveData change (0x8), a new scrapViewModel (0x100) and
        // invalidateAll.
        if ((dirtyFlags & 0x308L) != 0) {

                if (scrapViewModel != null) {
                    // read scrapViewModel.currentPagesBookmarkLiveData
                    viewModelCurrentPagesBookmarkLiveData = scrapViewModel.getCurrentPagesBookmarkLiveData();
                }
                updateLiveDataRegistration(3, viewModelCurrentPagesBookmarkLiveData);

                if (viewModelCurrentPagesBookmarkLiveData != null) {
                    // read scrapViewModel.currentPagesBookmarkLiveData.getValue()
                    viewModelCurrentPagesBookmarkLiveDataValue = viewModelCurrentPagesBookmarkLiveData.getValue();
                }

                if (viewModelCurrentPagesBookmarkLiveDataValue != null) {
                    // read scrapViewModel.currentPagesBookmarkLiveData.getValue().isEmpty()
                    viewModelCurrentPagesBookmarkLiveDataValueIsEmpty = viewModelCurrentPagesBookmarkLiveDataValue.isEmpty();
                }

                // After the negation the variable means the list is non-empty, and that is what
                // setBookmarkChecked receives; for example, one stored page entry gives isEmpty
                // false and a checked bookmark.
                viewModelCurrentPagesBookmarkLiveDataValueIsEmpty = !viewModelCurrentPagesBookmarkLiveDataValueIsEmpty;
        }
        // View updates use the same masks as the reads above, so each view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.layoutViewerEpisodeList.setVisibility(viewModelSelectedToolbarSettingLiveDataValueEPISODELIST);
            this.layoutViewerSettings.getRoot().setVisibility(viewModelSelectedToolbarSettingLiveDataValueVIEWERSETTINGViewInt1ViewInt2);
            // The toolbar receives the raw enum, which may be null, not the visibility ints.
            this.layoutViewerToolbar.setSelectedMenu(viewModelSelectedToolbarSettingLiveDataValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Only a new settingsViewModel or invalidateAll (0x280) passes the view model into the
            // included layout.
            this.layoutViewerSettings.setViewModel(settingsViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.layoutViewerToolbar.setBookmarkChecked(viewModelCurrentPagesBookmarkLiveDataValueIsEmpty);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.layoutViewerToolbar.setCurrentSubTitle(viewModelCurrentSubTitle);
            this.layoutViewerToolbar.setCurrentTitle(viewModelCurrentTitle);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The scrap and settings buttons share one value, so both are enabled together while
            // the end view is not showing.
            this.layoutViewerToolbar.setScrapEnable(viewModelShowingEndView);
            this.layoutViewerToolbar.setSettingEnable(viewModelShowingEndView);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.layoutViewerToolbar.setShowNewDotSettings(viewModelShowNewDotSettingsValue);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        ViewDataBinding.executeBindingsOn(layoutViewerSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewerViewModel.contentsViewUiState
        flag 1 (0x2L): settingsViewModel.showNewDotSettings
        flag 2 (0x4L): layoutViewerSettings
        flag 3 (0x8L): scrapViewModel.currentPagesBookmarkLiveData
        flag 4 (0x10L): settingsViewModel.isShowingEndView()
        flag 5 (0x20L): settingsViewModel.selectedToolbarSettingLiveData
        flag 6 (0x40L): viewerViewModel
        flag 7 (0x80L): settingsViewModel
        flag 8 (0x100L): scrapViewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): selectedToolbarSettingLiveData value != EPISODE_LIST
        flag 11 (0x800L): selectedToolbarSettingLiveData value == EPISODE_LIST
        flag 12 (0x1000L): selectedToolbarSettingLiveData value != VIEWER_SETTING
        flag 13 (0x2000L): selectedToolbarSettingLiveData value == VIEWER_SETTING
    flag mapping end*/
}
