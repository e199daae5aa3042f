/*
 * Keeps the state of a viewer's end screen and shares it as flows and LiveData. refresh loads a
 * preview comment, clears a star score that belongs to another volume and replaces uiStateFlow
 * with a loaded state built from the caller's sections. endViewUiState merges that base state with
 * the latest preview comment, preview visibility, star score and autoplay setting, and rewrites
 * only the meta section. Star ratings, concern toggles, next-volume requests and refresh requests
 * run in viewModelScope. Their results reach the screen through one-shot shared flows or through
 * edits to the base state.
 */
package com.naver.series.feature.viewer.common.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.model.rating.StarScoreAbusingCheck
import com.naver.series.domain.model.rating.StarScoreFootprint
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase
import com.naver.series.extension.android.livedata.setEventValue
import com.naver.series.feature.viewer.common.end.mapper.PreviewCommentUiStateMapper
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.model.EndViewUiState
import com.naver.series.feature.viewer.common.view.EndViewRecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the end-screen state for one screen at a time. refresh must run before any meta-section
 * update takes effect, because updateMetaSection returns without change while the state is still
 * Loading.
 */
@Deprecated("차후 View 형태로 전환 예정 (EndViewFragment 제거)")
@HiltViewModel
internal class EndViewViewModel @Inject constructor(
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    listenVideoAutoPlaySettingUseCase: ListenVideoAutoPlaySettingUseCase,
    private val checkStarScoreAbuserUseCase: CheckStarScoreAbuserUseCase,
    private val concernUseCase: UpdateConcernUseCase,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val getPreviewCommentUseCase: GetPreviewCommentUseCase,
    private val previewCommentUiStateMapper: PreviewCommentUiStateMapper,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val serviceClock: ServiceClock,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
) : ViewModel() {

    /**
     * Base state written only by refresh and updateMetaSection. The per-field overlays are applied
     * later in endViewUiState, so they are never stored back here.
     */
    private val uiStateFlow: MutableStateFlow<EndViewUiState> = MutableStateFlow(EndViewUiState.Loading)

    private val backgroundClickMutableLiveData: MutableLiveData<EndViewRecyclerView.BackgroundClickSection> = MutableLiveData()

    /**
     * Has no replay and no initial value. combine emits nothing until every source has emitted
     * once, so endViewUiState stays Loading until setShowPreviewComment has been called at least
     * once.
     */
    internal val showPreviewCommentFlow = MutableSharedFlow<Boolean>()

    /**
     * Stays null until the first loaded state arrives. After that it keeps the latest service
     * type, so late collectors still read it.
     */
    val serviceTypeState: StateFlow<ServiceType?> = uiStateFlow
        .filterIsInstance<EndViewUiState.LoadedUiState>()
        .map { it.serviceType }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * shareIn uses its default replay of zero, so a collector that subscribes after a load gets
     * only service types from later loads.
     */
    val serviceTypeFlow: SharedFlow<ServiceType> = uiStateFlow
        .filterIsInstance<EndViewUiState.LoadedUiState>()
        .map { it.serviceType }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Reads as ALWAYS_OFF until the settings use case emits its first value.
     */
    private val autoPlaySettingState: StateFlow<VideoAutoPlaySetting> = listenVideoAutoPlaySettingUseCase
        .invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, VideoAutoPlaySetting.ALWAYS_OFF)

    private val concernUpdatedEvents = MutableSharedFlow<Boolean>()
    val concernUpdatedFlow: Flow<Boolean> = concernUpdatedEvents

    private val networkStateEvents = MutableSharedFlow<NetworkState>()
    val networkStateFlow: SharedFlow<NetworkState> = networkStateEvents

    /**
     * Set by every refresh that finishes its request without an exception. When it is null, the
     * meta section shows a comment count of 0 and no preview.
     */
    private val previewCommentFlow = MutableStateFlow<PreviewComment?>(null)

    /**
     * Holds the server's answer to the last successful rating. It is cleared when refresh moves to
     * another contents or volume number.
     */
    private val starScoreFlow = MutableStateFlow<StarScore?>(null)

    private val verticalModeFlow = MutableStateFlow(false)
    val verticalModeState: StateFlow<Boolean> = verticalModeFlow

    /**
     * Rebuilt on any change of the five sources. A non-loaded state such as Loading passes through
     * unchanged.
     */
    val endViewUiState: StateFlow<EndViewUiState> =
        combine(
            uiStateFlow,
            previewCommentFlow,
            showPreviewCommentFlow,
            starScoreFlow,
            autoPlaySettingState
        ) { stateUi, previewComment, isShowPreviewComment, starScore, videoAutoPlaySetting ->
            (stateUi as? EndViewUiState.LoadedUiState)?.let { loadedUiState ->
                val indexOfMetaSection = loadedUiState.indexOfMetaSection()
                // Works on a copy, so the section list held by uiStateFlow is never changed in
                // place.
                val sectionUiStateList = loadedUiState.sectionUiStateList.toMutableList()

                // A meta section that is not found in the list (index -1) is ignored. The set
                // below would otherwise fail with an index of -1.
                val oldMetaSection = loadedUiState.metaSection
                    .takeIf { indexOfMetaSection > -1 }

                // A null star score keeps the section's own rating fields. For example,
                // joinStarScore stays as it was until putStarScore succeeds. The comment fields,
                // by contrast, always come from the latest preview comment.
                val metaSection = oldMetaSection
                    ?.copy(
                        joinStarScore = starScore?.isJoinStarScore
                            ?: oldMetaSection.joinStarScore,
                        starScoreAverage = starScore?.starScoreAverage
                            ?: oldMetaSection.starScoreAverage,
                        commentCount = previewComment?.totalCommentCount ?: 0L,
                        previewCommentUiState = previewComment
                            ?.let{ previewCommentUiStateMapper.map(it) },
                        showCommentPreview = isShowPreviewComment,
                    )

                // Without a meta section, the sections pass through unchanged and only the
                // autoplay behaviour is refreshed.
                if (metaSection != null) {
                    sectionUiStateList[indexOfMetaSection] = metaSection
                }

                loadedUiState.copy(
                    sectionUiStateList = sectionUiStateList,
                    videoAutoPlayBehavior = videoAutoPlaySetting.toGfpVideoAutoPlayBehavior()
                )
            } ?: stateUi
        }.stateIn(viewModelScope, SharingStarted.Eagerly, EndViewUiState.Loading)

    /**
     * The event flows below have no replay, so an event emitted while nothing collects is not kept
     * for later collectors.
     */
    private val volumeNextEvents = MutableSharedFlow<MetaVolume>()
    val volumeNextFlow: SharedFlow<MetaVolume> = volumeNextEvents

    private val viewerRefreshEvents = MutableSharedFlow<Unit>()
    val viewerRefreshFlow: SharedFlow<Unit> = viewerRefreshEvents

    val backgroundClickLiveData: LiveData<EndViewRecyclerView.BackgroundClickSection> =
        backgroundClickMutableLiveData

    /**
     * Read once when the ViewModel is built. A change to the cached agreement later is not seen by
     * isTermsAgreed.
     */
    private val termsAgreed = getUserTermsAgreementCacheUseCase
        .invoke(Unit).agreeAdultAppointed

    fun isTermsAgreed() = termsAgreed

    /**
     * Calls the use case on every read and caches nothing.
     */
    val inducedRatingProperties: InduceRatingProperties
        get() = getInduceRatingPropertiesUseCase.invoke(Unit)

    private suspend fun applyConcernToSection(concerned: Boolean) {
        updateMetaSection { oldMetaSection ->
            oldMetaSection.withConcerned(concerned = concerned)
        }
    }

    /**
     * Reads the current base state and replaces only the meta section at its index. The overlay in
     * endViewUiState then applies again on top of the result.
     */
    private suspend fun updateMetaSection(doUpdate: (EndViewSectionUiState.MetaSection) -> EndViewSectionUiState.MetaSection) {
        // Returns without change while the state is Loading, or when no meta section exists.
        val oldState = uiStateFlow.first() as? EndViewUiState.LoadedUiState ?: return

        val metaOldSection = oldState.metaSection
            ?: return
        val oldIndex = oldState.indexOfMetaSection()

        // Both checks are needed: metaSection may be non-null while indexOfMetaSection still
        // reports -1.
        if (oldIndex > -1) {
            val newMetaSection = metaOldSection
                .let { doUpdate(it) }

            val newSectionList = oldState.sectionUiStateList.toMutableList()
            newSectionList[oldIndex] = newMetaSection
            uiStateFlow.emit(oldState.copy(sectionUiStateList = newSectionList))
        }
    }

    private fun EndViewSectionUiState.MetaSection.withConcerned(
        concerned: Boolean
    ): EndViewSectionUiState.MetaSection {
        return copy(
            isConcern = concerned
        )
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    fun postBackgroundClick(section: EndViewRecyclerView.BackgroundClickSection) {
        backgroundClickMutableLiveData.value = section
    }

    fun applyConcernSuggestionState(concerned: Boolean) {
        viewModelScope.launch {
            applyConcernToSection(concerned)
        }
    }

    /**
     * emit suspends until current collectors of the shared flow have received the volume, so it
     * runs in a coroutine here.
     */
    fun goToNextVolume(metaVolumeItem: MetaVolume){
        viewModelScope.launch {
            volumeNextEvents.emit(metaVolumeItem)
        }
    }

    /**
     * Returns the launched Job. The rating is sent first. A footprint and an abuse check are then
     * recorded whatever the outcome, and only after that is the result applied or reported.
     */
    fun putStarScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int,
        settingPoint: Pair<Float, Float>,
        submitPoint: Pair<Float, Float>
    ) = viewModelScope.launch {
        val result = putStarScoreUseCase.executeSafely(
            PutStarScoreUseCase.Params(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                score = score
            )
        )

        // The footprint pairs the clock time with the touch points where the score was set and
        // where it was submitted.
        val footprint = serviceClock.getCurrentTimeMillis()
            .let {
                StarScoreFootprint(
                    timestamp = it,
                    score = score,
                    scoreSettingPoint = settingPoint,
                    scoreSubmitPoint = submitPoint
                )
            }

        // A failed abuse check yields no data and so skips the warning. It never blocks the rating
        // result below.
        val abusingCheckUseCaseResult = checkStarScoreAbuserUseCase
            .executeSafely(footprint)
            .dataOrNull<StarScoreAbusingCheck>()

        // Only an AbusingSuspect result is logged, with one line for each footprint the check
        // returns.
        if (abusingCheckUseCaseResult is StarScoreAbusingCheck.AbusingSuspect) {
            val loggingText = abusingCheckUseCaseResult.footprintList
                .joinToString("\n") { it.footprintText() }
            Timber.tag("StarScore").w("star-score abusing suspect detected. \n$loggingText")
        }

        // Success feeds starScoreFlow, which endViewUiState overlays on the meta section. Failure
        // logs the error and sends a failed NetworkState to networkStateFlow.
        if (result.isSuccess) {
            viewModelScope.launch {
                starScoreFlow.emit(result.requireData())
            }
        } else {
            Timber.e(result.exceptionOrNull())
            networkStateEvents.emit(
                NetworkState.failed(
                    result.exceptionOrNull()
                )
            )
        }
    }

    /**
     * Produces one log line with the raw millis and a medium-style date in the device's default
     * zone.
     */
    private fun StarScoreFootprint.footprintText(): CharSequence {
        return DateTimeFormatter
            .ofLocalizedDateTime(FormatStyle.MEDIUM)
            .withZone(ZoneId.systemDefault())
            .format(Instant.ofEpochMilli(timestamp))
            .run {
                "timestamp=$timestamp, dateTime=$this, score=$score, settingPoint=$scoreSettingPoint, submitPoint=$scoreSubmitPoint"
            }
    }

    /**
     * Runs in order. The preview comment is fetched first, then a stale star score is dropped, and
     * only then is the loaded state emitted, so the first loaded state already carries the
     * matching comment and score.
     */
    fun refresh(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        volumeUnitName: String?,
        endViewSectionUiStateList: List<EndViewSectionUiState>
    ) {
        viewModelScope.launch {
            try {
                // Whatever dataOrNull yields, including null, replaces the previous preview
                // comment. If an exception is thrown, the old value stays.
                getPreviewCommentUseCase.executeSafely(
                    GetPreviewCommentUseCase.Params(
                        serviceType,
                        contentsNo,
                        volumeNo
                    )
                ).dataOrNull<PreviewComment>()
                    .also { previewCommentFlow.value = it }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope still stops the coroutine, instead of
                // being caught by the general Exception handler below.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
            val starScore: StarScore? = starScoreFlow.first()
            // Example: a score saved for volume 3, followed by a refresh for volume 4 of the same
            // contents, resets to null. The meta section then shows its own rating fields again.
            if (starScore == null || contentsNo != starScore.contentsNo || volumeNo != starScore.volumeNo) {
                starScoreFlow.emit(null)
            }

            uiStateFlow.emit(
                EndViewUiState.LoadedUiState(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    serviceType = serviceType,
                    volumeUnitName = volumeUnitName,
                    sectionUiStateList = endViewSectionUiStateList,
                    videoAutoPlayBehavior = autoPlaySettingState.value.toGfpVideoAutoPlayBehavior(),
                )
            )
        }
    }

    /**
     * Setting false keeps the preview comment data but sets showCommentPreview to false on the
     * meta section.
     */
    fun setShowPreviewComment(showPreviewComment: Boolean) {
        viewModelScope.launch {
            showPreviewCommentFlow.emit(showPreviewComment)
        }
    }

    /**
     * StateFlow ignores a value equal to the current one, so repeated calls with the same mode do
     * not notify collectors.
     */
    fun setVerticalMode(verticalMode: Boolean) {
        viewModelScope.launch {
            verticalModeFlow.emit(verticalMode)
        }
    }

    /**
     * Enabling takes a single contents number. Disabling takes a list, here holding just one.
     */
    fun updateConcernSetting(contentsNo: Int, concerned: Boolean) {
        viewModelScope.launch {
            val param = if (concerned) {
                UpdateConcernUseCase.Parameters.Enable(contentsNo)
            } else {
                UpdateConcernUseCase.Parameters.Disable(listOf(contentsNo))
            }

            val result = concernUseCase.executeSafely(param)

            // On success, the order is: update the section, then tell observers through
            // concernUpdatedFlow, then ask the viewer to refresh. A failure leaves the section
            // unchanged.
            if (result.isSuccess) {
                applyConcernToSection(concerned)

                concernUpdatedEvents.emit(concerned)

                viewerRefresh()
            } else {
                Timber.e(result.errorOrNull())
                networkStateEvents.emit(
                    NetworkState.failed(result.errorOrNull())
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, not in viewModelScope.
     */
    fun updateLastInduceRatingTime() {
        updateLastInduceRatingTimeUseCase.invoke(Unit)
    }

    /**
     * Only signals collectors of viewerRefreshFlow. It does not reload this ViewModel's state,
     * which changes only through refresh.
     */
    fun viewerRefresh() {
        viewModelScope.launch {
            viewerRefreshEvents.emit(Unit)
        }
    }
}
