/*
 * Binds the novel viewer settings layout to a NovelViewerSettingsViewModel. The constructor maps
 * the inflated view tree into a 30-slot array, keeps the plain views and eight included child
 * bindings, and requests a first full pass. Each observed LiveData and each included binding has a
 * local field id. When one of them reports a change, onFieldChange sets that id's bit in
 * mDirtyFlags and the base class schedules executeBindings. executeBindings takes and clears the
 * bits, re-reads only the LiveData whose bits are dirty, re-registers those observers, writes the
 * values into the level views and switches, then runs the included bindings; mDirtyFlags writes
 * are synchronized on this.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.VerticalScrollNotifiableScrollView;
import com.naver.series.domain.viewer.model.NovelViewerSettableScales;
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView;
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings;
import com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.ui.novel.model.NovelViewerPreset;
import com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * fields such as levelFontScale, settingsContainer, the switch views and the included bindings are
 * inherited and are filled by the super constructor call from slots of the bindings array.
 */
public class LayoutNovelViewerSettingsBindingImpl extends LayoutNovelViewerSettingsBinding  {

    /**
     * for each parent slot, records which layout is included there and into which slot of the
     * bindings array its child binding goes; mapBindings reads this while walking the view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * maps view ids to array slots for views that are located by id instead of by tag; only
     * setting_layout is listed, and it lands in slot 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the bindings array and matches the count passed to mapBindings; slots
        // 21 to 28 receive the included bindings and slot 29 receives setting_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // the scroll guide layout is included directly under the root view in slot 0, and its
        // binding is stored in slot 28, which the constructor casts to
        // LayoutNovelViewerSettingsScrollGuideBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_novel_viewer_settings_scroll_guide"},
            new int[] {28},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_scroll_guide});
        // the other includes each sit inside their own container slot; for example the brightness
        // layout is a child of the FrameLayout in slot 2, and its binding goes to slot 21.
        sIncludes.setIncludes(2, 
            new String[] {"layout_novel_viewer_settings_brightness"},
            new int[] {21},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_brightness});
        sIncludes.setIncludes(3, 
            new String[] {"layout_novel_viewer_settings_theme"},
            new int[] {22},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_theme});
        sIncludes.setIncludes(4, 
            new String[] {"layout_novel_viewer_settings_preset"},
            new int[] {23},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_preset});
        sIncludes.setIncludes(5, 
            new String[] {"layout_novel_viewer_settings_font"},
            new int[] {24},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_font});
        sIncludes.setIncludes(10, 
            new String[] {"layout_novel_viewer_settings_text_align"},
            new int[] {25},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_text_align});
        sIncludes.setIncludes(11, 
            new String[] {"layout_novel_viewer_settings_effect"},
            new int[] {26},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_effect});
        sIncludes.setIncludes(20, 
            new String[] {"layout_viewer_settings_reset"},
            new int[] {27},
            new int[] {com.naver.series.R.layout.layout_viewer_settings_reset});
        sViewsWithIds = new SparseIntArray();
        // the super constructor receives this slot 29 entry as a plain View.
        sViewsWithIds.put(com.naver.series.R.id.setting_layout, 29);
    }
    /**
     * single listener instance that executeBindings creates on first use and then re-points at the
     * current view model on each pass that touches the view model, instead of allocating a new one
     * every time.
     */
    private Function0Impl viewModelHideScrollGuideFunction0;
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * root view of the layout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    private final FrameLayout mboundView11;
    /**
     * plain view in slot 16 whose visibility follows the is_tablet resource on each full pass.
     */
    @NonNull
    private final View mboundView16;
    /**
     * the FrameLayouts in slots 2, 3, 4, 5, 10, 11 and 20 are the parents named in sIncludes for
     * the brightness, theme, preset, font, text align, effect and reset includes.
     */
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView20;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView5;

    /**
     * mapBindings walks root and fills a 30-entry array using sIncludes and sViewsWithIds; the
     * private constructor then moves those entries into fields.
     */
    public LayoutNovelViewerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of local field ids, matching cases 0 to 28 in onFieldChange; the slot
        // numbers cast here, those in sIncludes and the parent's parameter order must be changed
        // together, or views land in the wrong fields.
        super(bindingComponent, root, 29
            , null
            , (LayoutNovelViewerSettingsScrollGuideBinding) bindings[28]
            , (LayoutNovelViewerSettingsBrightnessBinding) bindings[21]
            , (LayoutNovelViewerSettingsEffectBinding) bindings[26]
            , (LayoutNovelViewerSettingsFontBinding) bindings[24]
            , (LayoutNovelViewerSettingsPresetBinding) bindings[23]
            , (LayoutNovelViewerSettingsTextAlignBinding) bindings[25]
            , (LayoutNovelViewerSettingsThemeBinding) bindings[22]
            , (NovelViewerSettingsLevelView) bindings[6]
            , (NovelViewerSettingsLevelView) bindings[8]
            , (NovelViewerSettingsLevelView) bindings[7]
            , (NovelViewerSettingsLevelView) bindings[9]
            , (View) bindings[29]
            , (VerticalScrollNotifiableScrollView) bindings[1]
            , (LayoutViewerSettingsResetBinding) bindings[27]
            , (ViewerSettingSwitchView) bindings[18]
            , (ViewerSettingSwitchView) bindings[17]
            , (ViewerSettingSwitchView) bindings[15]
            , (ViewerSettingSwitchView) bindings[14]
            , (ViewerSettingSwitchView) bindings[19]
            , (ViewerSettingSwitchView) bindings[13]
            , (ViewerSettingSwitchView) bindings[12]
            );
        // links each included binding to this one as its container, so their own rebind requests
        // are routed through this binding; settingsReset gets the same treatment further down.
        setContainedBinding(this.layoutNovelViewerSettingsScrollGuide);
        setContainedBinding(this.layoutViewerBrightness);
        setContainedBinding(this.layoutViewerEffect);
        setContainedBinding(this.layoutViewerFont);
        setContainedBinding(this.layoutViewerPreset);
        setContainedBinding(this.layoutViewerSettingsTextAlign);
        setContainedBinding(this.layoutViewerTheme);
        // clears the tags that marked these views during mapping, so the views carry no leftover
        // tag values.
        this.levelFontScale.setTag(null);
        this.levelHorizontalPadding.setTag(null);
        this.levelLineSpaceScale.setTag(null);
        this.levelVerticalPadding.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // settingsContainer is the scroll view from slot 1; executeBindings later gives it the
        // listener that hides the scroll guide.
        this.settingsContainer.setTag(null);
        setContainedBinding(this.settingsReset);
        this.switchViewerCoverPageHide.setTag(null);
        this.switchViewerFontScaleByGesture.setTag(null);
        this.switchViewerLandscapePageSpread.setTag(null);
        this.switchViewerOrientationFix.setTag(null);
        this.switchViewerPreviewComment.setTag(null);
        this.switchViewerStatusBar.setTag(null);
        this.switchViewerVolumeKey.setTag(null);
        // stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * every mask tested in executeBindings includes bit 0x40000000, so setting that one bit makes
     * the next pass recompute and rewrite every binding; each included binding is invalidated too,
     * before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // plain assignment, not OR, so any bits pending at this moment are replaced; this
                // loses nothing because the full bit already covers them.
                mDirtyFlags = 0x40000000L;
        }
        layoutViewerBrightness.invalidateAll();
        layoutViewerTheme.invalidateAll();
        layoutViewerPreset.invalidateAll();
        layoutViewerFont.invalidateAll();
        layoutViewerSettingsTextAlign.invalidateAll();
        layoutViewerEffect.invalidateAll();
        settingsReset.invalidateAll();
        layoutNovelViewerSettingsScrollGuide.invalidateAll();
        requestRebind();
    }

    /**
     * reports true if this binding has any dirty bit or any of the eight included bindings has
     * pending work; the checks stop at the first true.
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
        if (layoutViewerTheme.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerPreset.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerFont.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerSettingsTextAlign.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerEffect.hasPendingBindings()) {
            return true;
        }
        if (settingsReset.hasPendingBindings()) {
            return true;
        }
        if (layoutNovelViewerSettingsScrollGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * calls super first, then passes the same owner to every included binding so their
     * LiveData-backed bindings observe under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerBrightness.setLifecycleOwner(lifecycleOwner);
        layoutViewerTheme.setLifecycleOwner(lifecycleOwner);
        layoutViewerPreset.setLifecycleOwner(lifecycleOwner);
        layoutViewerFont.setLifecycleOwner(lifecycleOwner);
        layoutViewerSettingsTextAlign.setLifecycleOwner(lifecycleOwner);
        layoutViewerEffect.setLifecycleOwner(lifecycleOwner);
        settingsReset.setLifecycleOwner(lifecycleOwner);
        layoutNovelViewerSettingsScrollGuide.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 221 is the only variable id this binding accepts, and it is routed to setViewModel; any
     * other id returns false so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (221 == variableId) {
            setViewModel((NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * the field is written before bit 0x20000000 is set, so the pass that follows reads the new
     * view model. notifyPropertyChanged(221) informs listeners registered on this binding for that
     * property. Every LiveData mask includes the view model bit, so the next pass re-reads and
     * re-registers every view-model LiveData.
     */
    @Override
    public void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * routes a change from a registered source to its handler by local field id; each handler sets
     * bit 1 << id (for example id 5 sets 0x20, id 20 sets 0x100000). Ids 8, 10, 11, 18, 19, 21, 26
     * and 27 are included bindings; the rest are LiveData registered in executeBindings, and the
     * cast must match what was registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCoverPageHiddenChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onLandscapePageSpreadChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onShowNewDotFontScaleByGestureChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onFontScaleByGestureChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onPreviewCommentChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onSelectedFontScaleLevelChanged((LiveData<Integer>) object, fieldId);
            case 6 :
                return onSelectedVerticalPaddingLevelChanged((LiveData<Integer>) object, fieldId);
            case 7 :
                return onShowScrollGuideChanged((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onTextAlignChanged((LayoutNovelViewerSettingsTextAlignBinding) object, fieldId);
            case 9 :
                return onSelectedHorizontalPaddingLevelChanged((LiveData<Integer>) object, fieldId);
            case 10 :
                return onFontChanged((LayoutNovelViewerSettingsFontBinding) object, fieldId);
            case 11 :
                return onScrollGuideChanged((LayoutNovelViewerSettingsScrollGuideBinding) object, fieldId);
            case 12 :
                return onVolumeKeyMoveChanged((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onSelectedLineSpaceScaleLevelChanged((LiveData<Integer>) object, fieldId);
            case 14 :
                return onSelectedPresetChanged((LiveData<NovelViewerPreset>) object, fieldId);
            case 15 :
                return onShowNewDotPreviewCommentChanged((LiveData<Boolean>) object, fieldId);
            case 16 :
                return onSettableFontScalesChanged((LiveData<NovelViewerSettableScales<Float>>) object, fieldId);
            case 17 :
                return onSettableHorizontalPaddingsChanged((LiveData<NovelViewerSettableScales<Integer>>) object, fieldId);
            case 18 :
                return onResetChanged((LayoutViewerSettingsResetBinding) object, fieldId);
            case 19 :
                return onThemeChanged((LayoutNovelViewerSettingsThemeBinding) object, fieldId);
            case 20 :
                return onScreenOrientationChanged((LiveData<Integer>) object, fieldId);
            case 21 :
                return onEffectChanged((LayoutNovelViewerSettingsEffectBinding) object, fieldId);
            case 22 :
                return onStyleChanged((LiveData<NovelViewerStyleInSettingsUiModel>) object, fieldId);
            case 23 :
                return onStatusBarVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 24 :
                return onShowNewDotHideCoverChanged((LiveData<Boolean>) object, fieldId);
            case 25 :
                return onSettableVerticalPaddingsChanged((LiveData<NovelViewerSettableScales<Integer>>) object, fieldId);
            case 26 :
                return onPresetChanged((LayoutNovelViewerSettingsPresetBinding) object, fieldId);
            case 27 :
                return onBrightnessChanged((LayoutNovelViewerSettingsBrightnessBinding) object, fieldId);
            case 28 :
                return onSettableLineSpaceScalesChanged((LiveData<NovelViewerSettableScales<Float>>) object, fieldId);
        }
        // an id outside 0 to 28 is ignored; returning false means the base class requests no
        // rebind.
        return false;
    }
    /**
     * included scroll guide binding, id 11. Only field id 0 sets bit 0x800 and returns true, so a
     * rebind is requested; other field ids are ignored. The bit is outside every view-model mask,
     * so the pass it triggers re-reads nothing from the view model but still runs the included
     * bindings at the end.
     */
    private boolean onScrollGuideChanged(LayoutNovelViewerSettingsScrollGuideBinding ScrollGuide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included brightness binding, id 27, bit 0x8000000; same pattern as the scroll guide handler.
     */
    private boolean onBrightnessChanged(LayoutNovelViewerSettingsBrightnessBinding Brightness, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included effect binding, id 21, bit 0x200000.
     */
    private boolean onEffectChanged(LayoutNovelViewerSettingsEffectBinding Effect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included font binding, id 10, bit 0x400.
     */
    private boolean onFontChanged(LayoutNovelViewerSettingsFontBinding Font, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included preset binding, id 26, bit 0x4000000; this is separate from the selected-preset
     * LiveData, which uses id 14 and bit 0x4000.
     */
    private boolean onPresetChanged(LayoutNovelViewerSettingsPresetBinding Preset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included text align binding, id 8, bit 0x100.
     */
    private boolean onTextAlignChanged(LayoutNovelViewerSettingsTextAlignBinding TextAlign, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included theme binding, id 19, bit 0x80000.
     */
    private boolean onThemeChanged(LayoutNovelViewerSettingsThemeBinding Theme, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * included reset binding, id 18, bit 0x40000.
     */
    private boolean onResetChanged(LayoutViewerSettingsResetBinding Reset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * font-scale-by-gesture LiveData, id 3, bit 0x8; the next pass updates only the checked state
     * of switchViewerFontScaleByGesture.
     */
    private boolean onFontScaleByGestureChanged(LiveData<Boolean> FontScaleByGesture, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * cover-page-hidden LiveData, id 0, bit 0x1; drives the checked state of
     * switchViewerCoverPageHide.
     */
    private boolean onCoverPageHiddenChanged(LiveData<Boolean> CoverPageHidden, int fieldId) {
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
    /**
     * status-bar-visible LiveData, id 23, bit 0x800000; drives the checked state of
     * switchViewerStatusBar.
     */
    private boolean onStatusBarVisibleChanged(LiveData<Boolean> StatusBarVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * volume-key LiveData, id 12, bit 0x1000; drives only the checked state of
     * switchViewerVolumeKey, while its enabled state comes from the style LiveData.
     */
    private boolean onVolumeKeyMoveChanged(LiveData<Boolean> VolumeKeyMove, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * landscape-page-spread LiveData, id 1, bit 0x2; drives the checked state of
     * switchViewerLandscapePageSpread.
     */
    private boolean onLandscapePageSpreadChanged(LiveData<Boolean> LandscapePageSpread, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * preview-comment LiveData, id 4, bit 0x10; drives the checked state of
     * switchViewerPreviewComment.
     */
    private boolean onPreviewCommentChanged(LiveData<Boolean> PreviewComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * screen-orientation LiveData, id 20, bit 0x100000; the orientation-fix switch is derived from
     * it through a non-null and non-negative test.
     */
    private boolean onScreenOrientationChanged(LiveData<Integer> ScreenOrientation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selected font scale level, id 5, bit 0x20; sets the current level of levelFontScale.
     */
    private boolean onSelectedFontScaleLevelChanged(LiveData<Integer> SelectedFontScaleLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selected horizontal padding level, id 9, bit 0x200; sets the current level of
     * levelHorizontalPadding.
     */
    private boolean onSelectedHorizontalPaddingLevelChanged(LiveData<Integer> SelectedHorizontalPaddingLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selected line space level, id 13, bit 0x2000; sets the current level of levelLineSpaceScale.
     */
    private boolean onSelectedLineSpaceScaleLevelChanged(LiveData<Integer> SelectedLineSpaceScaleLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selected preset, id 14, bit 0x4000; only whether its value is null is used, and that feeds
     * all four level views.
     */
    private boolean onSelectedPresetChanged(LiveData<NovelViewerPreset> SelectedPreset, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * selected vertical padding level, id 6, bit 0x40; sets the current level of
     * levelVerticalPadding.
     */
    private boolean onSelectedVerticalPaddingLevelChanged(LiveData<Integer> SelectedVerticalPaddingLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * settable font scales, id 16, bit 0x10000; supplies the min and max levels of levelFontScale.
     */
    private boolean onSettableFontScalesChanged(LiveData<NovelViewerSettableScales<Float>> SettableFontScales, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * settable horizontal paddings, id 17, bit 0x20000; supplies the min and max levels of
     * levelHorizontalPadding.
     */
    private boolean onSettableHorizontalPaddingsChanged(LiveData<NovelViewerSettableScales<Integer>> SettableHorizontalPaddings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * settable line space scales, id 28, bit 0x10000000; this highest local bit is why its mask in
     * executeBindings is 0x70000000.
     */
    private boolean onSettableLineSpaceScalesChanged(LiveData<NovelViewerSettableScales<Float>> SettableLineSpaceScales, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * settable vertical paddings, id 25, bit 0x2000000; supplies the min and max levels of
     * levelVerticalPadding.
     */
    private boolean onSettableVerticalPaddingsChanged(LiveData<NovelViewerSettableScales<Integer>> SettableVerticalPaddings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * new-dot flag for the font gesture switch, id 2, bit 0x4; kept apart from the switch's
     * checked state, id 3.
     */
    private boolean onShowNewDotFontScaleByGestureChanged(LiveData<Boolean> ShowNewDotFontScaleByGesture, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * new-dot flag for the cover-hide switch, id 24, bit 0x1000000.
     */
    private boolean onShowNewDotHideCoverChanged(LiveData<Boolean> ShowNewDotHideCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * new-dot flag for the preview-comment switch, id 15, bit 0x8000.
     */
    private boolean onShowNewDotPreviewCommentChanged(LiveData<Boolean> ShowNewDotPreviewComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * show-scroll-guide LiveData, id 7, bit 0x80; drives the visibility of the included scroll
     * guide's root.
     */
    private boolean onShowScrollGuideChanged(LiveData<Boolean> ShowScrollGuide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * style LiveData, id 22, bit 0x400000; its viewer type decides whether the landscape spread
     * and volume key switches are enabled.
     */
    private boolean onStyleChanged(LiveData<NovelViewerStyleInSettingsUiModel> Style, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * works in two phases: it first reads every dirty source into locals and registers its
     * observer, then writes the views, testing the same masks again. The included bindings run
     * last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // taking and clearing the bits under the lock means a change that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost; the rest of the
            // method works on the local copy only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read once for the whole pass; with a null view model, every local below keeps its
        // default of false, 0 or null.
        NovelViewerSettingsViewModel viewModel = this.viewModel;
        Integer viewModelScreenOrientationValue = null;
        boolean viewModelScreenOrientationSet = false;
        boolean viewModelCoverPageHidden = false;
        boolean viewModelLandscapePageSpread = false;
        boolean viewModelShowNewDotFontScaleByGesture = false;
        boolean viewModelFontScaleByGesture = false;
        boolean viewModelPreviewComment = false;
        int viewModelSelectedFontScaleLevel = 0;
        Function0Impl viewModelHideScrollGuide = null;
        int viewModelSelectedVerticalPaddingLevel = 0;
        int scrollGuideVisibility = 0;
        int viewModelSelectedHorizontalPaddingLevel = 0;
        boolean viewModelVolumeKeyMove = false;
        int viewModelSelectedLineSpaceScaleLevel = 0;
        boolean viewModelPresetSelected = false;
        boolean viewModelShowNewDotPreviewComment = false;
        int viewModelSettableFontScalesMaxLevel = 0;
        int viewModelSettableFontScalesMinLevel = 0;
        int viewModelSettableHorizontalPaddingsMaxLevel = 0;
        int viewModelSettableHorizontalPaddingsMinLevel = 0;
        boolean viewModelNotScrollViewerType = false;
        boolean viewModelStatusBarVisible = false;
        boolean viewModelShowNewDotHideCover = false;
        int viewModelSettableVerticalPaddingsMaxLevel = 0;
        int viewModelSettableVerticalPaddingsMinLevel = 0;
        int viewModelSettableLineSpaceScalesMaxLevel = 0;
        int viewModelSettableLineSpaceScalesMinLevel = 0;

        // 0x73d3f2ff covers the view model bit, the full bit and every LiveData bit, but not the
        // eight included-binding bits (8, 10, 11, 18, 19, 21, 26, 27), so a pass caused only by an
        // included binding skips all view-model reads.
        if ((dirtyFlags & 0x73d3f2ffL) != 0) {

            // each block runs when its own bit, the view model bit 0x20000000 or the full bit
            // 0x40000000 is set; here the own bit is 0x1.
            if ((dirtyFlags & 0x60000001L) != 0) {
                    LiveData<Boolean> viewModelCoverPageHiddenLiveData = null;
                    if (viewModel != null) {
                        viewModelCoverPageHiddenLiveData = viewModel.isCoverPageHiddenLiveData();
                    }
                    // registers this binding as observer of the LiveData under local id 0,
                    // replacing whatever was registered under that id. Passing null drops the old
                    // registration, so a replaced or cleared view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelCoverPageHiddenLiveData);
                    // safeUnbox turns a null value into false, so a LiveData with no value yet
                    // shows the switch unchecked.
                    viewModelCoverPageHidden = ViewDataBinding.safeUnbox(viewModelCoverPageHiddenLiveData != null ? viewModelCoverPageHiddenLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                    LiveData<Boolean> viewModelLandscapePageSpreadLiveData = null;
                    if (viewModel != null) {
                        viewModelLandscapePageSpreadLiveData = viewModel.getLandscapePageSpreadLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelLandscapePageSpreadLiveData);
                    viewModelLandscapePageSpread = ViewDataBinding.safeUnbox(viewModelLandscapePageSpreadLiveData != null ? viewModelLandscapePageSpreadLiveData.getValue() : null);
            }
            // bit 0x4; the same read, register and unbox steps as the block above, under local id
            // 2.
            if ((dirtyFlags & 0x60000004L) != 0) {
                    LiveData<Boolean> viewModelShowNewDotFontScaleByGestureLiveData = null;
                    if (viewModel != null) {
                        viewModelShowNewDotFontScaleByGestureLiveData = viewModel.getShowNewDotFontScaleByGesture();
                    }
                    updateLiveDataRegistration(2, viewModelShowNewDotFontScaleByGestureLiveData);
                    viewModelShowNewDotFontScaleByGesture = ViewDataBinding.safeUnbox(viewModelShowNewDotFontScaleByGestureLiveData != null ? viewModelShowNewDotFontScaleByGestureLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000008L) != 0) {
                    LiveData<Boolean> viewModelFontScaleByGestureLiveData = null;
                    if (viewModel != null) {
                        viewModelFontScaleByGestureLiveData = viewModel.getFontScaleByGestureLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelFontScaleByGestureLiveData);
                    viewModelFontScaleByGesture = ViewDataBinding.safeUnbox(viewModelFontScaleByGestureLiveData != null ? viewModelFontScaleByGestureLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                    LiveData<Boolean> viewModelPreviewCommentLiveData = null;
                    if (viewModel != null) {
                        viewModelPreviewCommentLiveData = viewModel.getPreviewCommentLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPreviewCommentLiveData);
                    viewModelPreviewComment = ViewDataBinding.safeUnbox(viewModelPreviewCommentLiveData != null ? viewModelPreviewCommentLiveData.getValue() : null);
            }
            // levels unbox to 0 when the LiveData holds no value.
            if ((dirtyFlags & 0x60000020L) != 0) {
                    LiveData<Integer> viewModelSelectedFontScaleLevelLiveData = null;
                    if (viewModel != null) {
                        viewModelSelectedFontScaleLevelLiveData = viewModel.getSelectedFontScaleLevelLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedFontScaleLevelLiveData);
                    viewModelSelectedFontScaleLevel = ViewDataBinding.safeUnbox(viewModelSelectedFontScaleLevelLiveData != null ? viewModelSelectedFontScaleLevelLiveData.getValue() : null);
            }
            // the listener depends only on the view model itself, so only bits 0x20000000 and
            // 0x40000000 rebuild it; with a null view model viewModelHideScrollGuide stays null
            // and the container later receives a null listener.
            if ((dirtyFlags & 0x60000000L) != 0 && viewModel != null) {
                // the scroll listener instance is reused across rebinds
                Function0Impl hideScrollGuideFunction0 = viewModelHideScrollGuideFunction0;
                if (hideScrollGuideFunction0 == null) {
                    hideScrollGuideFunction0 = new Function0Impl();
                    viewModelHideScrollGuideFunction0 = hideScrollGuideFunction0;
                }
                // setValue returns the shared instance because viewModel is non-null here, so the
                // same object stays attached across rebinds.
                viewModelHideScrollGuide = hideScrollGuideFunction0.setValue(viewModel);
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                    LiveData<Integer> viewModelSelectedVerticalPaddingLevelLiveData = null;
                    if (viewModel != null) {
                        viewModelSelectedVerticalPaddingLevelLiveData = viewModel.getSelectedVerticalPaddingLevelLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelSelectedVerticalPaddingLevelLiveData);
                    viewModelSelectedVerticalPaddingLevel = ViewDataBinding.safeUnbox(viewModelSelectedVerticalPaddingLevelLiveData != null ? viewModelSelectedVerticalPaddingLevelLiveData.getValue() : null);
            }
            // the mask is kept in a local because the branch below records which case was taken.
            long showScrollGuideFlags = dirtyFlags & 0x60000080L;
            if (showScrollGuideFlags != 0) {
                    LiveData<Boolean> viewModelShowScrollGuideLiveData = null;
                    if (viewModel != null) {
                        viewModelShowScrollGuideLiveData = viewModel.getShowScrollGuideLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelShowScrollGuideLiveData);
                    boolean viewModelShowScrollGuide = ViewDataBinding.safeUnbox(viewModelShowScrollGuideLiveData != null ? viewModelShowScrollGuideLiveData.getValue() : null);
                if (showScrollGuideFlags != 0) {
                    // the marker bits 0x400000000 and 0x200000000 exist only in the local copy;
                    // they lie above bit 30, so they never reach mDirtyFlags.
                    if (viewModelShowScrollGuide) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // example: true gives VISIBLE; false, or null unboxed to false, gives GONE, which
                // removes the guide from layout.
                scrollGuideVisibility = viewModelShowScrollGuide ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x60000200L) != 0) {
                    LiveData<Integer> viewModelSelectedHorizontalPaddingLevelLiveData = null;
                    if (viewModel != null) {
                        viewModelSelectedHorizontalPaddingLevelLiveData = viewModel.getSelectedHorizontalPaddingLevelLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelSelectedHorizontalPaddingLevelLiveData);
                    viewModelSelectedHorizontalPaddingLevel = ViewDataBinding.safeUnbox(viewModelSelectedHorizontalPaddingLevelLiveData != null ? viewModelSelectedHorizontalPaddingLevelLiveData.getValue() : null);
            }
            // bit 0x1000, local id 12.
            if ((dirtyFlags & 0x60001000L) != 0) {
                    LiveData<Boolean> viewModelIsVolumeKeyMoveLiveData = null;
                    if (viewModel != null) {
                        viewModelIsVolumeKeyMoveLiveData = viewModel.isVolumeKeyMoveLiveData();
                    }
                    updateLiveDataRegistration(12, viewModelIsVolumeKeyMoveLiveData);
                    viewModelVolumeKeyMove = ViewDataBinding.safeUnbox(viewModelIsVolumeKeyMoveLiveData != null ? viewModelIsVolumeKeyMoveLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                    LiveData<Integer> viewModelSelectedLineSpaceScaleLevelLiveData = null;
                    if (viewModel != null) {
                        viewModelSelectedLineSpaceScaleLevelLiveData = viewModel.getSelectedLineSpaceScaleLevelLiveData();
                    }
                    updateLiveDataRegistration(13, viewModelSelectedLineSpaceScaleLevelLiveData);
                    viewModelSelectedLineSpaceScaleLevel = ViewDataBinding.safeUnbox(viewModelSelectedLineSpaceScaleLevelLiveData != null ? viewModelSelectedLineSpaceScaleLevelLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60004000L) != 0) {
                    LiveData<NovelViewerPreset> viewModelSelectedPresetLiveData = null;
                    if (viewModel != null) {
                        viewModelSelectedPresetLiveData = viewModel.getSelectedPresetLiveData();
                    }
                    updateLiveDataRegistration(14, viewModelSelectedPresetLiveData);
                    // true whenever the preset LiveData holds any non-null value; the preset
                    // itself is not read. A null view model or an empty LiveData gives false.
                    viewModelPresetSelected = (viewModelSelectedPresetLiveData != null ? viewModelSelectedPresetLiveData.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                    LiveData<Boolean> viewModelShowNewDotPreviewCommentLiveData = null;
                    if (viewModel != null) {
                        viewModelShowNewDotPreviewCommentLiveData = viewModel.getShowNewDotPreviewComment();
                    }
                    updateLiveDataRegistration(15, viewModelShowNewDotPreviewCommentLiveData);
                    viewModelShowNewDotPreviewComment = ViewDataBinding.safeUnbox(viewModelShowNewDotPreviewCommentLiveData != null ? viewModelShowNewDotPreviewCommentLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60010000L) != 0) {
                    LiveData<NovelViewerSettableScales<Float>> viewModelSettableFontScalesLiveData = null;
                    if (viewModel != null) {
                        viewModelSettableFontScalesLiveData = viewModel.getSettableFontScalesLiveData();
                    }
                    updateLiveDataRegistration(16, viewModelSettableFontScalesLiveData);
                    NovelViewerSettableScales<Float> viewModelSettableFontScalesLiveDataValue = null;
                    if (viewModelSettableFontScalesLiveData != null) {
                        viewModelSettableFontScalesLiveDataValue = viewModelSettableFontScalesLiveData.getValue();
                    }
                    // when the scales value is null, both min and max stay 0, and levelFontScale
                    // receives 0 for each.
                    if (viewModelSettableFontScalesLiveDataValue != null) {
                        viewModelSettableFontScalesMaxLevel = viewModelSettableFontScalesLiveDataValue.getMaxLevel();
                        viewModelSettableFontScalesMinLevel = viewModelSettableFontScalesLiveDataValue.getMinLevel();
                    }
            }
            if ((dirtyFlags & 0x60020000L) != 0) {
                    LiveData<NovelViewerSettableScales<Integer>> viewModelSettableHorizontalPaddingsLiveData = null;
                    if (viewModel != null) {
                        viewModelSettableHorizontalPaddingsLiveData = viewModel.getSettableHorizontalPaddingsLiveData();
                    }
                    updateLiveDataRegistration(17, viewModelSettableHorizontalPaddingsLiveData);
                    NovelViewerSettableScales<Integer> viewModelSettableHorizontalPaddingsLiveDataValue = null;
                    if (viewModelSettableHorizontalPaddingsLiveData != null) {
                        viewModelSettableHorizontalPaddingsLiveDataValue = viewModelSettableHorizontalPaddingsLiveData.getValue();
                    }
                    // min is read before max here, but in the write phase all four level views set
                    // max first and min second.
                    if (viewModelSettableHorizontalPaddingsLiveDataValue != null) {
                        viewModelSettableHorizontalPaddingsMinLevel = viewModelSettableHorizontalPaddingsLiveDataValue.getMinLevel();
                        viewModelSettableHorizontalPaddingsMaxLevel = viewModelSettableHorizontalPaddingsLiveDataValue.getMaxLevel();
                    }
            }
            // the orientation is kept as a boxed Integer so that null (not set) can be told apart
            // from a negative number.
            long screenOrientationFlags = dirtyFlags & 0x60100000L;
            if (screenOrientationFlags != 0) {
                    LiveData<Integer> viewModelScreenOrientationLiveData = null;
                    if (viewModel != null) {
                        viewModelScreenOrientationLiveData = viewModel.getScreenOrientationLiveData();
                    }
                    updateLiveDataRegistration(20, viewModelScreenOrientationLiveData);
                    if (viewModelScreenOrientationLiveData != null) {
                        viewModelScreenOrientationValue = viewModelScreenOrientationLiveData.getValue();
                    }
                    viewModelScreenOrientationSet = viewModelScreenOrientationValue != null;
                if (screenOrientationFlags != 0) {
                    // 0x100000000 marks a non-null value and 0x80000000 marks null; only the first
                    // is read later, where it gates the non-negative test.
                    if (viewModelScreenOrientationSet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x60400000L) != 0) {
                    LiveData<NovelViewerStyleInSettingsUiModel> viewModelStyleLiveData = null;
                    if (viewModel != null) {
                        viewModelStyleLiveData = viewModel.getStyleLiveData();
                    }
                    updateLiveDataRegistration(22, viewModelStyleLiveData);
                    NovelViewerStyleInSettingsUiModel viewModelStyleLiveDataValue = null;
                    if (viewModelStyleLiveData != null) {
                        viewModelStyleLiveDataValue = viewModelStyleLiveData.getValue();
                    }
                    // example: a null style, or a null viewer type, compares null != SCROLL and
                    // gives true, so the dependent switches stay enabled; only a style whose
                    // viewer type is SCROLL gives false.
                    viewModelNotScrollViewerType = (viewModelStyleLiveDataValue != null ? viewModelStyleLiveDataValue.getViewerType() : null) != NovelViewerSelectedSettings.ViewerType.SCROLL;
            }
            if ((dirtyFlags & 0x60800000L) != 0) {
                    LiveData<Boolean> viewModelIsStatusBarVisibleLiveData = null;
                    if (viewModel != null) {
                        viewModelIsStatusBarVisibleLiveData = viewModel.isStatusBarVisibleLiveData();
                    }
                    updateLiveDataRegistration(23, viewModelIsStatusBarVisibleLiveData);
                    viewModelStatusBarVisible = ViewDataBinding.safeUnbox(viewModelIsStatusBarVisibleLiveData != null ? viewModelIsStatusBarVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                    LiveData<Boolean> viewModelShowNewDotHideCoverLiveData = null;
                    if (viewModel != null) {
                        viewModelShowNewDotHideCoverLiveData = viewModel.getShowNewDotHideCover();
                    }
                    updateLiveDataRegistration(24, viewModelShowNewDotHideCoverLiveData);
                    viewModelShowNewDotHideCover = ViewDataBinding.safeUnbox(viewModelShowNewDotHideCoverLiveData != null ? viewModelShowNewDotHideCoverLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                    LiveData<NovelViewerSettableScales<Integer>> viewModelSettableVerticalPaddingsLiveData = null;
                    if (viewModel != null) {
                        viewModelSettableVerticalPaddingsLiveData = viewModel.getSettableVerticalPaddingsLiveData();
                    }
                    updateLiveDataRegistration(25, viewModelSettableVerticalPaddingsLiveData);
                    NovelViewerSettableScales<Integer> viewModelSettableVerticalPaddingsLiveDataValue = null;
                    if (viewModelSettableVerticalPaddingsLiveData != null) {
                        viewModelSettableVerticalPaddingsLiveDataValue = viewModelSettableVerticalPaddingsLiveData.getValue();
                    }
                    if (viewModelSettableVerticalPaddingsLiveDataValue != null) {
                        viewModelSettableVerticalPaddingsMaxLevel = viewModelSettableVerticalPaddingsLiveDataValue.getMaxLevel();
                        viewModelSettableVerticalPaddingsMinLevel = viewModelSettableVerticalPaddingsLiveDataValue.getMinLevel();
                    }
            }
            // 0x70000000 combines the line-space-scales bit 0x10000000 with the view model and
            // full bits.
            if ((dirtyFlags & 0x70000000L) != 0) {
                    LiveData<NovelViewerSettableScales<Float>> viewModelSettableLineSpaceScalesLiveData = null;
                    if (viewModel != null) {
                        viewModelSettableLineSpaceScalesLiveData = viewModel.getSettableLineSpaceScalesLiveData();
                    }
                    updateLiveDataRegistration(28, viewModelSettableLineSpaceScalesLiveData);
                    NovelViewerSettableScales<Float> viewModelSettableLineSpaceScalesLiveDataValue = null;
                    if (viewModelSettableLineSpaceScalesLiveData != null) {
                        viewModelSettableLineSpaceScalesLiveDataValue = viewModelSettableLineSpaceScalesLiveData.getValue();
                    }
                    if (viewModelSettableLineSpaceScalesLiveDataValue != null) {
                        viewModelSettableLineSpaceScalesMinLevel = viewModelSettableLineSpaceScalesLiveDataValue.getMinLevel();
                        viewModelSettableLineSpaceScalesMaxLevel = viewModelSettableLineSpaceScalesLiveDataValue.getMaxLevel();
                    }
            }
        }
        // the orientation counts as fixed when a non-negative orientation is set
        boolean viewModelScreenOrientationNonNegative = (dirtyFlags & 0x100000000L) != 0 && ViewDataBinding.safeUnbox(viewModelScreenOrientationValue) >= 0;
        // the orientation-fix switch is written only when the orientation, view model or full bit
        // is set.
        long orientationFixFlags = dirtyFlags & 0x60100000L;
        // example: value 1 sets the marker and 1 >= 0, so the switch is checked; value -1 leaves
        // it unchecked; null leaves set false, so it is unchecked. When the orientation bits are
        // clean, the false result is not written.
        boolean viewModelOrientationFixed = orientationFixFlags != 0 ? (viewModelScreenOrientationSet ? viewModelScreenOrientationNonNegative : false) : false;
        if ((dirtyFlags & 0x60000080L) != 0) {
            // visibility is applied to the root view of the included scroll guide binding, not to
            // a view of this layout.
            this.layoutNovelViewerSettingsScrollGuide.getRoot().setVisibility(scrollGuideVisibility);
        }
        if ((dirtyFlags & 0x60000000L) != 0) {
            // the brightness include receives the view model object directly rather than a
            // LiveData, so it is refreshed only when the view model or full bit is set.
            this.layoutViewerBrightness.setViewModel(viewModel);
            // gets null when the view model is null, which removes any earlier listener.
            this.settingsContainer.setOnScrollChangeListener(viewModelHideScrollGuide);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            // all four level views receive the same preset-selected flag.
            this.levelFontScale.setCheckedCurrentLevel(viewModelPresetSelected);
            this.levelHorizontalPadding.setCheckedCurrentLevel(viewModelPresetSelected);
            this.levelLineSpaceScale.setCheckedCurrentLevel(viewModelPresetSelected);
            this.levelVerticalPadding.setCheckedCurrentLevel(viewModelPresetSelected);
        }
        if ((dirtyFlags & 0x60000020L) != 0) {
            this.levelFontScale.setCurrentLevel(viewModelSelectedFontScaleLevel);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            // max is set before min, the same order used for the other three level views.
            this.levelFontScale.setMaxLevel(viewModelSettableFontScalesMaxLevel);
            this.levelFontScale.setMinLevel(viewModelSettableFontScalesMinLevel);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            this.levelHorizontalPadding.setCurrentLevel(viewModelSelectedHorizontalPaddingLevel);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            this.levelHorizontalPadding.setMaxLevel(viewModelSettableHorizontalPaddingsMaxLevel);
            this.levelHorizontalPadding.setMinLevel(viewModelSettableHorizontalPaddingsMinLevel);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            this.levelLineSpaceScale.setCurrentLevel(viewModelSelectedLineSpaceScaleLevel);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            this.levelLineSpaceScale.setMaxLevel(viewModelSettableLineSpaceScalesMaxLevel);
            this.levelLineSpaceScale.setMinLevel(viewModelSettableLineSpaceScalesMinLevel);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            this.levelVerticalPadding.setCurrentLevel(viewModelSelectedVerticalPaddingLevel);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            this.levelVerticalPadding.setMaxLevel(viewModelSettableVerticalPaddingsMaxLevel);
            this.levelVerticalPadding.setMinLevel(viewModelSettableVerticalPaddingsMinLevel);
        }
        // runs only on a full invalidation, because both values come from the is_tablet resource
        // rather than the view model; setViewModel alone does not re-run it.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // tablet-only views
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView16, this.mboundView16.getResources().getBoolean(com.naver.series.R.bool.is_tablet));
            ViewBindingAdapterKt.showHideDeprecated(this.switchViewerLandscapePageSpread, this.switchViewerLandscapePageSpread.getResources().getBoolean(com.naver.series.R.bool.is_tablet));
        }
        // the checked state and the new-dot flag of the cover switch come from separate bits, so
        // either one can update without the other.
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.switchViewerCoverPageHide.setCheckedValue(viewModelCoverPageHidden);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            this.switchViewerCoverPageHide.setShowNewDot(viewModelShowNewDotHideCover);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            this.switchViewerFontScaleByGesture.setCheckedValue(viewModelFontScaleByGesture);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            this.switchViewerFontScaleByGesture.setShowNewDot(viewModelShowNewDotFontScaleByGesture);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            // example: a style whose viewer type is SCROLL disables both the landscape spread
            // switch and the volume key switch; any other type, or a missing style, enables them.
            this.switchViewerLandscapePageSpread.setEnabled(viewModelNotScrollViewerType);
            this.switchViewerVolumeKey.setEnabled(viewModelNotScrollViewerType);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            this.switchViewerLandscapePageSpread.setCheckedValue(viewModelLandscapePageSpread);
        }
        // tests the mask captured before the switch value was derived, so it matches the condition
        // used to compute viewModelOrientationFixed.
        if (orientationFixFlags != 0) {
            this.switchViewerOrientationFix.setCheckedValue(viewModelOrientationFixed);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            this.switchViewerPreviewComment.setCheckedValue(viewModelPreviewComment);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.switchViewerPreviewComment.setShowNewDot(viewModelShowNewDotPreviewComment);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            this.switchViewerStatusBar.setCheckedValue(viewModelStatusBarVisible);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            this.switchViewerVolumeKey.setCheckedValue(viewModelVolumeKeyMove);
        }
        // each included binding runs its own pending work after this binding's views are written;
        // this also happens when the pass was triggered only by one of them.
        executeBindingsOn(layoutViewerBrightness);
        executeBindingsOn(layoutViewerTheme);
        executeBindingsOn(layoutViewerPreset);
        executeBindingsOn(layoutViewerFont);
        executeBindingsOn(layoutViewerSettingsTextAlign);
        executeBindingsOn(layoutViewerEffect);
        executeBindingsOn(settingsReset);
        executeBindingsOn(layoutNovelViewerSettingsScrollGuide);
    }

    // hides the scroll guide when the settings container is scrolled
    public static class Function0Impl implements Function0<Unit> {
        /**
         * view model that the listener calls into; executeBindings replaces it on each pass that
         * touches the view model.
         */
        private NovelViewerSettingsViewModel value;
        /**
         * returns this only when viewModel is non-null; a null return makes executeBindings
         * install no listener at all, rather than one whose value is null.
         */
        public Function0Impl setValue(NovelViewerSettingsViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            // called on scroll changes of the container; it needs value to be non-null, which
            // holds for any instance executeBindings attached, because it attaches only what
            // setValue returned.
            value.hideScrollGuide();
            // returns null where the Function0 signature expects Unit.
            return null;
        }
    }
}
