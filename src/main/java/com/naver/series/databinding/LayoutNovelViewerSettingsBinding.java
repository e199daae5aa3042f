/*
 * Holds typed references to every view in the novel viewer settings layout, so callers can reach
 * them without lookups, and exposes the view model that the layout's expressions read. Eight
 * settings groups, including brightness, effect, font, preset, text alignment, theme, scroll guide
 * and reset, are reached through their own nested binding objects. The four level widgets and
 * seven switch views are held directly. Every static inflate and bind overload ends in
 * ViewDataBinding with the same layout resource, so callers always receive an instance of a
 * concrete subclass, and setViewModel is left to that subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.VerticalScrollNotifiableScrollView;
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView;
import com.naver.series.viewer.ui.common.widget.ViewerSettingSwitchView;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;

public abstract class LayoutNovelViewerSettingsBinding extends ViewDataBinding {

    /**
     * Unlike every other view field, this one is annotated nullable, so any code that touches the
     * divider has to handle null.
     */
    @Nullable
    public final View dividerCenter;
    /**
     * Fields typed as a Binding are nested binding objects for included sub-layouts, so their
     * views are reached through them, for example layoutViewerBrightness.viewerBrightnessSeekbar.
     */
    @NonNull
    public final LayoutNovelViewerSettingsScrollGuideBinding layoutNovelViewerSettingsScrollGuide;
    @NonNull
    public final LayoutNovelViewerSettingsBrightnessBinding layoutViewerBrightness;
    @NonNull
    public final LayoutNovelViewerSettingsEffectBinding layoutViewerEffect;
    @NonNull
    public final LayoutNovelViewerSettingsFontBinding layoutViewerFont;
    @NonNull
    public final LayoutNovelViewerSettingsPresetBinding layoutViewerPreset;
    @NonNull
    public final LayoutNovelViewerSettingsTextAlignBinding layoutViewerSettingsTextAlign;
    @NonNull
    public final LayoutNovelViewerSettingsThemeBinding layoutViewerTheme;
    /**
     * The four level views are held directly as custom widgets rather than through a nested
     * binding.
     */
    @NonNull
    public final NovelViewerSettingsLevelView levelFontScale;
    @NonNull
    public final NovelViewerSettingsLevelView levelHorizontalPadding;
    @NonNull
    public final NovelViewerSettingsLevelView levelLineSpaceScale;
    @NonNull
    public final NovelViewerSettingsLevelView levelVerticalPadding;
    @NonNull
    public final View settingLayout;
    @NonNull
    public final VerticalScrollNotifiableScrollView settingsContainer;
    @NonNull
    public final LayoutViewerSettingsResetBinding settingsReset;
    /**
     * All seven switch fields share the ViewerSettingSwitchView type.
     */
    @NonNull
    public final ViewerSettingSwitchView switchViewerCoverPageHide;
    @NonNull
    public final ViewerSettingSwitchView switchViewerFontScaleByGesture;
    @NonNull
    public final ViewerSettingSwitchView switchViewerLandscapePageSpread;
    @NonNull
    public final ViewerSettingSwitchView switchViewerOrientationFix;
    @NonNull
    public final ViewerSettingSwitchView switchViewerPreviewComment;
    @NonNull
    public final ViewerSettingSwitchView switchViewerStatusBar;
    @NonNull
    public final ViewerSettingSwitchView switchViewerVolumeKey;

    /**
     * This field backs getViewModel and is null until a view model is set. It is protected so the
     * subclass's setViewModel can assign it.
     */
    @Bindable
    protected NovelViewerSettingsViewModel viewModel;

    /**
     * Stores each view reference that has already been resolved. The base constructor receives the
     * binding component, the root view and the count of observable fields the subclass watches.
     * Several parameters share a type, so swapping two of them would still compile but would point
     * the fields at the wrong views.
     */
    protected LayoutNovelViewerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerCenter, LayoutNovelViewerSettingsScrollGuideBinding layoutNovelViewerSettingsScrollGuide, LayoutNovelViewerSettingsBrightnessBinding layoutViewerBrightness, LayoutNovelViewerSettingsEffectBinding layoutViewerEffect, LayoutNovelViewerSettingsFontBinding layoutViewerFont, LayoutNovelViewerSettingsPresetBinding layoutViewerPreset, LayoutNovelViewerSettingsTextAlignBinding layoutViewerSettingsTextAlign, LayoutNovelViewerSettingsThemeBinding layoutViewerTheme, NovelViewerSettingsLevelView levelFontScale, NovelViewerSettingsLevelView levelHorizontalPadding, NovelViewerSettingsLevelView levelLineSpaceScale, NovelViewerSettingsLevelView levelVerticalPadding, View settingLayout, VerticalScrollNotifiableScrollView settingsContainer, LayoutViewerSettingsResetBinding settingsReset, ViewerSettingSwitchView switchViewerCoverPageHide, ViewerSettingSwitchView switchViewerFontScaleByGesture, ViewerSettingSwitchView switchViewerLandscapePageSpread, ViewerSettingSwitchView switchViewerOrientationFix, ViewerSettingSwitchView switchViewerPreviewComment, ViewerSettingSwitchView switchViewerStatusBar, ViewerSettingSwitchView switchViewerVolumeKey
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerCenter = dividerCenter;
        this.layoutNovelViewerSettingsScrollGuide = layoutNovelViewerSettingsScrollGuide;
        this.layoutViewerBrightness = layoutViewerBrightness;
        this.layoutViewerEffect = layoutViewerEffect;
        this.layoutViewerFont = layoutViewerFont;
        this.layoutViewerPreset = layoutViewerPreset;
        this.layoutViewerSettingsTextAlign = layoutViewerSettingsTextAlign;
        this.layoutViewerTheme = layoutViewerTheme;
        this.levelFontScale = levelFontScale;
        this.levelHorizontalPadding = levelHorizontalPadding;
        this.levelLineSpaceScale = levelLineSpaceScale;
        this.levelVerticalPadding = levelVerticalPadding;
        this.settingLayout = settingLayout;
        this.settingsContainer = settingsContainer;
        this.settingsReset = settingsReset;
        this.switchViewerCoverPageHide = switchViewerCoverPageHide;
        this.switchViewerFontScaleByGesture = switchViewerFontScaleByGesture;
        this.switchViewerLandscapePageSpread = switchViewerLandscapePageSpread;
        this.switchViewerOrientationFix = switchViewerOrientationFix;
        this.switchViewerPreviewComment = switchViewerPreviewComment;
        this.switchViewerStatusBar = switchViewerStatusBar;
        this.switchViewerVolumeKey = switchViewerVolumeKey;
    }

    /**
     * The subclass decides how a new view model refreshes the bindings. Null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

    /**
     * Returns whatever value was last stored, without running any pending bindings.
     */
    @Nullable
    public NovelViewerSettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with no parent, using DataBindingUtil's default component, so the resulting tree is
     * not attached anywhere.
     */
    @NonNull
    public static LayoutNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters. When it is true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static LayoutNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one. The lookup uses the
     * layout_novel_viewer_settings resource id, so the view must come from that layout.
     */
    public static LayoutNovelViewerSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component. The non-deprecated overloads pass
     * DataBindingUtil's default component into these.
     */
    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings, root, attachToRoot, component);
    }

    /**
     * The cast relies on ViewDataBinding returning this binding type for this layout id.
     */
    @Deprecated
    public static LayoutNovelViewerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNovelViewerSettingsBinding)ViewDataBinding.bind(component, view, R.layout.layout_novel_viewer_settings);
    }
}
