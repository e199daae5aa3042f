/*
 * Holds the novel viewer's settings screen state. It reads the settable scale lists once, listens
 * to the stored selected settings, and derives one StateFlow per option from that single source.
 * Every user action sends a copy of the old settings through
 * updateNovelViewerSelectedSettingsUseCase, and the change comes back through selectedSettingsFlow
 * into the derived flows rather than being set on them directly. Scale options such as font size,
 * line spacing and padding are stored as values but shown as 1-based levels: a level becomes a
 * value by indexing the scale list at level - 1, and scaleToLevel turns it back. Toolbar
 * selection, panel visibility, page state and preset live in private MutableStateFlows exposed
 * read-only, continue mode is kept in the SavedStateHandle, and each new content number from
 * setContentNo refetches the episode list.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import android.content.pm.ActivityInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.model.ChangedValue
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.domain.common.usecase.GetIsDarkModeUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerPreset
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectableFont
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableScales
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.preference.HideNewDotUseCase
import com.naver.series.domain.preference.ListenShowingNewDotUseCase
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import com.naver.series.domain.viewer.usecase.novel.GetCurrentViewerThemeTypeUseCase
import com.naver.series.domain.viewer.usecase.novel.GetNovelViewerSettableSettingsUseCase
import com.naver.series.domain.viewer.usecase.novel.ListenNovelViewerSelectedSettingsUseCase
import com.naver.series.domain.viewer.usecase.novel.ResetNovelViewerSelectedSettingsUseCase
import com.naver.series.domain.viewer.usecase.novel.UpdateNovelViewerSelectedSettingsUseCase
import com.naver.series.domain.viewer.usecase.novel.onboarding.GetShowingNovelViewerOnboardingUseCase
import com.naver.series.feature.viewer.common.mapper.BindableViewerThemeTypeToViewerThemeTypeMapper
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerStyleInSettingsUiModel
import com.naver.series.feature.viewer.novel.widget.ViewerSettingsToolbar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Property initializers run in declaration order while the instance is built. selectedSettingsFlow
 * and the four scale flows must therefore stay above the selectedSetting and selectedLevel
 * properties that read them; moving one of them below would pass a null field to those helpers
 * during construction.
 */
@HiltViewModel
class NovelViewerSettingsViewModel @Inject constructor(
    getNovelViewerSettableSettingsUseCase: GetNovelViewerSettableSettingsUseCase,
    listenNovelViewerSelectedSettingsUseCase: ListenNovelViewerSelectedSettingsUseCase,
    listenShowingNewDotUseCase: ListenShowingNewDotUseCase,
    private val bindableViewerThemeTypeToViewerThemeTypeMapper: BindableViewerThemeTypeToViewerThemeTypeMapper,
    private val getAutoDownloadAfterPurchaseUseCase: GetAutoDownloadAfterPurchaseUseCase,
    private val getCurrentViewerThemeTypeUseCase: GetCurrentViewerThemeTypeUseCase,
    private val getShowingNovelViewerOnboardingUseCase: GetShowingNovelViewerOnboardingUseCase,
    private val hideNewDotUseCase: HideNewDotUseCase,
    private val isDarkScreenModeUseCase: GetIsDarkModeUseCase,
    internal val listenLoginStateUseCase: ListenLoginStateUseCase,
    private val resetNovelViewerSelectedSettingsUseCase: ResetNovelViewerSelectedSettingsUseCase,
    private val updateNovelViewerSelectedSettingsUseCase: UpdateNovelViewerSelectedSettingsUseCase,
    private val viewerInfoRepository: ViewerInfoRepository,
    private val viewerThemeTypeToBindableViewerThemeTypeMapper: ViewerThemeTypeToBindableViewerThemeTypeMapper,
    private val savedStateHandle: SavedStateHandle,

    ) : ViewModel() {

    /**
     * Read once at construction. The four scale flows below wrap its lists and are never replaced,
     * so the numbering of levels stays fixed for the life of this ViewModel.
     */
    private val settableSettings: NovelViewerSettableSettings =
        getNovelViewerSettableSettingsUseCase.getSettableSettings()

    /**
     * 설정 영역에서 선택한 설정을 사용할 flow
     */
    val selectedSettingsFlow: StateFlow<NovelViewerSelectedSettings?> =
        listenNovelViewerSelectedSettingsUseCase.listenSettings()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds the last content number from setContentNo. It is null until the first call, and
     * episodeList waits for a non-null value before fetching.
     */
    private val contentNoState = MutableStateFlow<Int?>(null)

    private val contentNoFlow: StateFlow<Int?> = contentNoState.asStateFlow()

    /**
     * Each new content number restarts the chain: flatMapLatest reads the user id for it, and
     * mapLatest cancels any fetch still running for an earlier number. With
     * WhileSubscribed(5_000L), the upstream stops five seconds after the last collector leaves. A
     * later collector starts it again, and because contentNoState keeps its value, the current
     * content number is fetched anew. distinctUntilChanged drops a result equal to the previous
     * one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val episodeList: StateFlow<List<MetaVolume>?> = contentNoState
        .filterNotNull()
        .flatMapLatest {
            flow {
                // The user id is read when each content number arrives, not once at
                // construction, so a later login is used by the next fetch.
                emit(Pair(listenLoginStateUseCase(Unit).first().userId, it))
            }
        }
        .mapLatest { pair ->
            viewerInfoRepository.fetchViewerContentsStatus(pair.first ?: "", pair.second)
        }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), null)

    /**
     * Null until setPageState runs; pageStateMapped and pageStateChangedFlow skip that null start.
     */
    private val pageState = MutableStateFlow<NovelViewerPageState?>(null)

    /**
     * Starts at NONE. onToolbarSelected is the only writer, and it also drives
     * viewerSettingVisibleState.
     */
    private val toolbarSelectedState =
        MutableStateFlow(ViewerSettingsToolbar.Selected.NONE)

    val toolbarSelectedFlow: StateFlow<ViewerSettingsToolbar.Selected?>
        get() = toolbarSelectedState.asStateFlow()

    /**
     * Starts true, so the settings area counts as shown until dismissSettings runs; showSettings
     * sets it back to true.
     */
    private val settingsVisibleState = MutableStateFlow(true)

    /**
     * 설정 영역이 현재 화면에 표시되고 있는지 여부(visibility)를 나타내는 flow
     */
    val settingsVisibleFlow: StateFlow<Boolean?>
        get() = settingsVisibleState.asStateFlow()

    /**
     * 다음화 보기인지 저장하는 flow
     */
    val continueModeFlow: StateFlow<Boolean?> = savedStateHandle.getStateFlow(
        key = KEY_CONTINUE_MODE,
        initialValue = false
    )

    /**
     * 화면 방향 설정 flow
     */
    val screenOrientationFlow: StateFlow<Int?> = selectedSetting(::getScreenOrientation)

    /**
     * 설정 중 가로모드 펼쳐보기 표시 여부를 나타낼 flow
     */
    val spreadEnabledFlow: StateFlow<Boolean?> = selectedSetting(::isSpreadEnabled)

    /**
     * 폰트 사이즈를 제스처로 변경할 수 있는지 표시할 flow
     */
    val fontScaleByGestureFlow: StateFlow<Boolean?> = selectedSetting(::isFontScaleByGesture)

    /**
     * 설정 중 스크롤 형태를 나타낼 flow
     */
    val scrollEnabledFlow: StateFlow<Boolean?> = selectedSetting(::isScrollEnabled)

    /**
     * 설정 중 미리보기 표시 여부를 나타낼 flow
     */
    val previewEnabledFlow: StateFlow<Boolean?> = selectedSetting(::isPreviewEnabled)

    /**
     * Written only by setShowingState; the getter hands out this state typed as read-only.
     */
    private val showingState = MutableStateFlow(false)

    val showingStateFlow: StateFlow<Boolean>
        get() = showingState

    /**
     * null이 아닌 page state를 map으로 변환한 flow
     */
    private val pageStateMapped: Flow<NovelViewerPageState> = pageState.filterNotNull().map { it }

    /**
     * Emits only non-null page states and skips one equal to the last it emitted. As a cold Flow
     * over a StateFlow, each new collector starts from the current page state.
     */
    val pageStateChangedFlow: Flow<NovelViewerPageState> = pageStateMapped.map { it }.distinctUntilChanged()

    /**
     * The casts fix the element type to Float or Int for the setters, which read values straight
     * from these lists. Each MutableStateFlow is created here and held nowhere else, so these
     * values never change.
     */
    @Suppress("UNCHECKED_CAST")
    val fontScaleScales = MutableStateFlow(settableSettings.fontScales as NovelViewerSettableScales<Float>).asStateFlow()
    @Suppress("UNCHECKED_CAST")
    val lineSpaceScales = MutableStateFlow(settableSettings.lineSpaceScales as NovelViewerSettableScales<Float>).asStateFlow()
    @Suppress("UNCHECKED_CAST")
    val horizontalPaddingScales = MutableStateFlow(settableSettings.horizontalPaddings as NovelViewerSettableScales<Int>).asStateFlow()
    @Suppress("UNCHECKED_CAST")
    val verticalPaddingScales = MutableStateFlow(settableSettings.verticalPaddings as NovelViewerSettableScales<Int>).asStateFlow()

    /**
     * 설정창에서 선택한 preset
     */
    private val presetState = MutableStateFlow<NovelViewerPreset?>(null)

    /**
     * User가 설정창에서 만든 preset
     */
    val presetFlow: StateFlow<NovelViewerPreset?>
        get() = presetState.asStateFlow()

    /**
     * 글자 설정 flow
     */
    val fontLevelFlow: StateFlow<Int?> = selectedLevel(fontScaleScales, ::getFontScaleValue)

    /**
     * 줄간격 설정 flow
     */
    val lineSpaceLevelFlow: StateFlow<Int?> = selectedLevel(lineSpaceScales, ::getLineSpaceValue)

    /**
     * 좌우 여백 설정 flow
     */
    val horizontalPaddingLevelFlow: StateFlow<Int?> =
        selectedLevel(horizontalPaddingScales, ::getHorizontalPaddingValue)

    /**
     * 상하 여백 설정 flow
     */
    val verticalPaddingLevelFlow: StateFlow<Int?> =
        selectedLevel(verticalPaddingScales, ::getVerticalPaddingValue)

    /**
     * 밝기 설정 값 flow
     */
    val brightnessFlow: StateFlow<Float?> = selectedSetting(::toBrightnessValue)
    /**
     * True when the stored settings use automatic brightness; brightnessFlow reports -1f in that
     * case.
     */
    val brightnessAutoFlow: StateFlow<Boolean?> = selectedSetting(::isBrightnessAuto)

    /**
     * 배경색 설정 flow
     */
    val themeTypeFlow: StateFlow<BindableViewerThemeType?> =
        selectedSetting(::resolveThemeType)

    /**
     * 테마 설정 값 flow
     */
    val styleFlow: StateFlow<NovelViewerStyleInSettingsUiModel?> =
        selectedSetting(::createStyleUiModel)

    /**
     * 프롬프트 모드 flow
     */
    val promptModeFlow: StateFlow<Boolean?> = selectedSetting(::isPromptMode)

    /**
     * 뷰어 타입 이벤트 flow
     */
    private val _viewerTypeEventFlow =
        EventStateFlow<ChangedValue<NovelViewerSelectedSettings.ViewerType>>()

    /**
     * Carries the previous and the new viewer type, posted from onViewerTypeChanged.
     */
    val viewerTypeEventFlow: EventStateFlow<ChangedValue<NovelViewerSelectedSettings.ViewerType>> =
        _viewerTypeEventFlow

    /**
     * new dot을 표시할 지 여부를 나타낼 flow
     */
    val newDotFlow: StateFlow<Boolean?> =
        listenShowingNewDotUseCase.observeShowingNewDot(NewDotFeature.NOVEL_VIEWER_TOUCH_SECTION)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A plain field with no flow behind it, so none of the flows here react when it changes.
     */
    var currentPage = 0

    /**
     * Set to true when the VIEWER_SETTING toolbar item is selected, and to false for any other
     * selection.
     */
    private val viewerSettingVisibleState = MutableStateFlow(false)

    private val viewerSettingVisibleFlow: StateFlow<Boolean> = viewerSettingVisibleState.asStateFlow()

    /**
     * Shared builder for the single-value flows. filterNotNull skips the initial null of
     * selectedSettingsFlow, so every flow built here stays null until the first stored settings
     * arrive and then follows each update. Eagerly starts collecting at once in viewModelScope, so
     * .value is current even when nothing collects.
     */
    private fun <T> selectedSetting(
        mapper: NovelViewerSelectedSettings.() -> T,
    ): StateFlow<T?> {
        return selectedSettingsFlow
            .filterNotNull()
            .map { it.mapper() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Turns a stored scale value into its 1-based level among settableScales. Example: with scales
     * [0.8, 1.0, 1.2] and a stored fontSize of 1.0, indexOf gives 1 and the level is 2. A fontSize
     * of 1.1 matches no entry, maps to null and is dropped by filterNotNull, so the flow keeps its
     * previous level.
     */
    private fun <T> selectedLevel(
        settableScales: StateFlow<NovelViewerSettableScales<*>?>,
        selectedScale: NovelViewerSelectedSettings.() -> T,
    ): StateFlow<Int?> {
        return combine(settableScales, selectedSettingsFlow.filterNotNull()) { scales, selected ->
            if (scales == null) {
                null
            } else {
                // indexOf compares with equals, so a stored Float must match a scale entry exactly
                // to get a level.
                selected.selectedScale()?.scaleToLevel(scales)
            }
        }.filterNotNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }


    private fun isScrollEnabled(selected: NovelViewerSelectedSettings): Boolean {
        return selected.isCoverPageHidden
    }
    /**
     * Reads the current value instead of collecting. Before the first stored settings arrive, the
     * value is null and this returns false.
     */
    fun isScrollViewer() =
        selectedSettingsFlow.value?.viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL


    private fun isPromptMode(selected: NovelViewerSelectedSettings): Boolean {
        return selected.isVolumeKeyMove
    }

    private fun isFontScaleByGesture(selected: NovelViewerSelectedSettings): Boolean {
        return selected.fontScaleByGesture
    }

    private fun isSpreadEnabled(selected: NovelViewerSelectedSettings): Boolean {
        return selected.landscapePageSpread
    }

    private fun isPreviewEnabled(selected: NovelViewerSelectedSettings): Boolean {
        return selected.previewComment
    }

    private fun getScreenOrientation(selected: NovelViewerSelectedSettings): Int {
        return selected.screenOrientation
    }

    private fun getFontScaleValue(selected: NovelViewerSelectedSettings): Float {
        return selected.fontSize
    }

    private fun getLineSpaceValue(selected: NovelViewerSelectedSettings): Float {
        return selected.lineSpacing
    }

    private fun getHorizontalPaddingValue(selected: NovelViewerSelectedSettings): Int {
        return selected.horizontalPadding
    }

    private fun getVerticalPaddingValue(selected: NovelViewerSelectedSettings): Int {
        return selected.verticalPadding
    }

    /**
     * Automatic brightness is reported as -1f. Otherwise the stored value is divided by 100, so a
     * stored 40 becomes 0.4f.
     */
    private fun toBrightnessValue(selected: NovelViewerSelectedSettings): Float {
        return if (selected.isBrightnessAuto) -1f else selected.brightnessValue / 100f
    }

    private fun isBrightnessAuto(selected: NovelViewerSelectedSettings): Boolean {
        return selected.isBrightnessAuto
    }

    /**
     * A null stored theme falls back to getDefaultThemeType, which reads dark mode at the moment
     * the settings are mapped.
     */
    private fun resolveThemeType(selected: NovelViewerSelectedSettings): BindableViewerThemeType {
        return selected.themeType?.let(viewerThemeTypeToBindableViewerThemeTypeMapper::map)
            ?: getDefaultThemeType()
    }

    /**
     * Gathers the style fields into one UI model. themeType uses the same fallback as
     * resolveThemeType, so themeTypeFlow and styleFlow agree on the theme for the same settings.
     */
    private fun createStyleUiModel(selected: NovelViewerSelectedSettings): NovelViewerStyleInSettingsUiModel {
        return NovelViewerStyleInSettingsUiModel(
            themeType = selected.themeType?.let(viewerThemeTypeToBindableViewerThemeTypeMapper::map)
                ?: getDefaultThemeType(),
            prompterType = selected.promptModeStyle,
            isNightMode = selected.nightMode,
            novelViewerFontFamilyType = selected.novelViewerFontFamilyType,
            fontScale = selected.fontSize,
            lineSpacing = selected.lineSpacing,
            viewerType = selected.viewerType,
            pageEffect = selected.pageEffect,
            touchSection = selected.touchSection,
            textAlignType = selected.textAlignType,
            landscapePageSpread = selected.landscapePageSpread,
            unfoldedPageSpread = selected.unfoldedPageSpread,
            horizontalPadding = selected.horizontalPadding,
            verticalPadding = selected.verticalPadding
        )
    }

    /**
     * Passes BLACK to getCurrentTheme when isDarkMode reports true and WHITE otherwise, then maps
     * the result to the bindable theme type. The settings mappers call it synchronously each time
     * stored settings without a theme are mapped.
     */
    fun getDefaultThemeType(): BindableViewerThemeType {
        return viewerThemeTypeToBindableViewerThemeTypeMapper.map(
            getCurrentViewerThemeTypeUseCase.getCurrentTheme(
                if (isDarkScreenModeUseCase.isDarkMode()) ViewerThemeType.BLACK else ViewerThemeType.WHITE
            )
        )
    }

    /**
     * Runs the use case in viewModelScope, so it is cancelled along with the ViewModel; callers
     * get no result back.
     */
    fun hideNewDot(feature: NewDotFeature) {
        viewModelScope.launch {
            hideNewDotUseCase.executeSafely(feature)
        }
    }

    fun updateHighlightStyle(promptModeStyle: NovelViewerSelectedSettings.PromptModeStyle) {
        viewModelScope.launch {
            // As in every update in this class, the lambda receives the stored settings and
            // returns a copy with only the named field changed, leaving all other options as they
            // were.
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    promptModeStyle = promptModeStyle
                )
            }
        }
    }

    fun dismissSettings() {
        settingsVisibleState.value = false
    }

    /**
     * A null level counts as 0, so the first increase asks for level 1. setFontLevel ignores
     * levels outside the list: at level 5 of 5 scales, next is 6, getOrNull(5) is null and nothing
     * is written.
     */
    fun increaseFontLevel() {
        val currentLevel = fontLevelFlow.value ?: 0
        val next = currentLevel + 1
        setFontLevel(next)
    }

    /**
     * At level 1, next is 0 and getOrNull(-1) returns null, so the size stays. A null level gives
     * -1 and is ignored in the same way.
     */
    fun decreaseFontLevel() {
        val currentLevel = fontLevelFlow.value ?: 0
        val next = currentLevel - 1
        setFontLevel(next)
    }

    /**
     * 밝기 조절바가 사용자에 의해 변경되었을 때 설정에 반영
     */
    fun onBrightProgressChanged(progress: Int, fromUser: Boolean) {
        // Only changes made by the user are saved, so moving the bar from code never writes a
        // value back.
        if (fromUser) {
            viewModelScope.launch {
                // The raw progress is stored; toBrightnessValue divides it by 100 when reading it
                // back.
                updateNovelViewerSelectedSettingsUseCase.update { old ->
                    old.copy(
                        brightnessValue = progress.toFloat()
                    )
                }
            }
        }
    }

    /**
     * 밝기 자동 설정 여부 변경
     */
    fun onBrightnessAutoCheckedChanged(bright: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    isBrightnessAuto = bright
                )
            }
        }
    }

    /**
     * settings toolbar의 버튼이 눌렀을 경우 설정창 세팅
     */
    fun onToolbarSelected(selected: ViewerSettingsToolbar.Selected) {
        // The selection is stored before the visibility switch, so toolbarSelectedFlow and
        // viewerSettingVisibleState both change within the same call.
        toolbarSelectedState.value = selected
        when (selected) {
            ViewerSettingsToolbar.Selected.VIEWER_SETTING -> {
                viewerSettingVisibleState.value = true
                // Opening the viewer setting clears the touch section new dot, which newDotFlow
                // observes under the same feature.
                hideNewDot(NewDotFeature.NOVEL_VIEWER_TOUCH_SECTION)
            }

            else -> viewerSettingVisibleState.value = false
        }
    }

    /**
     * 커버 페이지 숨김 여부 설정
     */
    fun onCoverPageHiddenChanged(hidden: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    isCoverPageHidden = hidden
                )
            }
        }
    }

    /**
     * font 변경하는 함수
     */
    fun onFontFamilyChanged(font: NovelViewerSelectableFont) {
        // The when has no else branch and must be exhaustive, so a new selectable font will not
        // compile until it is mapped here.
        val fontType = when (font) {
            NovelViewerSelectableFont.BoneGothic -> {
                NovelViewerFontFamilyType.BONE_GOTHIC
            }

            NovelViewerSelectableFont.MaruBuri -> {
                NovelViewerFontFamilyType.MARU_BURI
            }

            NovelViewerSelectableFont.NanumGothic -> {
                NovelViewerFontFamilyType.NANUM_GOTHIC
            }

            NovelViewerSelectableFont.NanumMyeongjo -> {
                NovelViewerFontFamilyType.NANUM_MYEONGJO
            }
        }
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    novelViewerFontFamilyType = fontType
                )
            }
        }
    }

    fun onFontScaleByGestureChanged(enabled: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    fontScaleByGesture = enabled
                )
            }
        }
    }

    fun onHorizontalPaddingChanged(level: Int) {
        // Expects a level from 1 to the number of horizontal padding scales. The lookup runs
        // before the launch, so a level outside that range throws here and nothing is saved.
        val selectedPadding = horizontalPaddingScales.value.scales[level - 1].toInt()
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    horizontalPadding = selectedPadding
                )
            }
        }
    }

    fun onLandscapePageSpreadChanged(landscapePageSpread: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    landscapePageSpread = landscapePageSpread
                )
            }
        }
    }

    fun onLineSpaceScaleChanged(level: Int) {
        // Unlike the padding setters, getOrNull turns a level outside the list into a no-op.
        val lineSpaceScale = lineSpaceScales.value.scales.getOrNull(level - 1)
        if (lineSpaceScale != null) {
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase.update { old ->
                    old.copy(
                        lineSpacing = lineSpaceScale
                    )
                }
            }
        }
    }

    fun changePromptSpeed(speed: NovelViewerTTSSpeed) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    promptSpeed = speed
                )
            }
        }
    }

    fun onNightModeChanged(nightMode: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    nightMode = nightMode
                )
            }
        }
    }

    fun changeTTSSpeed(speed: NovelViewerTTSSpeed) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    ttsSpeed = speed
                )
            }
        }
    }

    fun onPageEffectChanged(pageEffect: NovelViewerSelectedSettings.PageEffect) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    pageEffect = pageEffect
                )
            }
        }
    }

    /**
     * preset 변경 시 해당 scale로 설정 값들 변경
     */
    fun onPresetChanged(preset: NovelViewerPreset) {
        // All four levels are 1-based and resolved before the launch; for example, fontScaleLevel
        // 3 reads fontScaleScales.scales[2]. A level outside its list throws here, before any
        // setting is written, so a preset is never applied in part.
        val selectedFontScale =
            fontScaleScales.value.scales[preset.fontScaleLevel - 1]
        val selectedLineSpace =
            lineSpaceScales.value.scales[preset.lineSpaceLevel - 1]
        val selectedVertical =
            verticalPaddingScales.value.scales[preset.verticalPaddingLevel - 1].toInt()
        val selectedHorizontal =
            horizontalPaddingScales.value.scales[preset.horizontalPaddingLevel - 1].toInt()
        viewModelScope.launch {
            // The font family is copied from the preset as is; only the scaled options go through
            // the lists. presetState is left unchanged here, since setPreset is its only writer.
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    novelViewerFontFamilyType = preset.novelViewerFontFamilyType,
                    fontSize = selectedFontScale,
                    lineSpacing = selectedLineSpace,
                    horizontalPadding = selectedHorizontal,
                    verticalPadding = selectedVertical,
                )
            }
        }
    }

    fun onPreviewCommentChanged(previewComment: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    previewComment = previewComment
                )
            }
        }
    }

    fun onReset() {
        viewModelScope.launch {
            // The reset settings reach the UI through selectedSettingsFlow, like any other update.
            resetNovelViewerSelectedSettingsUseCase.reset()
        }
    }

    fun onScreenOrientationFixChanged(fixed: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    screenOrientation = if (fixed) {
                        // Fixed means portrait only. Unfixed stores UNSPECIFIED, and
                        // screenOrientationFlow emits whichever constant was stored.
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                )
            }
        }
    }

    /**
     * text 정렬 설정
     */
    fun onTextAlignChanged(textAlignType: NovelViewerTextAlignType) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    textAlignType = textAlignType
                )
            }
        }
    }

    fun onThemeChanged(themeType: BindableViewerThemeType) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    themeType = bindableViewerThemeTypeToViewerThemeTypeMapper.map(themeType)
                )
            }
        }
    }

    /**
     * A cold flow: the use case runs anew on each collection and emits a single value.
     */
    fun downloadAfterPurchase(): Flow<Boolean> {
        return flow {
            emit(getAutoDownloadAfterPurchaseUseCase(Unit))
        }
    }

    fun onTouchSectionChanged(touchSection: NovelViewerSelectedSettings.TouchSection) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    touchSection = touchSection
                )
            }
        }
    }

    fun onUnfoldedPageSpreadChanged(unfoldedPageSpread: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    unfoldedPageSpread = unfoldedPageSpread
                )
            }
        }
    }

    /**
     * 상하 여백 수치 변경
     */
    fun onVerticalPaddingChanged(level: Int) {
        // Follows the same 1-based rule as onHorizontalPaddingChanged: a level outside the
        // vertical padding list throws before anything is saved.
        val selectedVertical =
            verticalPaddingScales.value.scales[level - 1].toInt()
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    verticalPadding = selectedVertical
                )
            }
        }
    }

    fun onViewerTypeChanged(viewerType: NovelViewerSelectedSettings.ViewerType) {
        viewModelScope.launch {
            // The event is posted inside the update lambda, so old is the stored value this update
            // works on. It is posted on every call, including when the old and new types are
            // equal.
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                // 이전 뷰어 타입과 새 뷰어 타입을 이벤트로 전달
                _viewerTypeEventFlow.post(ChangedValue(old.viewerType, viewerType))
                old.copy(viewerType = viewerType)
            }
        }
    }

    fun onVolumeKeyMoveChanged(volumeKeyMove: Boolean) {
        viewModelScope.launch {
            updateNovelViewerSelectedSettingsUseCase.update { old ->
                old.copy(
                    isVolumeKeyMove = volumeKeyMove
                )
            }
        }
    }

    /**
     * A synchronous read that returns whatever the use case reports at call time.
     */
    fun isShowingOnboarding(): Boolean {
        return getShowingNovelViewerOnboardingUseCase.isOnboardingShowing()
    }

    fun setShowingState(isShowing: Boolean) {
        showingState.value = isShowing
    }

    /**
     * Setting the same number again does not refetch, because a StateFlow ignores a value equal to
     * its current one.
     */
    fun setContentNo(contentNo: Int) {
        contentNoState.value = contentNo
    }

    /**
     * Written to the SavedStateHandle under KEY_CONTINUE_MODE, so continueModeFlow emits it and
     * the value is restored after the process is recreated.
     */
    fun saveContinueMode(isEnable: Boolean) {
        savedStateHandle[KEY_CONTINUE_MODE] = isEnable
    }

    /**
     * Also called by increaseFontLevel and decreaseFontLevel. Levels are 1-based, so level 1
     * stores fontScaleScales.scales[0], and a level outside the list is ignored.
     */
    fun setFontLevel(level: Int) {
        val fontScale = fontScaleScales.value.scales.getOrNull(level - 1)
        if (fontScale != null) {
            viewModelScope.launch {
                updateNovelViewerSelectedSettingsUseCase.update { old ->
                    old.copy(
                        fontSize = fontScale
                    )
                }
            }
        }
    }

    /**
     * Only records the preset for presetFlow; the settings stay unchanged until onPresetChanged
     * runs.
     */
    fun setPreset(preset: NovelViewerPreset) {
        presetState.value = preset
    }

    /**
     * The constant lambda simply replaces the value, and a page state equal to the current one
     * does not notify collectors.
     */
    fun setPageState(new: NovelViewerPageState) {
        pageState.update { new }
    }

    fun showSettings() {
        settingsVisibleState.value = true
    }

    companion object {
        /**
         * Shared by continueModeFlow and saveContinueMode; the flow sees saved values only because
         * both use this same key.
         */
        private const val KEY_CONTINUE_MODE = "key_continue_mode"
    }
}

/**
 * The 1-based level of this value among [scales], the numbering the level setters read back with
 * scales[level - 1]; null when the value is not one of the scales.
 */
private fun Any.scaleToLevel(scales: NovelViewerSettableScales<*>): Int? =
    scales.scales.indexOf(this).takeIf { it >= 0 }?.plus(1)
