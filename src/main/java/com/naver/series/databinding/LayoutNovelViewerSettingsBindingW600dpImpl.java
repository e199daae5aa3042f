/*
 * Binds a novel viewer settings screen to a NovelViewerSettingsViewModel: eight included
 * sub-layout bindings, four level views, seven switch views, a scroll container and a divider. The
 * constructor maps the inflated views into slots and hands them to the superclass, which exposes
 * them as fields. LiveData change callbacks and setViewModel set bits in the shared mDirtyFlags
 * mask. executeBindings then takes a snapshot of that mask and clears it, re-reads only the
 * LiveData whose bits are set, re-registers observers under the same local ids, pushes the values
 * into the views and runs the included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach every included binding, so the whole screen rebinds and observes as
 * one unit.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every dirty bit checked below comes from the flag mapping at the end of the class. Bit 29 marks
 * a new view model and bit 30 marks a full invalidation, so most masks read as "this LiveData, the
 * view model or everything".
 */
public class LayoutNovelViewerSettingsBindingW600dpImpl extends LayoutNovelViewerSettingsBinding  {

    /**
     * Describes which slots receive included layouts. mapBindings uses it to inflate each
     * include's binding into the bindings array instead of storing a plain view there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding tag are found by resource id. Each id maps to the bindings-array slot
     * that receives the view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for 24 slots, matching the 24 passed to mapBindings, so slots
        // 0 to 23 are all addressable.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The root view in slot 0 holds one include, the scroll guide, whose binding lands in slot
        // 22 and reaches the superclass as the scroll guide field.
        sIncludes.setIncludes(0, 
            new String[] {"layout_novel_viewer_settings_scroll_guide"},
            new int[] {22},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_scroll_guide});
        // The view in slot 2 is passed to the superclass as settingLayout and hosts seven
        // includes. Their bindings fill slots 15 to 21 in the order of the name array, from
        // brightness through reset.
        sIncludes.setIncludes(2, 
            new String[] {"layout_novel_viewer_settings_brightness", "layout_novel_viewer_settings_theme", "layout_novel_viewer_settings_preset", "layout_novel_viewer_settings_font", "layout_novel_viewer_settings_text_align", "layout_novel_viewer_settings_effect", "layout_viewer_settings_reset"},
            new int[] {15, 16, 17, 18, 19, 20, 21},
            new int[] {com.naver.series.R.layout.layout_novel_viewer_settings_brightness,
                com.naver.series.R.layout.layout_novel_viewer_settings_theme,
                com.naver.series.R.layout.layout_novel_viewer_settings_preset,
                com.naver.series.R.layout.layout_novel_viewer_settings_font,
                com.naver.series.R.layout.layout_novel_viewer_settings_text_align,
                com.naver.series.R.layout.layout_novel_viewer_settings_effect,
                com.naver.series.R.layout.layout_viewer_settings_reset});
        // Only divider_center is located by id, into slot 23, which becomes the first View
        // argument of the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.divider_center, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 11 is an untyped view with no public field. Only the full-invalidation pass touches it,
     * driving its visibility from the is_tablet resource.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Holds one Function0Impl, created lazily in executeBindings and reused on later passes. The
     * scroll listener instance therefore stays the same while its target view model changes.
     */
    private Function0Impl scrollChangeListener;

    /**
     * Public entry point. mapBindings walks the inflated tree from root and returns a 24-slot
     * array of views and included bindings, laid out by sIncludes and sViewsWithIds. The private
     * constructor then casts out of that array.
     */
    public LayoutNovelViewerSettingsBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on the slot numbers: a wrong type in a slot fails with a
     * ClassCastException at construction, not later at bind time.
     */
    private LayoutNovelViewerSettingsBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 is the number of local observable ids, matching cases 0 to 28 in onFieldChange
        // and the ids passed to updateLiveDataRegistration. Raising the id range without raising
        // this count would leave the new ids without observer slots.
        super(bindingComponent, root, 29
            , (android.view.View) bindings[23]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding) bindings[22]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsBrightnessBinding) bindings[15]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsEffectBinding) bindings[20]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsFontBinding) bindings[18]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsPresetBinding) bindings[17]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsTextAlignBinding) bindings[19]
            , (com.naver.series.databinding.LayoutNovelViewerSettingsThemeBinding) bindings[16]
            , (com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView) bindings[3]
            , (com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView) bindings[5]
            , (com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView) bindings[4]
            , (com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.naver.series.common.widget.VerticalScrollNotifiableScrollView) bindings[1]
            , (com.naver.series.databinding.LayoutViewerSettingsResetBinding) bindings[21]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[13]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[12]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[10]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[9]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[14]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[8]
            , (com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView) bindings[7]
            );
        // Each included binding is registered as contained, so its lifecycle and pending state are
        // tied to this binding. The reset include is registered further down, after the plain
        // views.
        setContainedBinding(this.layoutNovelViewerSettingsScrollGuide);
        setContainedBinding(this.layoutViewerBrightness);
        setContainedBinding(this.layoutViewerEffect);
        setContainedBinding(this.layoutViewerFont);
        setContainedBinding(this.layoutViewerPreset);
        setContainedBinding(this.layoutViewerSettingsTextAlign);
        setContainedBinding(this.layoutViewerTheme);
        // Clearing the tag removes the marker that mapBindings used to find the view. After that
        // the view's tag is free for other use and a later pass will not map it again.
        this.levelFontScale.setTag(null);
        this.levelHorizontalPadding.setTag(null);
        this.levelLineSpaceScale.setTag(null);
        this.levelVerticalPadding.setTag(null);
        // The root ConstraintLayout from slot 0 is kept privately; no binding expression in this
        // class writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.settingLayout.setTag(null);
        this.settingsContainer.setTag(null);
        setContainedBinding(this.settingsReset);
        this.switchViewerCoverPageHide.setTag(null);
        this.switchViewerFontScaleByGesture.setTag(null);
        this.switchViewerLandscapePageSpread.setTag(null);
        this.switchViewerOrientationFix.setTag(null);
        this.switchViewerPreviewComment.setTag(null);
        this.switchViewerStatusBar.setTag(null);
        this.switchViewerVolumeKey.setTag(null);
        // Associates this binding with the root view. The binding can then be looked up from the
        // view hierarchy.
        setRootTag(root);
        // Sets bit 30 and requests the first rebind, so the first executeBindings pushes every
        // value, including the tablet-only visibility checks.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 30 and does not OR into it. Every mask in executeBindings
     * includes 0x40000000L, so this single bit is enough to rerun every block.
     */
    @Override
    public void invalidateAll() {
        // Locks on this because LiveData callbacks and setViewModel can write mDirtyFlags, and
        // executeBindings reads and clears it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
        }
        // Each included binding is invalidated too, so a full refresh repaints brightness, theme,
        // preset, font, alignment, effect, reset and scroll guide, not just this layout's own
        // views.
        layoutViewerBrightness.invalidateAll();
        layoutViewerTheme.invalidateAll();
        layoutViewerPreset.invalidateAll();
        layoutViewerFont.invalidateAll();
        layoutViewerSettingsTextAlign.invalidateAll();
        layoutViewerEffect.invalidateAll();
        settingsReset.invalidateAll();
        layoutNovelViewerSettingsScrollGuide.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work when this mask is non-zero or any included binding has its own pending
     * work, checking the includes in a fixed order and returning at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the mask check needs the lock. The included bindings guard their own state
            // inside their hasPendingBindings calls.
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
     * Accepts exactly one variable id, 221, which routes to setViewModel. The same id is sent with
     * notifyPropertyChanged when the view model changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast is unchecked by this method. Passing id 221 with an object that is not a
        // NovelViewerSettingsViewModel throws ClassCastException instead of returning false.
        if (221 == variableId) {
            setViewModel((com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that this binding has no such
            // variable, so the caller can report or try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. On the next pass every LiveData read then yields null, so switches bind to
     * false, levels to 0, and observers are re-registered against null.
     */
    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a pass triggered by the bit always
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 29 is included in every view-model mask, so the next pass re-reads all LiveData
            // from the new instance and moves each observer registration over to it.
            mDirtyFlags |= 0x20000000L;
        }
        // Notifies observers of this binding that variable 221 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each of the eight included bindings, after the superclass has applied
     * it here. LiveData observed inside the includes then follows the same lifecycle as this
     * layout's own observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
     * Receives change callbacks for observed objects by their local id. localFieldId is the same
     * number passed to updateLiveDataRegistration, and the handler's bit is 1 shifted left by that
     * id. For example, id 13 sets 0x2000L for the selected line-space level.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 8, 10, 11, 18, 19, 21, 26 and 27 are included bindings rather than LiveData. Their
        // bits lie outside the 0x73d3f2ffL mask in executeBindings, so a change there alone
        // recomputes none of this layout's values.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverPageHidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLandscapePageSpread((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowNewDotFontScaleByGesture((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFontScaleByGesture((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePreviewComment((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSelectedFontScaleLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSelectedVerticalPaddingLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeShowScrollGuide((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeLayoutTextAlign((com.naver.series.databinding.LayoutNovelViewerSettingsTextAlignBinding) object, fieldId);
            case 9 :
                return onChangeSelectedHorizontalPaddingLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeLayoutFont((com.naver.series.databinding.LayoutNovelViewerSettingsFontBinding) object, fieldId);
            case 11 :
                return onChangeLayoutScrollGuide((com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding) object, fieldId);
            case 12 :
                return onChangeVolumeKeyMove((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeSelectedLineSpaceScaleLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeSelectedPreset((androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerPreset>) object, fieldId);
            case 15 :
                return onChangeShowNewDotPreviewComment((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeSettableFontScales((androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>>) object, fieldId);
            case 17 :
                return onChangeSettableHorizontalPaddings((androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>>) object, fieldId);
            case 18 :
                return onChangeLayoutReset((com.naver.series.databinding.LayoutViewerSettingsResetBinding) object, fieldId);
            case 19 :
                return onChangeLayoutTheme((com.naver.series.databinding.LayoutNovelViewerSettingsThemeBinding) object, fieldId);
            case 20 :
                return onChangeScreenOrientation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeLayoutEffect((com.naver.series.databinding.LayoutNovelViewerSettingsEffectBinding) object, fieldId);
            case 22 :
                return onChangeStyle((androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel>) object, fieldId);
            case 23 :
                return onChangeStatusBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeShowNewDotHideCover((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeSettableVerticalPaddings((androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>>) object, fieldId);
            case 26 :
                return onChangeLayoutPreset((com.naver.series.databinding.LayoutNovelViewerSettingsPresetBinding) object, fieldId);
            case 27 :
                return onChangeLayoutBrightness((com.naver.series.databinding.LayoutNovelViewerSettingsBrightnessBinding) object, fieldId);
            case 28 :
                return onChangeSettableLineSpaceScales((androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>>) object, fieldId);
        }
        // An unknown local id is ignored, and returning false tells the superclass not to schedule
        // a rebind.
        return false;
    }
    /**
     * A fieldId of 0 signals a change of the whole observed value. That is the only case that
     * marks bit 0 dirty and returns true to request a rebind; any other fieldId is ignored.
     */
    private boolean onChangeCoverPageHidden(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandscapePageSpread(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNewDotFontScaleByGesture(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontScaleByGesture(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewComment(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedFontScaleLevel(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedVerticalPaddingLevel(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives both the visibility of the scroll guide include and the branch bits 33 and 34
     * that executeBindings records from the guide value.
     */
    private boolean onChangeShowScrollGuide(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler reacts to the text-align include as an observable, with the same fieldId 0
     * rule. Its bit 0x100L is not read by any view-model block in executeBindings.
     */
    private boolean onChangeLayoutTextAlign(com.naver.series.databinding.LayoutNovelViewerSettingsTextAlignBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedHorizontalPaddingLevel(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFont(com.naver.series.databinding.LayoutNovelViewerSettingsFontBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutScrollGuide(com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeKeyMove(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedLineSpaceScaleLevel(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The preset bit fans out to four views: its mask 0x60004000L updates the
     * checked-current-level state of all four level views at once.
     */
    private boolean onChangeSelectedPreset(androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerPreset> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNewDotPreviewComment(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 covers the whole settable font-scale range, so a new range object refreshes the
     * minimum and maximum level of the font-scale view together.
     */
    private boolean onChangeSettableFontScales(androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettableHorizontalPaddings(androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReset(com.naver.series.databinding.LayoutViewerSettingsResetBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTheme(com.naver.series.databinding.LayoutNovelViewerSettingsThemeBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 feeds the orientation-fixed switch. While that block runs, executeBindings also
     * records bit 31 or bit 32 depending on whether the orientation value is null.
     */
    private boolean onChangeScreenOrientation(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEffect(com.naver.series.databinding.LayoutNovelViewerSettingsEffectBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A style change re-evaluates the viewer type, which enables or disables both the landscape
     * page-spread switch and the volume-key switch.
     */
    private boolean onChangeStyle(androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNewDotHideCover(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettableVerticalPaddings(androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPreset(com.naver.series.databinding.LayoutNovelViewerSettingsPresetBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBrightness(com.naver.series.databinding.LayoutNovelViewerSettingsBrightnessBinding LayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the highest LiveData bit, 0x10000000L. Combined with bits 29 and 30 it gives the
     * 0x70000000L mask used for the line-space range.
     */
    private boolean onChangeSettableLineSpaceScales(androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots the dirty bits, reads the view model's LiveData whose
     * bits are set, renews each observer registration, converts values, writes only to the views
     * whose inputs changed, and finally lets each included binding run its own pass.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed atomically. A LiveData change that lands while views are
        // being written sets bits in the fresh mask and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a concurrent setViewModel cannot mix values
        // from two view models within this pass.
        com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
        // These defaults apply whenever a block is skipped or its source is null: booleans stay
        // false, ints stay 0 and object references stay null. View writes below are themselves
        // guarded by the same masks, so a skipped block never pushes a default.
        boolean viewModelCoverPageHiddenLiveDataValue = false;
        boolean viewModelLandscapePageSpreadLiveDataValue = false;
        boolean viewModelShowNewDotFontScaleByGestureValue = false;
        boolean viewModelFontScaleByGestureLiveDataValue = false;
        boolean viewModelPreviewCommentLiveDataValue = false;
        int viewModelSelectedFontScaleLevelLiveDataValue = 0;
        Function0Impl viewModelHideScrollGuide = null;
        int viewModelSelectedVerticalPaddingLevelLiveDataValue = 0;
        int viewModelShowScrollGuideLiveDataValueViewVISIBLEViewGONE = 0;
        int viewModelSelectedHorizontalPaddingLevelLiveDataValue = 0;
        boolean viewModelIsVolumeKeyMoveLiveDataValue = false;
        int viewModelSelectedLineSpaceScaleLevelLiveDataValue = 0;
        boolean viewModelSelectedPresetLiveDataValueNotNull = false;
        boolean viewModelShowNewDotPreviewCommentValue = false;
        int viewModelSettableFontScalesLiveDataValueMaxLevel = 0;
        int viewModelSettableFontScalesLiveDataValueMinLevel = 0;
        int viewModelSettableHorizontalPaddingsLiveDataValueMaxLevel = 0;
        int viewModelSettableHorizontalPaddingsLiveDataValueMinLevel = 0;
        java.lang.Integer viewModelScreenOrientationLiveDataValue = null;
        boolean viewModelScreenOrientationLiveDataValueNotNull = false;
        boolean viewModelIsNotScrollViewer = false;
        boolean viewModelIsStatusBarVisibleLiveDataValue = false;
        boolean viewModelShowNewDotHideCoverValue = false;
        int viewModelSettableVerticalPaddingsLiveDataValueMaxLevel = 0;
        int viewModelSettableVerticalPaddingsLiveDataValueMinLevel = 0;
        int viewModelSettableLineSpaceScalesLiveDataValueMaxLevel = 0;
        int viewModelSettableLineSpaceScalesLiveDataValueMinLevel = 0;

        // Read 0x73d3f2ffL against the flag mapping: it covers bits 0 to 7, 9, 12 to 17, 20, 22 to
        // 25 and 28 to 30. These are every view-model LiveData bit plus the view-model and
        // invalidate-all bits; the included-binding bits are excluded.
        if ((dirtyFlags & 0x73d3f2ffL) != 0) {

            // Each block below follows one pattern. It fetches the LiveData only when the view
            // model is non-null, registers it under its local id (which drops any earlier
            // registration under that id), then reads the current value.
            if ((dirtyFlags & 0x60000001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCoverPageHiddenLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.coverPageHiddenLiveData
                        viewModelCoverPageHiddenLiveData = viewModel.isCoverPageHiddenLiveData();
                    }
                    // Registering with null unsubscribes local id 0. This is how setting a null
                    // view model stops updates from the old view model's LiveData.
                    updateLiveDataRegistration(0, viewModelCoverPageHiddenLiveData);
                    // safeUnbox turns a missing or null Boolean into false. A LiveData with no
                    // value yet therefore shows the cover-page switch as off rather than throwing.
                    viewModelCoverPageHiddenLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoverPageHiddenLiveData != null ? viewModelCoverPageHiddenLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLandscapePageSpreadLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.landscapePageSpreadLiveData
                        viewModelLandscapePageSpreadLiveData = viewModel.getLandscapePageSpreadLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelLandscapePageSpreadLiveData);
                    viewModelLandscapePageSpreadLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLandscapePageSpreadLiveData != null ? viewModelLandscapePageSpreadLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000004L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNewDotFontScaleByGesture = null;
                    if (viewModel != null) {
                        // read viewModel.showNewDotFontScaleByGesture
                        viewModelShowNewDotFontScaleByGesture = viewModel.getShowNewDotFontScaleByGesture();
                    }
                    updateLiveDataRegistration(2, viewModelShowNewDotFontScaleByGesture);
                    viewModelShowNewDotFontScaleByGestureValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNewDotFontScaleByGesture != null ? viewModelShowNewDotFontScaleByGesture.getValue() : null);
            }
            if ((dirtyFlags & 0x60000008L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFontScaleByGestureLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.fontScaleByGestureLiveData
                        viewModelFontScaleByGestureLiveData = viewModel.getFontScaleByGestureLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelFontScaleByGestureLiveData);
                    viewModelFontScaleByGestureLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFontScaleByGestureLiveData != null ? viewModelFontScaleByGestureLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPreviewCommentLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.previewCommentLiveData
                        viewModelPreviewCommentLiveData = viewModel.getPreviewCommentLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPreviewCommentLiveData);
                    viewModelPreviewCommentLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviewCommentLiveData != null ? viewModelPreviewCommentLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000020L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedFontScaleLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.selectedFontScaleLevelLiveData
                        viewModelSelectedFontScaleLevelLiveData = viewModel.getSelectedFontScaleLevelLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedFontScaleLevelLiveData);
                    viewModelSelectedFontScaleLevelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedFontScaleLevelLiveData != null ? viewModelSelectedFontScaleLevelLiveData.getValue() : null);
            }
            // The listener is built only for a new view model or a full invalidation, and only
            // when the view model is non-null. With a null view model the local stays null, and
            // the scroll container's listener is later set to null.
            if ((dirtyFlags & 0x60000000L) != 0 && viewModel != null) {
                    // read viewModel::hideScrollGuide
                    if (scrollChangeListener == null) {
                        // Created on first need and kept in scrollChangeListener. Later passes
                        // only retarget the same instance to the current view model.
                        scrollChangeListener = new Function0Impl();
                    }
                    // setValue returns the instance itself for a non-null view model, so the local
                    // becomes the listener that later calls hideScrollGuide.
                    viewModelHideScrollGuide = scrollChangeListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x60000040L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedVerticalPaddingLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.selectedVerticalPaddingLevelLiveData
                        viewModelSelectedVerticalPaddingLevelLiveData = viewModel.getSelectedVerticalPaddingLevelLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelSelectedVerticalPaddingLevelLiveData);
                    viewModelSelectedVerticalPaddingLevelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedVerticalPaddingLevelLiveData != null ? viewModelSelectedVerticalPaddingLevelLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60000080L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowScrollGuideLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showScrollGuideLiveData
                        viewModelShowScrollGuideLiveData = viewModel.getShowScrollGuideLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelShowScrollGuideLiveData);
                    // The guide value is unboxed here because it drives both a branch bit and a
                    // visibility. A null value counts as false and hides the guide.
                    boolean viewModelShowScrollGuideLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowScrollGuideLiveData != null ? viewModelShowScrollGuideLiveData.getValue() : null);
                // This records which branch was taken: bit 34 when the guide is shown and bit 33
                // when it is hidden. The visibility itself is computed right after.
                if((dirtyFlags & 0x60000080L) != 0) {
                    if(viewModelShowScrollGuideLiveDataValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                    // read viewModel.showScrollGuideLiveData.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowScrollGuideLiveDataValueViewVISIBLEViewGONE = ((viewModelShowScrollGuideLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60000200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedHorizontalPaddingLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.selectedHorizontalPaddingLevelLiveData
                        viewModelSelectedHorizontalPaddingLevelLiveData = viewModel.getSelectedHorizontalPaddingLevelLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelSelectedHorizontalPaddingLevelLiveData);
                    viewModelSelectedHorizontalPaddingLevelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedHorizontalPaddingLevelLiveData != null ? viewModelSelectedHorizontalPaddingLevelLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60001000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVolumeKeyMoveLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isVolumeKeyMoveLiveData
                        viewModelIsVolumeKeyMoveLiveData = viewModel.isVolumeKeyMoveLiveData();
                    }
                    updateLiveDataRegistration(12, viewModelIsVolumeKeyMoveLiveData);
                    viewModelIsVolumeKeyMoveLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVolumeKeyMoveLiveData != null ? viewModelIsVolumeKeyMoveLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x60002000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedLineSpaceScaleLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.selectedLineSpaceScaleLevelLiveData
                        viewModelSelectedLineSpaceScaleLevelLiveData = viewModel.getSelectedLineSpaceScaleLevelLiveData();
                    }
                    updateLiveDataRegistration(13, viewModelSelectedLineSpaceScaleLevelLiveData);
                    viewModelSelectedLineSpaceScaleLevelLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedLineSpaceScaleLevelLiveData != null ? viewModelSelectedLineSpaceScaleLevelLiveData.getValue() : null);
            }
            // Only the presence of a preset matters here, not which preset. Any non-null value
            // turns on checked-current-level for all four level views, and null turns it off.
            if ((dirtyFlags & 0x60004000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerPreset> viewModelSelectedPresetLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.selectedPresetLiveData
                        viewModelSelectedPresetLiveData = viewModel.getSelectedPresetLiveData();
                    }
                    // The preset LiveData stays registered under id 14, so clearing the preset to
                    // null also triggers a pass and unchecks the level views.
                    updateLiveDataRegistration(14, viewModelSelectedPresetLiveData);

                    // read viewModel.selectedPresetLiveData.getValue() != null
                    viewModelSelectedPresetLiveDataValueNotNull = (viewModelSelectedPresetLiveData != null ? viewModelSelectedPresetLiveData.getValue() : null) != (null);
            }
            if ((dirtyFlags & 0x60008000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNewDotPreviewComment = null;
                    if (viewModel != null) {
                        // read viewModel.showNewDotPreviewComment
                        viewModelShowNewDotPreviewComment = viewModel.getShowNewDotPreviewComment();
                    }
                    updateLiveDataRegistration(15, viewModelShowNewDotPreviewComment);
                    viewModelShowNewDotPreviewCommentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNewDotPreviewComment != null ? viewModelShowNewDotPreviewComment.getValue() : null);
            }
            // A range object supplies both bounds. If the LiveData or its value is null, both
            // bounds stay 0, so the font-scale view is given a 0 to 0 range.
            if ((dirtyFlags & 0x60010000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>> viewModelSettableFontScalesLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.settableFontScalesLiveData
                        viewModelSettableFontScalesLiveData = viewModel.getSettableFontScalesLiveData();
                    }
                    updateLiveDataRegistration(16, viewModelSettableFontScalesLiveData);
                    com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float> viewModelSettableFontScalesLiveDataValue = null;
                    if (viewModelSettableFontScalesLiveData != null) {
                        viewModelSettableFontScalesLiveDataValue = viewModelSettableFontScalesLiveData.getValue();
                    }
                    // Both bounds come from the same snapshot of the range object, so the minimum
                    // and maximum passed to the level view can never mix two different ranges.
                    if (viewModelSettableFontScalesLiveDataValue != null) {
                        viewModelSettableFontScalesLiveDataValueMaxLevel = viewModelSettableFontScalesLiveDataValue.getMaxLevel();
                        viewModelSettableFontScalesLiveDataValueMinLevel = viewModelSettableFontScalesLiveDataValue.getMinLevel();
                    }
            }
            if ((dirtyFlags & 0x60020000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>> viewModelSettableHorizontalPaddingsLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.settableHorizontalPaddingsLiveData
                        viewModelSettableHorizontalPaddingsLiveData = viewModel.getSettableHorizontalPaddingsLiveData();
                    }
                    updateLiveDataRegistration(17, viewModelSettableHorizontalPaddingsLiveData);
                    com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer> viewModelSettableHorizontalPaddingsLiveDataValue = null;
                    if (viewModelSettableHorizontalPaddingsLiveData != null) {
                        viewModelSettableHorizontalPaddingsLiveDataValue = viewModelSettableHorizontalPaddingsLiveData.getValue();
                    }
                    if (viewModelSettableHorizontalPaddingsLiveDataValue != null) {
                        viewModelSettableHorizontalPaddingsLiveDataValueMinLevel = viewModelSettableHorizontalPaddingsLiveDataValue.getMinLevel();
                        viewModelSettableHorizontalPaddingsLiveDataValueMaxLevel = viewModelSettableHorizontalPaddingsLiveDataValue.getMaxLevel();
                    }
            }
            // The orientation is kept boxed and is not unboxed here, because null must stay
            // distinct from a real value when the fixed state is decided.
            if ((dirtyFlags & 0x60100000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenOrientationLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.screenOrientationLiveData
                        viewModelScreenOrientationLiveData = viewModel.getScreenOrientationLiveData();
                    }
                    updateLiveDataRegistration(20, viewModelScreenOrientationLiveData);
                    if (viewModelScreenOrientationLiveData != null) {
                        viewModelScreenOrientationLiveDataValue = viewModelScreenOrientationLiveData.getValue();
                    }

                    // read viewModel.screenOrientationLiveData.getValue() != null
                    viewModelScreenOrientationLiveDataValueNotNull = (viewModelScreenOrientationLiveDataValue) != (null);
                // This sets bit 32 for a non-null orientation and bit 31 for null. Bit 32 is what
                // allows the non-negative test below to unbox the value at all.
                if((dirtyFlags & 0x60100000L) != 0) {
                    if(viewModelScreenOrientationLiveDataValueNotNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // The style LiveData is read only to derive whether the viewer type is something other
            // than SCROLL.
            if ((dirtyFlags & 0x60400000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel> viewModelStyleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.styleLiveData
                        viewModelStyleLiveData = viewModel.getStyleLiveData();
                    }
                    updateLiveDataRegistration(22, viewModelStyleLiveData);
                    // When the style or its viewer type is null, the comparison with SCROLL is
                    // false, so the result is true and both dependent switches end up enabled.
                    com.naver.series.viewer.ui.novel.model.NovelViewerStyleInSettingsUiModel viewModelStyleLiveDataValue = null;
                    if (viewModelStyleLiveData != null) {
                        viewModelStyleLiveDataValue = viewModelStyleLiveData.getValue();
                    }

                    // read viewModel.styleLiveData.getValue().viewerType != SCROLL
                    viewModelIsNotScrollViewer = !((viewModelStyleLiveDataValue != null ? viewModelStyleLiveDataValue.getViewerType() : null) == com.naver.series.viewer.domain.model.NovelViewerSelectedSettings.ViewerType.SCROLL);
            }
            // The status-bar switch mirrors this Boolean directly, with null shown as off through
            // safeUnbox.
            if ((dirtyFlags & 0x60800000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStatusBarVisibleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isStatusBarVisibleLiveData
                        viewModelIsStatusBarVisibleLiveData = viewModel.isStatusBarVisibleLiveData();
                    }
                    updateLiveDataRegistration(23, viewModelIsStatusBarVisibleLiveData);
                    viewModelIsStatusBarVisibleLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStatusBarVisibleLiveData != null ? viewModelIsStatusBarVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x61000000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNewDotHideCover = null;
                    if (viewModel != null) {
                        // read viewModel.showNewDotHideCover
                        viewModelShowNewDotHideCover = viewModel.getShowNewDotHideCover();
                    }
                    updateLiveDataRegistration(24, viewModelShowNewDotHideCover);
                    viewModelShowNewDotHideCoverValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNewDotHideCover != null ? viewModelShowNewDotHideCover.getValue() : null);
            }
            if ((dirtyFlags & 0x62000000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer>> viewModelSettableVerticalPaddingsLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.settableVerticalPaddingsLiveData
                        viewModelSettableVerticalPaddingsLiveData = viewModel.getSettableVerticalPaddingsLiveData();
                    }
                    updateLiveDataRegistration(25, viewModelSettableVerticalPaddingsLiveData);
                    com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Integer> viewModelSettableVerticalPaddingsLiveDataValue = null;
                    if (viewModelSettableVerticalPaddingsLiveData != null) {
                        viewModelSettableVerticalPaddingsLiveDataValue = viewModelSettableVerticalPaddingsLiveData.getValue();
                    }
                    if (viewModelSettableVerticalPaddingsLiveDataValue != null) {
                        viewModelSettableVerticalPaddingsLiveDataValueMaxLevel = viewModelSettableVerticalPaddingsLiveDataValue.getMaxLevel();
                        viewModelSettableVerticalPaddingsLiveDataValueMinLevel = viewModelSettableVerticalPaddingsLiveDataValue.getMinLevel();
                    }
            }
            // The line-space range uses the 0x70000000L mask, that is bit 28 with the view-model
            // and invalidate-all bits. Min is read before max here, but both come from the same
            // object.
            if ((dirtyFlags & 0x70000000L) != 0) {
                    androidx.lifecycle.LiveData<com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float>> viewModelSettableLineSpaceScalesLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.settableLineSpaceScalesLiveData
                        viewModelSettableLineSpaceScalesLiveData = viewModel.getSettableLineSpaceScalesLiveData();
                    }
                    updateLiveDataRegistration(28, viewModelSettableLineSpaceScalesLiveData);
                    com.naver.series.domain.viewer.model.NovelViewerSettableScales<java.lang.Float> viewModelSettableLineSpaceScalesLiveDataValue = null;
                    if (viewModelSettableLineSpaceScalesLiveData != null) {
                        viewModelSettableLineSpaceScalesLiveDataValue = viewModelSettableLineSpaceScalesLiveData.getValue();
                    }
                    if (viewModelSettableLineSpaceScalesLiveDataValue != null) {
                        viewModelSettableLineSpaceScalesLiveDataValueMinLevel = viewModelSettableLineSpaceScalesLiveDataValue.getMinLevel();
                        viewModelSettableLineSpaceScalesLiveDataValueMaxLevel = viewModelSettableLineSpaceScalesLiveDataValue.getMaxLevel();
                    }
            }
        }
        // the orientation counts as fixed when a non-negative orientation value is set
        boolean viewModelScreenOrientationLiveDataValueNonNegative = ((dirtyFlags & 0x100000000L) != 0) && androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenOrientationLiveDataValue) >= 0;
        // This is true only when the orientation block ran and the value was non-null and at least
        // 0. For example, a value of 1 sets bit 32, 1 >= 0 holds, and the switch shows fixed. A
        // null value takes the bit 31 path and gives false, and -1 fails the test and also gives
        // false.
        boolean viewModelOrientationFixed = ((dirtyFlags & 0x60100000L) != 0) ? ((viewModelScreenOrientationLiveDataValueNotNull) ? (viewModelScreenOrientationLiveDataValueNonNegative) : (false)) : (false);
        // The scroll guide include's root view gets the VISIBLE or GONE value computed above. GONE
        // also removes the guide from layout, so the container it sits in gets its space back.
        if ((dirtyFlags & 0x60000080L) != 0) {
            this.layoutNovelViewerSettingsScrollGuide.getRoot().setVisibility(viewModelShowScrollGuideLiveDataValueViewVISIBLEViewGONE);
        }
        // A new view model is handed directly to the brightness include, which binds its own
        // values. The other includes get no view model in this class.
        if ((dirtyFlags & 0x60000000L) != 0) {
            this.layoutViewerBrightness.setViewModel(viewModel);
            // A null listener removes scroll handling. Once set, each scroll of the container
            // invokes hideScrollGuide on the current view model through Function0Impl.
            this.settingsContainer.setOnScrollChangeListener(viewModelHideScrollGuide);
        }
        // All four level views share one flag, so a preset selection affects font scale,
        // horizontal padding, line spacing and vertical padding together.
        if ((dirtyFlags & 0x60004000L) != 0) {
            this.levelFontScale.setCheckedCurrentLevel(viewModelSelectedPresetLiveDataValueNotNull);
            this.levelHorizontalPadding.setCheckedCurrentLevel(viewModelSelectedPresetLiveDataValueNotNull);
            this.levelLineSpaceScale.setCheckedCurrentLevel(viewModelSelectedPresetLiveDataValueNotNull);
            this.levelVerticalPadding.setCheckedCurrentLevel(viewModelSelectedPresetLiveDataValueNotNull);
        }
        // Each level view is updated in three independent pieces: the current level from its
        // selected-level LiveData, and the minimum and maximum from its settable-range LiveData.
        // Each piece is refreshed only when its own bit or bits 29 and 30 are set.
        if ((dirtyFlags & 0x60000020L) != 0) {
            this.levelFontScale.setCurrentLevel(viewModelSelectedFontScaleLevelLiveDataValue);
        }
        // The maximum is set before the minimum for every level view. A level view that checks its
        // bounds against each other would see the new maximum first.
        if ((dirtyFlags & 0x60010000L) != 0) {
            this.levelFontScale.setMaxLevel(viewModelSettableFontScalesLiveDataValueMaxLevel);
            this.levelFontScale.setMinLevel(viewModelSettableFontScalesLiveDataValueMinLevel);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            this.levelHorizontalPadding.setCurrentLevel(viewModelSelectedHorizontalPaddingLevelLiveDataValue);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            this.levelHorizontalPadding.setMaxLevel(viewModelSettableHorizontalPaddingsLiveDataValueMaxLevel);
            this.levelHorizontalPadding.setMinLevel(viewModelSettableHorizontalPaddingsLiveDataValueMinLevel);
        }
        if ((dirtyFlags & 0x60002000L) != 0) {
            this.levelLineSpaceScale.setCurrentLevel(viewModelSelectedLineSpaceScaleLevelLiveDataValue);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            this.levelLineSpaceScale.setMaxLevel(viewModelSettableLineSpaceScalesLiveDataValueMaxLevel);
            this.levelLineSpaceScale.setMinLevel(viewModelSettableLineSpaceScalesLiveDataValueMinLevel);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            this.levelVerticalPadding.setCurrentLevel(viewModelSelectedVerticalPaddingLevelLiveDataValue);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            this.levelVerticalPadding.setMaxLevel(viewModelSettableVerticalPaddingsLiveDataValueMaxLevel);
            this.levelVerticalPadding.setMinLevel(viewModelSettableVerticalPaddingsLiveDataValueMinLevel);
        }
        // Runs only on full invalidation, since the is_tablet resource is not observable. Both the
        // untyped slot-11 view and the landscape page-spread switch are passed to
        // showHideDeprecated with that resource value.
        if ((dirtyFlags & 0x40000000L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView11, this.mboundView11.getResources().getBoolean(com.naver.series.R.bool.is_tablet));
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.switchViewerLandscapePageSpread, this.switchViewerLandscapePageSpread.getResources().getBoolean(com.naver.series.R.bool.is_tablet));
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.switchViewerCoverPageHide.setCheckedValue(viewModelCoverPageHiddenLiveDataValue);
        }
        if ((dirtyFlags & 0x61000000L) != 0) {
            this.switchViewerCoverPageHide.setShowNewDot(viewModelShowNewDotHideCoverValue);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            this.switchViewerFontScaleByGesture.setCheckedValue(viewModelFontScaleByGestureLiveDataValue);
        }
        if ((dirtyFlags & 0x60000004L) != 0) {
            this.switchViewerFontScaleByGesture.setShowNewDot(viewModelShowNewDotFontScaleByGestureValue);
        }
        // Both switches share the viewer-type condition. They are enabled for any viewer type
        // other than SCROLL, and also when no style is available.
        if ((dirtyFlags & 0x60400000L) != 0) {
            this.switchViewerLandscapePageSpread.setEnabled(viewModelIsNotScrollViewer);
            this.switchViewerVolumeKey.setEnabled(viewModelIsNotScrollViewer);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            this.switchViewerLandscapePageSpread.setCheckedValue(viewModelLandscapePageSpreadLiveDataValue);
        }
        // Uses the derived orientation-fixed value. Only a non-null, non-negative orientation
        // shows the switch as on.
        if ((dirtyFlags & 0x60100000L) != 0) {
            this.switchViewerOrientationFix.setCheckedValue(viewModelOrientationFixed);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            this.switchViewerPreviewComment.setCheckedValue(viewModelPreviewCommentLiveDataValue);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            this.switchViewerPreviewComment.setShowNewDot(viewModelShowNewDotPreviewCommentValue);
        }
        if ((dirtyFlags & 0x60800000L) != 0) {
            this.switchViewerStatusBar.setCheckedValue(viewModelIsStatusBarVisibleLiveDataValue);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            this.switchViewerVolumeKey.setCheckedValue(viewModelIsVolumeKeyMoveLiveDataValue);
        }
        // Included bindings run after this layout's own views are written, in the same order used
        // by invalidateAll. The brightness include therefore binds with the view model set just
        // above in the same pass.
        executeBindingsOn(layoutViewerBrightness);
        executeBindingsOn(layoutViewerTheme);
        executeBindingsOn(layoutViewerPreset);
        executeBindingsOn(layoutViewerFont);
        executeBindingsOn(layoutViewerSettingsTextAlign);
        executeBindingsOn(layoutViewerEffect);
        executeBindingsOn(settingsReset);
        executeBindingsOn(layoutNovelViewerSettingsScrollGuide);
    }
    /**
     * Adapts the view model's hideScrollGuide to a Kotlin zero-argument function, so it can be
     * passed where the scroll container expects a callback.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
private com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel value;
        @Override
        public kotlin.Unit invoke() {
            // Calls through whatever view model setValue last stored. If the callback ran while
            // value was null this would throw a NullPointerException, but the binding only
            // installs the instance when value is non-null.
            value.hideScrollGuide();
            // Returns null instead of Unit. This is accepted on the Java side because the return
            // value of a Unit function is not used.
            return null;
        }

        /**
         * Stores the target and returns the instance only for a non-null view model. The binding
         * then installs this object as the listener, or installs null to clear it.
         */
        public Function0Impl setValue( com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;

        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverPageHiddenLiveData
        flag 1 (0x2L): viewModel.landscapePageSpreadLiveData
        flag 2 (0x4L): viewModel.showNewDotFontScaleByGesture
        flag 3 (0x8L): viewModel.fontScaleByGestureLiveData
        flag 4 (0x10L): viewModel.previewCommentLiveData
        flag 5 (0x20L): viewModel.selectedFontScaleLevelLiveData
        flag 6 (0x40L): viewModel.selectedVerticalPaddingLevelLiveData
        flag 7 (0x80L): viewModel.showScrollGuideLiveData
        flag 8 (0x100L): layoutViewerSettingsTextAlign
        flag 9 (0x200L): viewModel.selectedHorizontalPaddingLevelLiveData
        flag 10 (0x400L): layoutViewerFont
        flag 11 (0x800L): layoutNovelViewerSettingsScrollGuide
        flag 12 (0x1000L): viewModel.isVolumeKeyMoveLiveData
        flag 13 (0x2000L): viewModel.selectedLineSpaceScaleLevelLiveData
        flag 14 (0x4000L): viewModel.selectedPresetLiveData
        flag 15 (0x8000L): viewModel.showNewDotPreviewComment
        flag 16 (0x10000L): viewModel.settableFontScalesLiveData
        flag 17 (0x20000L): viewModel.settableHorizontalPaddingsLiveData
        flag 18 (0x40000L): settingsReset
        flag 19 (0x80000L): layoutViewerTheme
        flag 20 (0x100000L): viewModel.screenOrientationLiveData
        flag 21 (0x200000L): layoutViewerEffect
        flag 22 (0x400000L): viewModel.styleLiveData
        flag 23 (0x800000L): viewModel.isStatusBarVisibleLiveData
        flag 24 (0x1000000L): viewModel.showNewDotHideCover
        flag 25 (0x2000000L): viewModel.settableVerticalPaddingsLiveData
        flag 26 (0x4000000L): layoutViewerPreset
        flag 27 (0x8000000L): layoutViewerBrightness
        flag 28 (0x10000000L): viewModel.settableLineSpaceScalesLiveData
        flag 29 (0x20000000L): viewModel
        flag 30 (0x40000000L): invalidate all
        flag 31 (0x80000000L): viewModel.screenOrientationLiveData.getValue() == null
        flag 32 (0x100000000L): viewModel.screenOrientationLiveData.getValue() != null
        flag 33 (0x200000000L): !viewModel.showScrollGuideLiveData.getValue()
        flag 34 (0x400000000L): viewModel.showScrollGuideLiveData.getValue()
    flag mapping end*/
    //end
}
