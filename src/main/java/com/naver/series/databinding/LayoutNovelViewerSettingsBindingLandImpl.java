/*
 * Wires the landscape novel viewer settings screen to eight settable variables and to twelve
 * included sub-layouts, each of which has its own binding. Setter calls and LiveData callbacks
 * only record which inputs changed and ask for a rebind. executeBindings() then reads three
 * LiveData values from the settings view model, turns them into a visibility, a fix flag and a
 * nullable Boolean, and pushes those values and the variables into the includes whose bits are
 * set. It then makes every include run its own pending work. invalidateAll(), hasPendingBindings()
 * and setLifecycleOwner() reach the same twelve includes, so the parent and its includes stay in
 * step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;

/**
 * Landscape binding for the novel viewer settings layout. All updates go through mDirtyFlags:
 * setters and change handlers set bits, and executeBindings() takes and clears them in one step. Bit meanings
 * are listed in the flag mapping at the end of the class.
 */
public class LayoutNovelViewerSettingsBindingLandImpl extends LayoutNovelViewerSettingsBinding  {

    /**
     * Tells mapBindings which container slot holds which included layouts, and which slot each
     * include's binding gets in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 21 slots, numbered 0 to 20: 0 to 6 for the root and containers, 7 to 18
        // for the twelve includes, and 19 and 20 for the ID-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_novel_viewer_settings_scroll_guide"},
            new int[] {18},
            new int[] {R.layout.layout_novel_viewer_settings_scroll_guide});
        // Each call names a container slot, the include tags inside it, their target slots and
        // their layout resources, which all run in parallel order. For example, container slot 1
        // holds the brightness include in slot 7 and the text align include in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_viewer_brightness", "layout_viewer_text_align"},
            new int[] {7, 8},
            new int[] {R.layout.layout_viewer_brightness,
                R.layout.layout_viewer_text_align});
        sIncludes.setIncludes(2, 
            new String[] {"layout_viewer_theme", "layout_viewer_effect"},
            new int[] {9, 10},
            new int[] {R.layout.layout_viewer_theme,
                R.layout.layout_viewer_effect});
        sIncludes.setIncludes(3, 
            new String[] {"layout_viewer_font", "layout_viewer_settings_volume_key"},
            new int[] {11, 12},
            new int[] {R.layout.layout_viewer_font,
                R.layout.layout_viewer_settings_volume_key});
        sIncludes.setIncludes(4, 
            new String[] {"layout_viewer_font_size", "layout_viewer_settings_status_bar"},
            new int[] {13, 14},
            new int[] {R.layout.layout_viewer_font_size,
                R.layout.layout_viewer_settings_status_bar});
        sIncludes.setIncludes(5, 
            new String[] {"layout_viewer_line_space", "layout_viewer_settings_orientation_wide"},
            new int[] {15, 16},
            new int[] {R.layout.layout_viewer_line_space,
                R.layout.layout_viewer_settings_orientation_wide});
        sIncludes.setIncludes(6, 
            new String[] {"layout_viewer_settings_reset"},
            new int[] {17},
            new int[] {R.layout.layout_viewer_settings_reset});
        // These views take no binding expressions, so they are found by resource ID and put into
        // the last two slots, 19 for the settings container and 20 for the setting layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_container, 19);
        sViewsWithIds.put(R.id.setting_layout, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 6 are the LinearLayout containers that sIncludes lists as parents of the included
     * layouts.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the root's view tree once and fills a 21-element array, using sIncludes
     * and sViewsWithIds to place every view and include binding in its slot.
     */
    public LayoutNovelViewerSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Runs after mapBindings, so every slot read here is already filled, except where the layout
     * supplies no view.
     */
    private LayoutNovelViewerSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable fields, one for each case 0 to 15 in onFieldChange(int, Object,
        // int). Every cast reads the slot assigned in the static block, so moving a slot breaks
        // the matching argument. One argument is null because this layout supplies no view for it,
        // and the field it fills is null for this variant.
        super(bindingComponent, root, 16
            , (com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding) bindings[18]
            , (com.naver.series.databinding.LayoutViewerBrightnessBinding) bindings[7]
            , (com.naver.series.databinding.LayoutViewerEffectBinding) bindings[10]
            , (com.naver.series.databinding.LayoutViewerFontBinding) bindings[11]
            , (com.naver.series.databinding.LayoutViewerFontSizeBinding) bindings[13]
            , (com.naver.series.databinding.LayoutViewerLineSpaceBinding) bindings[15]
            , (com.naver.series.databinding.LayoutViewerThemeBinding) bindings[9]
            , (com.naver.series.databinding.LayoutViewerSettingsVolumeKeyBinding) bindings[12]
            , (com.naver.series.databinding.LayoutViewerTextAlignBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.naver.series.common.widget.VerticalScrollNotifiableScrollView) bindings[19]
            , null
            , (com.naver.series.databinding.LayoutViewerSettingsOrientationWideBinding) bindings[16]
            , (com.naver.series.databinding.LayoutViewerSettingsResetBinding) bindings[17]
            , (com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) bindings[14]
            );
        // The containers are kept only so their tags can be cleared. executeBindings() never writes to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, leaving the tag free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This call narrows it to the invalidate-all bit
        // and marks every include dirty, so the first executeBindings() pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Bit 0x1000000 is part of every mask tested in executeBindings(), so
        // earlier pending bits do not need to be kept.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // Each include is invalidated on its own because the parent's mask covers only its own
        // expressions. The executeBindingsOn calls at the end of executeBindings() then apply the
        // includes' work.
        layoutViewerBrightness.invalidateAll();
        layoutViewerWordWrap.invalidateAll();
        layoutViewerTheme.invalidateAll();
        layoutViewerEffect.invalidateAll();
        layoutViewerFont.invalidateAll();
        layoutViewerVolumeKey.invalidateAll();
        layoutViewerFontSize.invalidateAll();
        settingsStatusBar.invalidateAll();
        layoutViewerLineSpace.invalidateAll();
        settingsOrientationWide.invalidateAll();
        settingsReset.invalidateAll();
        layoutNovelViewerSettingsScrollGuide.invalidateAll();
        // Schedules a pass instead of running executeBindings() here, so several invalidations
        // before the next pass share one rebind.
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then the includes in the same order as
     * invalidateAll(). It returns true at the first binding with pending work.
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
        if (layoutViewerWordWrap.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerTheme.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerEffect.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerFont.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerVolumeKey.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerFontSize.hasPendingBindings()) {
            return true;
        }
        if (settingsStatusBar.hasPendingBindings()) {
            return true;
        }
        if (layoutViewerLineSpace.hasPendingBindings()) {
            return true;
        }
        if (settingsOrientationWide.hasPendingBindings()) {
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
     * Maps a variable ID to its typed setter. The IDs match the ones the setters pass to
     * notifyPropertyChanged. An unknown ID returns false and changes nothing. A value of the wrong
     * type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setBrightnessSeekbarPresenter((com.naver.series.viewer.novel.presenter.BrightnessSeekbarPresenter) variable);
        }
        else if (172 == variableId) {
            setEffectPresenter((com.naver.series.viewer.novel.presenter.ViewerEffectSettingsPresenter) variable);
        }
        else if (214 == variableId) {
            setFontSizeViewModel((com.naver.series.viewer.novel.presenter.FontSizeViewModel) variable);
        }
        else if (215 == variableId) {
            setFontFamilyPresenter((com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter) variable);
        }
        else if (198 == variableId) {
            setLineSpacingViewModel((com.naver.series.viewer.novel.presenter.LineSpacingViewModel) variable);
        }
        else if (157 == variableId) {
            setScreenOrientationListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (86 == variableId) {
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

    /**
     * Every setter follows the same steps: store the field, set its own bit under the lock, notify
     * listeners of that property, and request a rebind. The include gets the new value only in the
     * next executeBindings(). Here bit 0x10000 meets mask 0x1010000, which hands the presenter to
     * the brightness include.
     */
    @Override
    public void setBrightnessSeekbarPresenter(com.naver.series.viewer.novel.presenter.BrightnessSeekbarPresenter BrightnessSeekbarPresenter) {
        this.brightnessSeekbarPresenter = BrightnessSeekbarPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is tested with mask 0x1020000, which passes the presenter to the effect include.
     */
    @Override
    public void setEffectPresenter(com.naver.series.viewer.novel.presenter.ViewerEffectSettingsPresenter EffectPresenter) {
        this.effectPresenter = EffectPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 meets mask 0x1040000 and reaches the font size include.
     */
    @Override
    public void setFontSizeViewModel(com.naver.series.viewer.novel.presenter.FontSizeViewModel FontSizeViewModel) {
        this.fontSizeViewModel = FontSizeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 meets mask 0x1080000 and reaches the font include.
     */
    @Override
    public void setFontFamilyPresenter(com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter FontFamilyPresenter) {
        this.fontFamilyPresenter = FontFamilyPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 meets mask 0x1100000 and reaches the line space include.
     */
    @Override
    public void setLineSpacingViewModel(com.naver.series.viewer.novel.presenter.LineSpacingViewModel LineSpacingViewModel) {
        this.lineSpacingViewModel = LineSpacingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * The value is stored in onCheckedChangeListener. Bit 0x200000 meets mask 0x1200000, which
     * installs it on the wide orientation include.
     */
    @Override
    public void setScreenOrientationListener(android.widget.CompoundButton.OnCheckedChangeListener ScreenOrientationListener) {
        this.onCheckedChangeListener = ScreenOrientationListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.naver.series.viewer.novel.NovelViewerSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400000 appears in five masks in executeBindings(). A new view model therefore re-reads screen
            // orientation, scroll guide and status bar, and is handed to the theme, volume key and
            // word wrap bindings.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 meets mask 0x1800000, so only the theme include's presenter is replaced.
     */
    @Override
    public void setThemePresenter(com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter ThemePresenter) {
        this.themePresenter = ThemePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Hands the same owner to every include, so LiveData observed by this binding and by each
     * include follows one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutViewerBrightness.setLifecycleOwner(lifecycleOwner);
        layoutViewerWordWrap.setLifecycleOwner(lifecycleOwner);
        layoutViewerTheme.setLifecycleOwner(lifecycleOwner);
        layoutViewerEffect.setLifecycleOwner(lifecycleOwner);
        layoutViewerFont.setLifecycleOwner(lifecycleOwner);
        layoutViewerVolumeKey.setLifecycleOwner(lifecycleOwner);
        layoutViewerFontSize.setLifecycleOwner(lifecycleOwner);
        settingsStatusBar.setLifecycleOwner(lifecycleOwner);
        layoutViewerLineSpace.setLifecycleOwner(lifecycleOwner);
        settingsOrientationWide.setLifecycleOwner(lifecycleOwner);
        settingsReset.setLifecycleOwner(lifecycleOwner);
        layoutNovelViewerSettingsScrollGuide.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the ID under which an observable was registered. The LiveData IDs 4, 8 and
     * 11 match the updateLiveDataRegistration calls in executeBindings(), and the other cases
     * cover include bindings. A true return tells the base class that a bit was set and a rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeBinding((com.naver.series.databinding.LayoutViewerThemeBinding) object, fieldId);
            case 1 :
                return onChangeFontBinding((com.naver.series.databinding.LayoutViewerFontBinding) object, fieldId);
            case 2 :
                return onChangeTextAlignBinding((com.naver.series.databinding.LayoutViewerTextAlignBinding) object, fieldId);
            case 3 :
                return onChangeScrollGuideBinding((com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding) object, fieldId);
            case 4 :
                return onChangeScreenOrientation((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFontSizeBinding((com.naver.series.databinding.LayoutViewerFontSizeBinding) object, fieldId);
            case 6 :
                return onChangeLineSpaceBinding((com.naver.series.databinding.LayoutViewerLineSpaceBinding) object, fieldId);
            case 7 :
                return onChangeBrightnessBinding((com.naver.series.databinding.LayoutViewerBrightnessBinding) object, fieldId);
            case 8 :
                return onChangeShowScrollGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeOrientationWideBinding((com.naver.series.databinding.LayoutViewerSettingsOrientationWideBinding) object, fieldId);
            case 10 :
                return onChangeEffectBinding((com.naver.series.databinding.LayoutViewerEffectBinding) object, fieldId);
            case 11 :
                return onChangeShowStatusBar((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeOrientationBinding((com.naver.series.databinding.LayoutViewerSettingsOrientationBinding) object, fieldId);
            case 13 :
                return onChangeStatusBarBinding((com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding) object, fieldId);
            case 14 :
                return onChangeVolumeKeyBinding((com.naver.series.databinding.LayoutViewerSettingsVolumeKeyBinding) object, fieldId);
            case 15 :
                return onChangeResetBinding((com.naver.series.databinding.LayoutViewerSettingsResetBinding) object, fieldId);
        }
        // An ID outside 0 to 15 sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Each handler sets its bit only for field ID 0, the ID data binding uses when the whole
     * object has changed. Any other property ID returns false and leaves the mask alone.
     */
    private boolean onChangeThemeBinding(com.naver.series.databinding.LayoutViewerThemeBinding ThemeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontBinding(com.naver.series.databinding.LayoutViewerFontBinding FontBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextAlignBinding(com.naver.series.databinding.LayoutViewerTextAlignBinding TextAlignBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollGuideBinding(com.naver.series.databinding.LayoutNovelViewerSettingsScrollGuideBinding ScrollGuideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside masks 0x1400910 and 0x1400010, so a new orientation value re-reads the
     * LiveData and recomputes the orientation fix flag.
     */
    private boolean onChangeScreenOrientation(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> ScreenOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontSizeBinding(com.naver.series.databinding.LayoutViewerFontSizeBinding FontSizeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineSpaceBinding(com.naver.series.databinding.LayoutViewerLineSpaceBinding LineSpaceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrightnessBinding(com.naver.series.databinding.LayoutViewerBrightnessBinding BrightnessBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 falls inside mask 0x1400100, which re-reads the value and recomputes the scroll
     * guide visibility.
     */
    private boolean onChangeShowScrollGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowScrollGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationWideBinding(com.naver.series.databinding.LayoutViewerSettingsOrientationWideBinding OrientationWideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEffectBinding(com.naver.series.databinding.LayoutViewerEffectBinding EffectBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 falls inside mask 0x1400800, so the new value is passed on to the status bar
     * include.
     */
    private boolean onChangeShowStatusBar(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> ShowStatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrientationBinding(com.naver.series.databinding.LayoutViewerSettingsOrientationBinding OrientationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBarBinding(com.naver.series.databinding.LayoutViewerSettingsStatusBarBinding StatusBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeKeyBinding(com.naver.series.databinding.LayoutViewerSettingsVolumeKeyBinding VolumeKeyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetBinding(com.naver.series.databinding.LayoutViewerSettingsResetBinding ResetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: snapshot the mask and fields, derive the LiveData values that the
     * bits ask for, and push results into the includes. It ends by running every include's pending
     * work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means that a bit set by a setter during this pass
        // survives for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass uses one set of values, even if a setter
        // replaces a field meanwhile.
        com.naver.series.viewer.novel.presenter.BrightnessSeekbarPresenter brightnessSeekbarPresenter = this.brightnessSeekbarPresenter;
        com.naver.series.viewer.novel.presenter.ViewerEffectSettingsPresenter effectPresenter = this.effectPresenter;
        com.naver.series.viewer.novel.presenter.FontSizeViewModel fontSizeViewModel = this.fontSizeViewModel;
        com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter fontFamilyPresenter = this.fontFamilyPresenter;
        com.naver.series.viewer.novel.presenter.LineSpacingViewModel lineSpacingViewModel = this.lineSpacingViewModel;
        android.widget.CompoundButton.OnCheckedChangeListener screenOrientationListener = this.onCheckedChangeListener;
        com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = this.viewModel;
        com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter themePresenter = this.themePresenter;
        java.lang.Boolean viewModelShowStatusBarGetValue = null;
        boolean settingsOrientationWideIsScreenOrientationFix = false;
        java.lang.Integer viewModelScreenOrientationGetValue = null;
        boolean viewModelScreenOrientationGetValueNotNull = false;
        int viewModelShowScrollGuideGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelShowScrollGuideGetValue = false;
        com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> viewModelScreenOrientation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowScrollGuide = null;
        com.naver.series.common.livedata.InitialValueLiveData<java.lang.Boolean> viewModelShowStatusBar = null;

        // The mask is the union of the invalidate-all bit, the viewModel bit and the three
        // LiveData bits (0x1000000 + 0x400000 + 0x800 + 0x100 + 0x10), the only inputs the derived
        // values depend on.
        if ((dirtyFlags & 0x1400910L) != 0) {
            if ((dirtyFlags & 0x1400010L) != 0) {
                    // With a null viewModel, the LiveData stays null. Registration then drops any
                    // earlier observer, and every derived value keeps its default.
                    if (viewModel != null) {
                        // read viewModel.screenOrientation
                        viewModelScreenOrientation = viewModel.getScreenOrientation();
                    }
                // This call happens even when the LiveData is null, and it uses the same local
                // field ID 4 that onFieldChange(int, Object, int) switches on.
                updateLiveDataRegistration(4, viewModelScreenOrientation);

                if (viewModelScreenOrientation != null) {
                    // read viewModel.screenOrientation.getValue()
                    viewModelScreenOrientationGetValue = viewModelScreenOrientation.getValue();
                }
                // read viewModel.screenOrientation.getValue() != null
                viewModelScreenOrientationGetValueNotNull = viewModelScreenOrientationGetValue != null;
                if ((dirtyFlags & 0x1400010L) != 0) {
                    // Records in the local mask which branch the value took: 0x4000000 for
                    // non-null and 0x2000000 for null. The 0x4000000 bit gates the comparison with
                    // zero, which is evaluated only after this block.
                    if (viewModelScreenOrientationGetValueNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1400100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showScrollGuide
                        viewModelShowScrollGuide = viewModel.getShowScrollGuide();
                    }
                // Registering under ID 8 means a later change to this LiveData arrives as case 8
                // and sets bit 0x100.
                updateLiveDataRegistration(8, viewModelShowScrollGuide);

                // read viewModel.showScrollGuide.getValue(), unboxed with null as false
                viewModelShowScrollGuideGetValue = ViewDataBinding.safeUnbox((viewModelShowScrollGuide != null) ? (viewModelShowScrollGuide.getValue()) : (null));
                if ((dirtyFlags & 0x1400100L) != 0) {
                    // These bits go only into the local dirtyFlags. mDirtyFlags was cleared at the
                    // start and does not receive them.
                    if (viewModelShowScrollGuideGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.showScrollGuide.getValue() ? View.VISIBLE : View.GONE
                viewModelShowScrollGuideGetValueViewVISIBLEViewGONE = (viewModelShowScrollGuideGetValue) ? (View.VISIBLE) : (View.GONE);
            }

            if ((dirtyFlags & 0x1400800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStatusBar
                        viewModelShowStatusBar = viewModel.getShowStatusBar();
                    }
                // ID 11 ties this LiveData to case 11, which sets bit 0x800.
                updateLiveDataRegistration(11, viewModelShowStatusBar);

                // read viewModel.showStatusBar.getValue()
                viewModelShowStatusBarGetValue = (viewModelShowStatusBar != null) ? (viewModelShowStatusBar.getValue()) : (null);
            }
        }
        // read viewModel.screenOrientation.getValue() >= 0, only when the value is not null
        boolean viewModelScreenOrientationGetValueNonNegative = ((dirtyFlags & 0x4000000L) != 0) && (ViewDataBinding.safeUnbox(viewModelScreenOrientationGetValue) >= 0);
        // The fix flag is true only for a non-null value of zero or more. For example, 2 sets
        // 0x4000000 and 2 >= 0 gives true. A value of -1 gives false. A null value takes the
        // 0x2000000 branch and leaves the default false.
        if (((dirtyFlags & 0x1400010L) != 0) && viewModelScreenOrientationGetValueNotNull) {
            settingsOrientationWideIsScreenOrientationFix = viewModelScreenOrientationGetValueNonNegative;
        }

        if ((dirtyFlags & 0x1400100L) != 0) {
            // A null or false showScrollGuide unboxes to false, so the include's root becomes
            // GONE. Only true gives VISIBLE.
            this.layoutNovelViewerSettingsScrollGuide.getRoot().setVisibility(viewModelShowScrollGuideGetValueViewVISIBLEViewGONE);
        }
        // Each push tests its own bit together with the invalidate-all bit, so an include receives
        // a value only when that value changed or everything was invalidated.
        if ((dirtyFlags & 0x1010000L) != 0) {
            this.layoutViewerBrightness.setBrightnessSeekbarPresenter(brightnessSeekbarPresenter);
        }
        if ((dirtyFlags & 0x1020000L) != 0) {
            this.layoutViewerEffect.setEffectPresenter(effectPresenter);
        }
        if ((dirtyFlags & 0x1080000L) != 0) {
            this.layoutViewerFont.setFontFamilyPresenter(fontFamilyPresenter);
        }
        if ((dirtyFlags & 0x1040000L) != 0) {
            this.layoutViewerFontSize.setFontSizeViewModel(fontSizeViewModel);
        }
        if ((dirtyFlags & 0x1100000L) != 0) {
            this.layoutViewerLineSpace.setLineSpacingViewModel(lineSpacingViewModel);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.layoutViewerTheme.setThemePresenter(themePresenter);
        }
        // One viewModel bit feeds three includes, so all three get the new view model in the same
        // pass.
        if ((dirtyFlags & 0x1400000L) != 0) {
            this.layoutViewerTheme.setViewModel(viewModel);
            this.layoutViewerVolumeKey.setViewModel(viewModel);
            this.layoutViewerWordWrap.setViewModel(viewModel);
        }
        // Uses the flag derived above. When viewModel or its LiveData is null, false is passed.
        if ((dirtyFlags & 0x1400010L) != 0) {
            this.settingsOrientationWide.setIsScreenOrientationFix(settingsOrientationWideIsScreenOrientationFix);
        }
        if ((dirtyFlags & 0x1200000L) != 0) {
            this.settingsOrientationWide.setOnCheckedChangeListener(screenOrientationListener);
        }
        // Passes the Boolean as read, so a null viewModel, LiveData or value reaches the include
        // as null.
        if ((dirtyFlags & 0x1400800L) != 0) {
            this.settingsStatusBar.setShowStatusBar(viewModelShowStatusBarGetValue);
        }
        // Runs each include's pending bindings now, after all of this pass's values have been
        // pushed into them, in the same order as invalidateAll().
        executeBindingsOn(this.layoutViewerBrightness);
        executeBindingsOn(this.layoutViewerWordWrap);
        executeBindingsOn(this.layoutViewerTheme);
        executeBindingsOn(this.layoutViewerEffect);
        executeBindingsOn(this.layoutViewerFont);
        executeBindingsOn(this.layoutViewerVolumeKey);
        executeBindingsOn(this.layoutViewerFontSize);
        executeBindingsOn(this.settingsStatusBar);
        executeBindingsOn(this.layoutViewerLineSpace);
        executeBindingsOn(this.settingsOrientationWide);
        executeBindingsOn(this.settingsReset);
        executeBindingsOn(this.layoutNovelViewerSettingsScrollGuide);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): font
        flag 2 (0x4L): textAlign
        flag 3 (0x8L): scrollGuide
        flag 4 (0x10L): viewModel.screenOrientation
        flag 5 (0x20L): fontSizeBinding
        flag 6 (0x40L): lineSpaceBinding
        flag 7 (0x80L): brightnessBinding
        flag 8 (0x100L): viewModel.showScrollGuide
        flag 9 (0x200L): orientationWide
        flag 10 (0x400L): effectBinding
        flag 11 (0x800L): viewModel.showStatusBar
        flag 12 (0x1000L): orientation
        flag 13 (0x2000L): statusBar
        flag 14 (0x4000L): volumeKey
        flag 15 (0x8000L): reset
        flag 16 (0x10000L): brightnessSeekbarPresenter
        flag 17 (0x20000L): effectPresenter
        flag 18 (0x40000L): fontSizeViewModel
        flag 19 (0x80000L): fontFamilyPresenter
        flag 20 (0x100000L): lineSpacingViewModel
        flag 21 (0x200000L): screenOrientationListener
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): themePresenter
        flag 24 (0x1000000L): all bindings invalidated
        flag 25 (0x2000000L): viewModel.screenOrientation.getValue() != null ? 0x4000000L : 0x2000000L
        flag 26 (0x4000000L): viewModel.screenOrientation.getValue() != null ? 0x4000000L : 0x2000000L
        flag 27 (0x8000000L): viewModel.showScrollGuide.getValue() != false ? 0x10000000L : 0x8000000L
        flag 28 (0x10000000L): viewModel.showScrollGuide.getValue() != false ? 0x10000000L : 0x8000000L
    flag mapping end*/
}
