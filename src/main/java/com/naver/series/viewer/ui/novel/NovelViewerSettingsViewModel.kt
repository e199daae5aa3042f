/*
 * Holds the novel viewer's settings screen state. Persisted settings arrive as a flow from the
 * listen use case, are exposed as selectedSettings, and fan out into per-field LiveData that skip
 * repeated values. Each settings setter launches a coroutine in viewModelScope and passes the
 * update use case a transform that copies the current settings with one or more fields changed, so
 * new values come back through selectedSettings rather than being set here. Font size, line space
 * and both paddings are handled as 1-based levels: ScaleLevelLiveData turns a stored value into
 * its level, and the level setters look the value up in scale lists read once at construction.
 * Prompt mode, toolbar selection, preset, page state and the loaded volume live only in this
 * object, and a layout switch is also reported through layoutChange with the old and new layout.
 */
package com.naver.series.viewer.ui.novel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import change.ChangeRecord
import com.naver.series.domain.viewer.model.Book
import com.naver.series.domain.viewer.model.FontType
import com.naver.series.domain.viewer.model.ReadingSpeed
import com.naver.series.domain.viewer.model.ScaleOptions
import com.naver.series.domain.viewer.model.ViewerSettableSettings
import com.naver.series.home.model.MetaVolume
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.ui.common.widget.ViewerSettingsToolbar
import com.naver.series.common.livedata.Event
import feature.NovelFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import livedata.LiveDataTrigger
import newdot.HideNewDotUseCase
import newdot.ListenShowingNewDotUseCase
import onboarding.GetShowingNovelViewerOnboardingUseCase
import page.PageState
import progress.ProgressState
import screenmode.IsDarkScreenModeUseCase
import settings.NovelViewerSettings
import settingsui.FontOption
import com.naver.series.viewer.model.ViewerPreset
import settingsui.ViewerSettingsUiState
import com.naver.series.viewer.domain.usecase.GetNovelViewerSettableSettingsUseCase
import com.naver.series.viewer.domain.usecase.ListenNovelViewerSelectedSettingsUseCase
import settingsusecase.ResetNovelViewerSettingsUseCase
import com.naver.series.viewer.domain.usecase.UpdateNovelViewerSelectedSettingsUseCase
import theme.FontSetting
import com.naver.series.viewer.usecase.GetCurrentViewerThemeTypeUseCase

class NovelViewerSettingsViewModel @Inject constructor(
    listenNovelViewerSelectedSettingsUseCase: ListenNovelViewerSelectedSettingsUseCase,
    getNovelViewerSettableSettingsUseCase: GetNovelViewerSettableSettingsUseCase,
    private val isDarkScreenModeUseCase: IsDarkScreenModeUseCase,
    private val getCurrentViewerThemeTypeUseCase: GetCurrentViewerThemeTypeUseCase,
    private val updateNovelViewerSelectedSettingsUseCase: UpdateNovelViewerSelectedSettingsUseCase,
    private val resetNovelViewerSelectedSettingsUseCase: ResetNovelViewerSettingsUseCase,
    internal val viewerInfoRepository: ViewerInfoRepository,
    listenShowingNewDotUseCase: ListenShowingNewDotUseCase,
    private val hideNewDotUseCase: HideNewDotUseCase,
    private val getShowingNovelViewerOnboardingUseCase: GetShowingNovelViewerOnboardingUseCase,
) : ViewModel() {

    /**
     * Read once when the view model is built, so the four scale lists below come from it and stay
     * fixed for the view model's lifetime.
     */
    private val settableSettings: ViewerSettableSettings = getNovelViewerSettableSettingsUseCase()

    /**
     * asLiveData collects the settings flow only while this LiveData has active observers, so
     * every state mapped from it stays empty until something observes it directly or through a
     * mapping.
     */
    val selectedSettings: LiveData<NovelViewerSettings> = listenNovelViewerSelectedSettingsUseCase().asLiveData()

    var currentLevel = 0

    private val _isPromptMode = MutableLiveData(false)
    /**
     * distinctUntilChanged drops repeated values, so calling setPromptMode(true) twice notifies
     * observers once.
     */
    val isPromptMode: LiveData<Boolean> = _isPromptMode.distinctUntilChanged()

    fun setPromptMode(isEnable: Boolean) {
        _isPromptMode.value = isEnable
    }

    private val _volumeNoLiveData = MutableLiveData<Int>()
    fun setContentNo(contentNo: Int) {
        _volumeNoLiveData.value = contentNo
    }

    private val contentNoLiveData: LiveData<Int> = _volumeNoLiveData

    /**
     * switchMap starts a new liveData block for each content number and drops the previous one, so
     * only the volume for the latest number reaches volumeLiveData; setting the same number again
     * fetches again, but the distinctUntilChanged below suppresses an equal result.
     */
    private val _volumeLiveData = _volumeNoLiveData.switchMap { contentNo -> liveData { emit(viewerInfoRepository.getVolume(contentNo)) } }
    val volumeLiveData: LiveData<MetaVolume> = _volumeLiveData.distinctUntilChanged()

    private val _pageState = MutableStateFlow<PageState?>(null)

    /**
     * Started eagerly, so it reads false from construction until the first non-null PageState
     * arrives; the null seed of _pageState is filtered out rather than reported as not loaded.
     */
    val isPageLoaded: StateFlow<Boolean> = _pageState.filterNotNull()
        .map { it.isLoaded }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val pageProgress: Flow<Float> = _pageState.filterNotNull().map { it.progress }

    /**
     * ProgressState values are compared by equals, so a page state update with unchanged progress
     * emits nothing new.
     */
    val progressState: Flow<ProgressState> = pageProgress.map { ProgressState(it) }.distinctUntilChanged()

    fun updatePageState(new: PageState) {
        // Replaces the whole state; StateFlow drops an update equal to the current value, so
        // isPageLoaded and progressState see no emission for it.
        _pageState.update { new }
    }

    private val _toolbarSelectionLiveData = MutableLiveData(ViewerSettingsToolbar.Item.NONE)

    /**
     * Toolbar selection and settings mode are updated together: settings mode becomes true only
     * for VIEWER_SETTING and false for every other item, NONE included.
     */
    fun selectToolbarItem(selected: ViewerSettingsToolbar.Item) {
        _toolbarSelectionLiveData.value = selected
        when (selected) {
            ViewerSettingsToolbar.Item.VIEWER_SETTING -> _settingsModeLiveData.value = true
            else -> _settingsModeLiveData.value = false
        }
    }

    val toolbarState: LiveData<ViewerSettingsToolbar.Item> = _toolbarSelectionLiveData.distinctUntilChanged()

    private val _screenModeLiveData = MutableLiveData(true)
    val screenModeState: LiveData<Boolean> = _screenModeLiveData.distinctUntilChanged()
    fun setScreenMode(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(screenMode = bool) }
        }
    }

    /**
     * Reflects the new-dot flag the use case reports for the reading notes feature;
     * markFeatureNewDot asks the hide use case to clear a feature's dot.
     */
    val readingNotesState: LiveData<Boolean> = listenShowingNewDotUseCase(NovelFeature.NOVEL_VIEWER_READING_NOTES).asLiveData()

    private val _settingsModeLiveData = MutableLiveData(false)
    fun getSettingsModeLiveData(): LiveData<Boolean> = _settingsModeLiveData

    fun clearBoldText() {
        _screenModeLiveData.postValue(true)
    }

    fun disableScreenMode() {
        _screenModeLiveData.postValue(false)
    }

    val pagePaddingValue: LiveData<Int> = selectedSettings.map { it.pagePadding }.distinctUntilChanged()

    val autoSpacingState: LiveData<Boolean> = selectedSettings.map { it.autoSpacing }.distinctUntilChanged()

    val autoPageTurnState: LiveData<Boolean> = selectedSettings.map { it.autoPageTurn }.distinctUntilChanged()

    val verticalScrollState: LiveData<Boolean> = selectedSettings.map { it.verticalScroll }.distinctUntilChanged()

    /**
     * Replay is 0, so a collector that subscribes late gets only later changes, not the current
     * value; Eagerly starts collecting at construction, which keeps verticalScrollState, and
     * through it selectedSettings, observed.
     */
    val verticalScrollFlow: SharedFlow<Boolean> = verticalScrollState.asFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    val novelBookmarkState: LiveData<Boolean> = selectedSettings.map { it.novelBookmark }.distinctUntilChanged()

    fun setShowTitle(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(showTitle = bool) }
        }
    }

    val showTitleState: LiveData<Boolean> = selectedSettings.map { it.showTitle }.distinctUntilChanged()

    val textBoldState: LiveData<Boolean> = selectedSettings.map { it.textBold }.distinctUntilChanged()

    val autoLineBreakState: LiveData<Boolean> = selectedSettings.map { it.autoLineBreak }.distinctUntilChanged()

    /**
     * The liveData builder runs only once this LiveData becomes active, so its value stays null
     * until then, and setters that read a scale list through .value do nothing before that.
     */
    val scaleFontSizeState: LiveData<ScaleOptions<Float>> = liveData {
        emit(settableSettings.fontScales)
    }

    val scaleLineSpaceState: LiveData<ScaleOptions<Float>> = liveData {
        emit(settableSettings.lineSpaces)
    }

    val scalePaddingState: LiveData<ScaleOptions<Int>> = liveData {
        emit(settableSettings.horizontalPaddings)
    }

    val scalePageMarginState: LiveData<ScaleOptions<Int>> = liveData {
        emit(settableSettings.verticalPaddings)
    }

    private val _presetState = MutableLiveData<ViewerPreset>()
    val presetState: LiveData<ViewerPreset> = _presetState.distinctUntilChanged()

    fun selectPreset(preset: ViewerPreset?) {
        _presetState.value = preset
    }

    /**
     * Stores a font scale: level is 1-based into the font size scale list, so level 2 of [0.9,
     * 1.0, 1.1] stores 1.0; a level outside the list or a list not yet loaded leaves settings
     * unchanged.
     */
    fun setLineSpaceLevel(level: Int) {
        scaleFontSizeState.value?.values?.let {
            val fontScale = it.getOrNull(level - 1)
            if (fontScale != null) {
                viewModelScope.launch {
                    updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(fontScale = fontScale) }
                }
            }
        }
    }

    fun decreaseFontScale() {
        // Passes the current level minus one: at level 1 this gives index -1, and with no level
        // yet (0 - 1) gives index -2, and getOrNull turns both into no change.
        setLineSpaceLevel((fontSizeLevelState.value ?: 0) - 1)
    }

    fun increaseFontScale() {
        // At the top level the index falls past the list end and nothing changes; with no level
        // yet it passes 1, which selects the first font scale.
        setLineSpaceLevel((fontSizeLevelState.value ?: 0) + 1)
    }

    /**
     * Recomputed when either the stored settings or the scale list changes, since both lambdas
     * read the latest .value of each; a stored font scale missing from the list keeps the previous
     * level.
     */
    val fontSizeLevelState: LiveData<Int> =
        ScaleLevelLiveData({ scaleFontSizeState.value }, { selectedSettings.value?.fontScale })
            .apply { addSources(selectedSettings, scaleFontSizeState) }
            .distinctUntilChanged()

    val lineSpaceLevelState: LiveData<Int> =
        ScaleLevelLiveData({ scaleLineSpaceState.value }, { selectedSettings.value?.lineSpace })
            .apply { addSources(selectedSettings, scaleLineSpaceState) }
            .distinctUntilChanged()

    val paddingValueState: LiveData<Int> =
        ScaleLevelLiveData({ scalePaddingState.value }, { selectedSettings.value?.horizontalPadding })
            .apply { addSources(selectedSettings, scalePaddingState) }
            .distinctUntilChanged()

    val fontPageMargin: LiveData<Int> =
        ScaleLevelLiveData({ scalePageMarginState.value }, { selectedSettings.value?.verticalPadding })
            .apply { addSources(selectedSettings, scalePageMarginState) }
            .distinctUntilChanged()

    /**
     * Unlike the mapped states above, this has no distinctUntilChanged and emits on every settings
     * change even when the line space is the same.
     */
    val novelLineSpaceState: LiveData<Float> = selectedSettings.map { it.lineSpace }

    fun setVerticalScroll(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(verticalScroll = bool) }
        }
    }

    fun setAutoPageTurn(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(autoPageTurn = bool) }
        }
    }

    fun setPageEffect(pageEffect: NovelViewerSettings.PageEffect) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(pageEffect = pageEffect) }
        }
    }

    fun setFont(font: FontOption) {
        // The when has no else branch, so adding a FontOption constant fails to compile until it
        // is mapped here.
        val type = when (font) {
            FontOption.MARU_BURI_OPTION -> FontType.MARU_BURI
            FontOption.BONE_GOTHIC_OPTION -> FontType.BONE_GOTHIC
            FontOption.NANUM_GOTHIC_OPTION -> FontType.NANUM_GOTHIC
            FontOption.NANUM_MYEONGJO_OPTION -> FontType.NANUM_MYEONGJO
        }
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(fontType = type) }
        }
    }

    fun setTextBold(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(textBold = bool) }
        }
    }

    fun setTextAlign(textAlignType: Book) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(textAlignType = textAlignType) }
        }
    }

    fun setPageMarginLevel(level: Int) {
        scalePageMarginState.value?.values?.let {
            // level is 1-based and must lie between 1 and the list size, since the list is indexed
            // directly.
            val pageMargin = it[level - 1]
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(verticalPadding = pageMargin) }
            }
        }
    }

    fun setPaddingValueLevel(level: Int) {
        scalePaddingState.value?.values?.let {
            // level is 1-based and must lie between 1 and the list size, since the list is indexed
            // directly.
            val paddingValue = it[level - 1]
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(horizontalPadding = paddingValue) }
            }
        }
    }

    fun setPageTurnSpeed(speed: ReadingSpeed) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(pageTurnSpeed = speed) }
        }
    }

    fun setAutoLineBreak(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(autoLineBreak = bool) }
        }
    }

    fun setAutoSpacing(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(autoSpacing = bool) }
        }
    }

    fun setUseVolumeKey(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(useVolumeKey = bool) }
        }
    }

    fun setViewerType(viewerType: NovelViewerSettings.Layout) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings ->
                // Announce the layout switch so the viewer can rebuild itself
                _changeViewerType.postValue(Event(ChangeRecord(settings.viewerType, viewerType)))
                // The event is posted inside the transform, so the old layout comes from the same
                // settings the copy is built from; postValue may be called from any thread and
                // delivers on the main thread.
                settings.copy(viewerType = viewerType)
            }
        }
    }

    fun setScrollSpeed(speed: ReadingSpeed) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(scrollSpeed = speed) }
        }
    }

    fun setPagePadding(level: Int, fromUser: Boolean) {
        // Calls with fromUser false are ignored, so only user-originated values are saved.
        if (fromUser) {
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(pagePadding = level) }
            }
        }
    }

    fun setNovelBookmark(bool: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(novelBookmark = bool) }
        }
    }

    fun setPromptModeStyle(promptModeStyle: NovelViewerSettings.PromptModeStyle) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(promptModeStyle = promptModeStyle) }
        }
    }

    fun resetSettings() {
        viewModelScope.launch {
            // No state here is changed directly; reset values reach this view model only through
            // selectedSettings.
            resetNovelViewerSelectedSettingsUseCase()
        }
    }

    /**
     * The dark-mode check picks BLACK or WHITE as the argument to the theme use case, whose result
     * is returned; themeState and uiState use it whenever the stored theme type is null.
     */
    fun getDefaultThemeType(): FontSetting {
        val currentMode = isDarkScreenModeUseCase()
        return getCurrentViewerThemeTypeUseCase(if (currentMode) FontSetting.BLACK else FontSetting.WHITE)
    }

    /**
     * Recomputed on each settings emission, so a null stored theme follows the current dark-mode
     * default at that time.
     */
    val themeState: LiveData<FontSetting> =
        selectedSettings.map { it.themeType ?: getDefaultThemeType() }.distinctUntilChanged()

    fun setThemeType(themeType: FontSetting) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(themeType = themeType) }
        }
    }

    fun setPreset(preset: ViewerPreset) {
        // All four values are resolved before launching, and a missing scale list returns early so
        // no partial preset is written; each preset level is 1-based and must lie within its list,
        // so fontScaleLevel 3 reads the third font scale.
        val fontSizeValue = scaleFontSizeState.value?.values?.get(preset.fontScaleLevel - 1) ?: return
        val lineSpaceValue = scaleLineSpaceState.value?.values?.get(preset.lineSpaceLevel - 1) ?: return
        val pageMarginValue = scalePageMarginState.value?.values?.get(preset.verticalPaddingLevel - 1) ?: return
        val paddingValue = scalePaddingState.value?.values?.get(preset.horizontalPaddingLevel - 1) ?: return
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase { settings ->
                settings.copy(
                    preset = preset,
                    fontScale = fontSizeValue,
                    lineSpace = lineSpaceValue,
                    horizontalPadding = paddingValue,
                    verticalPadding = pageMarginValue,
                )
            }
        }
    }

    fun setLineSpaceValue(level: Int) {
        // getOrNull drops out-of-range levels, so level 0 or one past the list end changes
        // nothing.
        scaleLineSpaceState.value?.values?.getOrNull(level - 1)?.let { lineSpace ->
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase { settings -> settings.copy(lineSpace = lineSpace) }
            }
        }
    }

    fun isOnBoardingShowing(): Boolean {
        return getShowingNovelViewerOnboardingUseCase()
    }

    fun markFeatureNewDot(feature: NovelFeature) {
        viewModelScope.launch {
            hideNewDotUseCase(feature)
        }
    }

    // Rebuilt from the current selected settings whenever they change
    val uiState: LiveData<ViewerSettingsUiState?> = LiveDataTrigger.from(selectedSettings).map {
        // Reads selectedSettings.value rather than the mapped argument and yields null while no
        // settings have loaded; a null theme falls back to getDefaultThemeType as in themeState.
        val settings = selectedSettings.value ?: return@map null
        ViewerSettingsUiState(
            settings.themeType ?: getDefaultThemeType(),
            settings.promptModeStyle,
            settings.textBold,
            settings.fontType,
            settings.fontScale,
            settings.lineSpace,
            settings.viewerType,
            settings.pageEffect,
            settings.textAlignType,
            settings.autoSpacing,
            settings.horizontalPadding,
            settings.verticalPadding,
        )
    }.distinctUntilChanged()

    /**
     * Declared below the methods that post to it, which is fine because those run only after
     * construction has finished.
     */
    private val _changeViewerType = MutableLiveData<Event<ChangeRecord<NovelViewerSettings.Layout>>>()
    val layoutChange: LiveData<Event<ChangeRecord<NovelViewerSettings.Layout>>> = _changeViewerType

    // Emits the 1-based position of the selected value within the available scales
    class ScaleLevelLiveData<T>(
        private val getScales: () -> ScaleOptions<T>?,
        private val getSelectedScale: () -> T?,
    ) : MediatorLiveData<Int>() {
        private fun updateLevel() {
            // Example: scales [0.9, 1.0, 1.1] with selected 1.1 find index 2 and emit 3; a null
            // scale list or a selected value not in the list returns without touching the current
            // level, and floats must match exactly.
            val scales = getScales() ?: return
            val selectedIndex = scales.values.indexOfFirst { scale ->
                scale == getSelectedScale()
            }
            if (selectedIndex < 0) return
            value = selectedIndex + 1
        }

        fun addSources(vararg source: LiveData<*>) {
            // Every source triggers the same recompute, which reads all inputs through the
            // lambdas, so the order in which sources fire does not change the result.
            source.forEach { addSource(it) { updateLevel() } }
        }
    }
}
