/*
 * Drives the read-mode settings overlay of the novel viewer. onViewCreated places the
 * reading-notes list and the bottom bar as child fragments on a fresh start, then wires the
 * toolbar, level views, switches and choice rows so user input goes to
 * NovelViewerSettingsViewModel. observe then collects that view model's flows while the view is at
 * least started and writes each value back into the same widgets, so the panel mirrors view-model
 * state. Switches and choice rows forward only presses and clicks, so those writes do not echo
 * back. The binding exists only between onCreateView and onDestroyView.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerPreset
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectableFont
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.common.view.ViewerSettingSwitchView
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivityObserveViewerTitleFlowCollector
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.databinding.LayoutNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerStyleInSettingsUiModel
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView
import com.naver.series.feature.viewer.novel.widget.ViewerSettingsToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Settings overlay of the novel viewer in read mode: toolbar (back, bookmark, episode list /
 * viewer settings), the settings panel bound to [NovelViewerSettingsViewModel], the list panel
 * (the reading notes: memo, scrap and episode lists) and the bottom bar.
 */
@AndroidEntryPoint
class NovelViewerSettingsInReadModeFragment : Hilt_NovelViewerSettingsInReadModeFragment() {

    /**
     * Both view models are activity-scoped, so this overlay shares their state with anything else
     * in the activity that asks for them.
     */
    private val settingsViewModel: NovelViewerSettingsViewModel by activityViewModels()
    private val viewerViewModel: NovelViewerViewModel by activityViewModels()

    /**
     * Filled by the base class's inject during onAttach, before onCreateView runs.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Set in onCreateView and cleared in onDestroyView; observe is passed the binding instance
     * instead of reading this field.
     */
    private var binding: FragmentNovelViewerSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNovelViewerSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the normal order onCreateView has just set the binding, so this only guards against a
        // cleared one.
        val binding = binding ?: return
        // Only on a fresh start: after recreation the child fragment manager restores both
        // children, and replacing them again would drop their restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.episodeList.id, ViewerSettingsReadingNotesFragment.newInstance())
                .replace(binding.bottomBar.id, NovelViewerSettingsBottomBarInReadModeFragment())
                .commit()
        }
        // A tap on the background outside the panel closes the overlay.
        binding.backgroundView.setOnClickListener { settingsViewModel.dismissSettings() }
        binding.viewerToolbar.apply {
            // Back goes through the dispatcher so the activity's registered back callbacks decide
            // what happens.
            setOnNavigationBackListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setOnBookmarkClickListener {
                // The event follows the new checked state: true logs bookmarkOn, false logs
                // bookmarkOff.
                NdsEventLogger.eventOnCurrentScreen(if (it) "bookmarkOn" else "bookmarkOff")
                onBookmarkClicked(it)
            }
            setOnSelectedChangeListener(settingsViewModel::onToolbarSelected)
        }
        with(binding.viewerSettings) {
            // Each level view sends its level to the view model and logs its buttons, e.g. the
            // font size up button logs settingFontSizeUp.
            bindLevel(fontScaleLevel, "settingFontSize", settingsViewModel::setFontLevel)
            bindLevel(lineSpaceScaleLevel, "settingLineHeight", settingsViewModel::onLineSpaceScaleChanged)
            bindLevel(horizontalPaddingLevel, "settingHorizontalPadding", settingsViewModel::onHorizontalPaddingChanged)
            bindLevel(verticalPaddingLevel, "settingVerticalPadding", settingsViewModel::onVerticalPaddingChanged)
            // Maximum levels are read once from the current scale lists; later changes to those
            // lists do not reach the views.
            fontScaleLevel.setMaxLevel(settingsViewModel.fontScaleScales.value.maxLevel)
            lineSpaceScaleLevel.setMaxLevel(settingsViewModel.lineSpaceScales.value.maxLevel)
            horizontalPaddingLevel.setMaxLevel(settingsViewModel.horizontalPaddingScales.value.maxLevel)
            verticalPaddingLevel.setMaxLevel(settingsViewModel.verticalPaddingScales.value.maxLevel)
            // Switches pass on only pressed changes, see bindSwitch.
            bindSwitch(coverPageHideSwitch, settingsViewModel::onCoverPageHiddenChanged)
            bindSwitch(fontScaleByGestureSwitch, settingsViewModel::onFontScaleByGestureChanged)
            bindSwitch(landscapePageSpreadSwitch, settingsViewModel::onLandscapePageSpreadChanged)
            bindSwitch(orientationFixSwitch, settingsViewModel::onScreenOrientationFixChanged)
            bindSwitch(previewCommentSwitch, settingsViewModel::onPreviewCommentChanged)
            bindSwitch(unfoldedPageSpreadSwitch, settingsViewModel::onUnfoldedPageSpreadChanged)
            bindSwitch(volumeKeySwitch, settingsViewModel::onVolumeKeyMoveChanged)
        }
        // Must run before observe, whose collectors check and uncheck the same buttons.
        bindChoiceRows(binding.viewerSettings)
        observe(binding)
    }

    private fun bindLevel(view: NovelViewerSettingsLevelView, event: String, onChange: (Int) -> Unit) {
        view.setOnCurrentLevelChangeListener { level -> onChange(level) }
        view.setOnButtonClickListener {
            // The event name is the prefix plus the direction, e.g. settingLineHeight plus Down
            // gives settingLineHeightDown.
            NdsEventLogger.eventOnCurrentScreen(event + if (it == NovelViewerSettingsLevelView.ButtonType.UP) "Up" else "Down")
        }
    }

    private fun bindSwitch(view: ViewerSettingSwitchView, onChange: (Boolean) -> Unit) {
        view.setOnCheckedChangedListener(object : ViewerSettingSwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean, isPressed: Boolean) {
                // Changes reported with isPressed false are ignored, so only pressed changes reach
                // the view model.
                if (isPressed) onChange(isChecked)
            }
        })
    }

    private fun observe(binding: FragmentNovelViewerSettingsBinding) {
        // Runs in the view lifecycle's scope: repeatOnLifecycle starts every collector at STARTED,
        // cancels them when the view stops and starts them again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null selection is shown as NONE.
                collect(settingsViewModel.toolbarSelectedFlow) { applySelectedMenu(binding, it ?: ViewerSettingsToolbar.Selected.NONE) }
                // Toggles the whole overlay, not only the settings panel.
                collect(settingsViewModel.settingsVisibleFlow.filterNotNull()) { binding.root.isVisible = it }
                collect(settingsViewModel.newDotFlow.filterNotNull()) { binding.viewerToolbar.setShowNewDotSettings(it) }
                collect(settingsViewModel.fontLevelFlow.filterNotNull()) { binding.viewerSettings.fontScaleLevel.setCurrentLevel(it) }
                collect(settingsViewModel.lineSpaceLevelFlow.filterNotNull()) { binding.viewerSettings.lineSpaceScaleLevel.setCurrentLevel(it) }
                collect(settingsViewModel.horizontalPaddingLevelFlow.filterNotNull()) { binding.viewerSettings.horizontalPaddingLevel.setCurrentLevel(it) }
                collect(settingsViewModel.verticalPaddingLevelFlow.filterNotNull()) { binding.viewerSettings.verticalPaddingLevel.setCurrentLevel(it) }
                collect(settingsViewModel.fontScaleByGestureFlow.filterNotNull()) { binding.viewerSettings.fontScaleByGestureSwitch.checkedValue = it }
                collect(settingsViewModel.previewEnabledFlow.filterNotNull()) { binding.viewerSettings.previewCommentSwitch.checkedValue = it }
                // The bookmark toggle follows whether the shown page has a bookmark; each page
                // change resets it.
                collect(settingsViewModel.pageStateChangedFlow) { binding.viewerToolbar.setBookmarkChecked(it.hasPageBookmark) }
                // The toolbar names the shown volume's work and volume.
                launch { viewerViewModel.uiStateFlow.collect(NovelViewerActivityObserveViewerTitleFlowCollector { binding.viewerToolbar.setTitle(it, viewerViewModel.uiStateFlow.value?.contentsSubtitle) }) }
                // Called inside the same repeat block, so the choice-row collectors stop and
                // restart together with the ones above.
                observeChoiceRows(binding.viewerSettings)
            }
        }
    }

    /**
     * The toolbar's bookmark: checking it bookmarks the shown page, unchecking it removes the
     * bookmarks of the shown page(s).
     */
    private fun onBookmarkClicked(checked: Boolean) {
        // Without a page state there is no page to bookmark, so the tap does nothing.
        val pageState = viewerViewModel.uiState.value.pageState ?: return
        if (checked) {
            // The bookmark is added by the shown page's cfi.
            viewerViewModel.requestAddBookmarkFromTopBar(pageState.cfi)
        } else {
            // Only the String entries of the page's bookmarks are passed; entries of any other
            // type are filtered out.
            viewerViewModel.requestRemoveAllBookmarksFromTopBar(pageState.bookmarks.filterIsInstance<String>())
        }
    }

    /**
     * Each choice list pairs a row's buttons with the values they stand for; bindChoices and
     * checkChoice share these lists, so a button means the same value both ways. The lists are
     * rebuilt on each call.
     */
    private fun LayoutNovelViewerSettingsBinding.themeChoices() = with(themeSettings) {
        listOf(
            viewerThemeWhite to BindableViewerThemeType.WHITE,
            viewerThemeLightGray to BindableViewerThemeType.LIGHT_GRAY,
            viewerThemeDarkGray to BindableViewerThemeType.DARK_GRAY,
            viewerThemeBlack to BindableViewerThemeType.BLACK,
            viewerThemeBrown to BindableViewerThemeType.BROWN,
            viewerThemeLightGreen to BindableViewerThemeType.LIGHT_GREEN,
            viewerThemeDarkGreen to BindableViewerThemeType.DARK_GREEN,
        )
    }

    /**
     * One button per selectable font; selectableFontOf maps the style's font family onto these
     * values.
     */
    private fun LayoutNovelViewerSettingsBinding.fontChoices() = with(fontSettings) {
        listOf(
            bonGothicButton to NovelViewerSelectableFont.BoneGothic,
            nanumGothicButton to NovelViewerSelectableFont.NanumGothic,
            nanumMyeongjoButton to NovelViewerSelectableFont.NanumMyeongjo,
            maruBuriButton to NovelViewerSelectableFont.MaruBuri,
        )
    }

    /**
     * The three preset buttons; presetOf decides which of them observeChoiceRows checks.
     */
    private fun LayoutNovelViewerSettingsBinding.presetChoices() = with(presetSettings) {
        listOf(
            radioButtonPresetSmall to NovelViewerPreset.SMALL,
            radioButtonPresetDefault to NovelViewerPreset.DEFAULT,
            radioButtonPresetLarge to NovelViewerPreset.LARGE,
        )
    }

    private fun LayoutNovelViewerSettingsBinding.textAlignChoices() = with(textAlignSettings) {
        // The button named viewerTextAlignDefault stands for JUSTIFY.
        listOf(viewerTextAlignLeft to NovelViewerTextAlignType.LEFT, viewerTextAlignDefault to NovelViewerTextAlignType.JUSTIFY)
    }

    private fun LayoutNovelViewerSettingsBinding.viewerTypeChoices() = with(pageDirectionSettings) {
        // The viewer type decides whether the touch section and effect rows are enabled, see
        // observeChoiceRows.
        listOf(pageView to NovelViewerSelectedSettings.ViewerType.PAGE, scrollView to NovelViewerSelectedSettings.ViewerType.SCROLL)
    }

    /**
     * Two touch layouts; the row is disabled in the scroll viewer.
     */
    private fun LayoutNovelViewerSettingsBinding.touchSectionChoices() = with(touchSectionSettings) {
        listOf(
            viewerTouchSectionHorizontal to NovelViewerSelectedSettings.TouchSection.HORIZONTAL,
            viewerTouchSectionVertical to NovelViewerSelectedSettings.TouchSection.VERTICAL,
        )
    }

    private fun LayoutNovelViewerSettingsBinding.effectChoices() = with(effectSettings) {
        // The button named viewerEffect3d stands for CURL.
        listOf(
            viewerEffectNone to NovelViewerSelectedSettings.PageEffect.NONE,
            viewerEffectSlide to NovelViewerSelectedSettings.PageEffect.SLIDE,
            viewerEffect3d to NovelViewerSelectedSettings.PageEffect.CURL,
        )
    }

    /**
     * The choice rows (theme, font, preset, text align, page direction, touch section, effect) send
     * a tapped choice to the view model; they react to taps only, so the checks the settings set
     * below send nothing back. Then the night mode and brightness rows, the scroll guide (a tap
     * scrolls to the end of the panel; it hides once the panel scrolls) and the reset row.
     */
    private fun bindChoiceRows(settings: LayoutNovelViewerSettingsBinding) {
        bindChoices(settings.themeChoices(), settingsViewModel::onThemeChanged)
        bindChoices(settings.fontChoices(), settingsViewModel::onFontFamilyChanged)
        // A preset tap both stores the preset and applies it; observeChoiceRows also stores one
        // whenever a style matches a preset.
        bindChoices(settings.presetChoices()) {
            settingsViewModel.setPreset(it)
            settingsViewModel.onPresetChanged(it)
        }
        bindChoices(settings.textAlignChoices(), settingsViewModel::onTextAlignChanged)
        bindChoices(settings.viewerTypeChoices(), settingsViewModel::onViewerTypeChanged)
        bindChoices(settings.touchSectionChoices(), settingsViewModel::onTouchSectionChanged)
        bindChoices(settings.effectChoices(), settingsViewModel::onPageEffectChanged)
        // The listener reads isChecked after the click has toggled it, so the view model gets the
        // new state.
        with(settings.themeSettings.blueLightFilter) { setOnClickListener { settingsViewModel.onNightModeChanged(isChecked) } }
        with(settings.brightnessSettings) {
            // Same as the night mode toggle: the click has already toggled the box when isChecked
            // is read.
            autoBrightnessCheckBox.setOnClickListener { settingsViewModel.onBrightnessAutoCheckedChanged(autoBrightnessCheckBox.isChecked) }
            brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is passed along; progress set from selectedSettingsFlow arrives with
                // fromUser false.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                    settingsViewModel.onBrightProgressChanged(progress, fromUser)

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                // Logs once per finished drag, not on every progress step.
                override fun onStopTrackingTouch(seekBar: SeekBar) = NdsEventLogger.eventOnCurrentScreen("settingBright")
            })
        }
        // Any scroll of the panel hides the guide, including the scroll that a tap on the guide
        // starts.
        settings.settingsContainer.setOnScrollChangeListener { settings.scrollGuideSettings.root.isVisible = false }
        settings.scrollGuideSettings.root.setOnClickListener { settings.settingsContainer.fullScroll(View.FOCUS_DOWN) }
        settings.resetSettings.resetButton.setOnClickListener {
            settingsViewModel.onReset()
            // scrollTo can fire the scroll listener, which hides the guide, so showing the guide
            // must come after the scroll.
            settings.settingsContainer.scrollTo(0, 0)
            settings.scrollGuideSettings.root.isVisible = true
            NdsEventLogger.eventOnCurrentScreen("settingReset")
        }
    }

    private fun <T> bindChoices(choices: List<Pair<CompoundButton, T>>, onChoose: (T) -> Unit) {
        // Click listeners rather than checked-change listeners: checkChoice setting isChecked
        // fires no click, so values from the view model do not come back to it.
        choices.forEach { (button, value) -> button.setOnClickListener { onChoose(value) } }
    }

    private fun <T> checkChoice(choices: List<Pair<CompoundButton, T>>, selected: T?) {
        // Checks exactly the buttons whose value equals selected; a null or unmatched selection
        // leaves the whole row unchecked.
        choices.forEach { (button, value) -> button.isChecked = value == selected }
    }

    /**
     * The panel shows the chosen settings: the choice rows and night mode from the style (effect and
     * touch section only for the page viewer, a preset when the style equals one), the level views
     * as checked while a preset is chosen, the switches, the brightness row (the seek bar only
     * without auto brightness).
     */
    private fun CoroutineScope.observeChoiceRows(settings: LayoutNovelViewerSettingsBinding) {
        // Each style refreshes every choice row, night mode, the unfolded spread switch and the
        // preset row.
        collect(settingsViewModel.styleFlow.filterNotNull()) { style ->
            checkChoice(settings.themeChoices(), style.themeType)
            settings.themeSettings.blueLightFilter.isChecked = style.isNightMode
            checkChoice(settings.fontChoices(), selectableFontOf(style.novelViewerFontFamilyType))
            checkChoice(settings.textAlignChoices(), style.textAlignType)
            checkChoice(settings.viewerTypeChoices(), style.viewerType)
            checkChoice(settings.touchSectionChoices(), style.touchSection)
            checkChoice(settings.effectChoices(), style.pageEffect)
            // Anything other than SCROLL counts as the page viewer; in scroll mode the touch
            // section and effect buttons keep their checks but are disabled.
            val isPageViewer = style.viewerType != NovelViewerSelectedSettings.ViewerType.SCROLL
            (settings.touchSectionChoices() + settings.effectChoices()).forEach { it.first.isEnabled = isPageViewer }
            settings.unfoldedPageSpreadSwitch.checkedValue = style.unfoldedPageSpread
            // With a matching preset its button is checked and the view model is told; otherwise
            // all three preset buttons are unchecked.
            val preset = presetOf(style)
            checkChoice(settings.presetChoices(), preset)
            // A style matching no preset does not clear the view model's preset here.
            if (preset != null) settingsViewModel.setPreset(preset)
        }
        // Level views show their current level as checked while a preset is set, unchecked when it
        // is null.
        collect(settingsViewModel.presetFlow) { preset ->
            listOf(settings.fontScaleLevel, settings.lineSpaceScaleLevel, settings.horizontalPaddingLevel, settings.verticalPaddingLevel)
                .forEach { it.setCheckedCurrentLevel(preset != null) }
        }
        // Switch values from the view model are set with checkedValue; bindSwitch ignores changes
        // that are not pressed.
        collect(settingsViewModel.spreadEnabledFlow.filterNotNull()) { settings.landscapePageSpreadSwitch.checkedValue = it }
        // scrollEnabledFlow holds whether the cover page is hidden.
        collect(settingsViewModel.scrollEnabledFlow.filterNotNull()) { settings.coverPageHideSwitch.checkedValue = it }
        // The switch is on only for portrait; any other orientation value shows it off.
        collect(settingsViewModel.screenOrientationFlow.filterNotNull()) {
            settings.orientationFixSwitch.checkedValue = it == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Automatic brightness disables the seek bar and manual brightness enables it.
        collect(settingsViewModel.brightnessAutoFlow.filterNotNull()) {
            settings.brightnessSettings.autoBrightnessCheckBox.isChecked = it
            settings.brightnessSettings.brightnessSeekBar.isEnabled = !it
        }
        collect(settingsViewModel.selectedSettingsFlow.filterNotNull()) {
            // The value goes through toInt; a fractional value truncates toward zero, e.g. 37.9
            // shows as 37.
            settings.brightnessSettings.brightnessSeekBar.progress = it.brightnessValue.toInt()
        }
    }

    /**
     * The when has no else branch, so a font family type added later will not compile until it is
     * mapped here.
     */
    private fun selectableFontOf(type: NovelViewerFontFamilyType): NovelViewerSelectableFont = when (type) {
        NovelViewerFontFamilyType.BONE_GOTHIC -> NovelViewerSelectableFont.BoneGothic
        NovelViewerFontFamilyType.NANUM_GOTHIC -> NovelViewerSelectableFont.NanumGothic
        NovelViewerFontFamilyType.NANUM_MYEONGJO -> NovelViewerSelectableFont.NanumMyeongjo
        NovelViewerFontFamilyType.MARU_BURI -> NovelViewerSelectableFont.MaruBuri
    }

    /** The preset whose font and four levels the style has, if any. */
    private fun presetOf(style: NovelViewerStyleInSettingsUiModel): NovelViewerPreset? = NovelViewerPreset.entries.firstOrNull {
        // Levels are 1-based, so level n is scales[n - 1]; a preset with font level 3 matches only
        // if scales[2] equals the style's font scale. A level outside the list gives null, which
        // fails against a non-null style value. The first matching preset wins.
        it.novelViewerFontFamilyType == style.novelViewerFontFamilyType &&
            settingsViewModel.fontScaleScales.value.scales.getOrNull(it.fontScaleLevel - 1) == style.fontScale &&
            settingsViewModel.lineSpaceScales.value.scales.getOrNull(it.lineSpaceLevel - 1) == style.lineSpacing &&
            settingsViewModel.horizontalPaddingScales.value.scales.getOrNull(it.horizontalPaddingLevel - 1) == style.horizontalPadding &&
            settingsViewModel.verticalPaddingScales.value.scales.getOrNull(it.verticalPaddingLevel - 1) == style.verticalPadding
    }

    private fun <T> kotlinx.coroutines.CoroutineScope.collect(flow: Flow<T>, action: (T) -> Unit) {
        // Each flow gets its own coroutine, so a flow that never completes does not hold up the
        // next collect call; all end when the scope is cancelled.
        launch { flow.collect { action(it) } }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the binding once the view is gone; the collectors
        // already stopped with the view.
        binding = null
        super.onDestroyView()
    }
}
