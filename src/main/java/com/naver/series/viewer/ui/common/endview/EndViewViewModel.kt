/*
 * Holds the state for a viewer's end screen and merges several separate sources into one
 * ContentsViewState for the UI. loadComments fetches the best comment, drops any star-score result
 * that belongs to other content, and then publishes a Content state built by the section mapper.
 * combinedState lays the comment count, best comment, star-score figures and rating visibility
 * over the ui state at the content's index. submitStarScore and setContentsConcerned call remote
 * use cases, feed their results back into these flows and report failures through networkState as
 * events.
 */
package com.naver.series.viewer.ui.common.endview

import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import abusecheck.StarScoreCheckResult
import abusecheck.StarScoreSubmitRecord
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bestcomment.GetBestCommentUseCase
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.comment.model.CommentResult
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.viewer.model.StarScoreResult
import commentkey.CommentKey
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.viewer.ui.state.ContentsViewUiState
import endviewstate.ContentsViewState
import com.naver.series.viewer.ui.common.endview.EndViewUiState
import endviewstate.EndViewSectionUiStateListMapper
import com.naver.series.common.livedata.Event
import event.post
import impression.SendImpressionLogUseCase
import com.naver.series.logging.Logger
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import ratingusecase.UpdateInduceRatingTimeUseCase
import com.naver.series.viewer.domain.usecase.PutStarScoreUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.core.architecture.usecase.exceptionOrNull
import usecase.getOrThrow
import usecase.getValueOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import usecase.throwableOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.CancellationException
import javax.inject.Inject

class EndViewViewModel @Inject constructor(
    private val getBestCommentUseCase: GetBestCommentUseCase,
    private val concernUseCase: UpdateConcernUseCase,
    private val sendViewerImpressionAirsLogUseCase: SendImpressionLogUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val checkStarScoreAbuserUseCase: CheckStarScoreAbuserUseCase,
    private val serviceClock: ServiceClock,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val endViewSectionUiStateListMapper: EndViewSectionUiStateListMapper,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateInduceRatingTimeUseCase
) : ViewModel() {

    /**
     * Base state for the screen. It stays Idle until loadComments emits a Content, and
     * updateUiState edits it in place; the derived values in combinedState are never written back
     * here.
     */
    private val _contentsViewState: MutableStateFlow<ContentsViewState> = MutableStateFlow(ContentsViewState.Idle)
    /**
     * Holds rating visibility and is fed only by setRatingVisible. It has no replay, and combine
     * waits for every source to emit once, so combinedState stays at its Idle initial value until
     * setRatingVisible has been called at least once.
     */
    private val _concernedState = MutableSharedFlow<Boolean>()
    /**
     * Emits the serviceType of each Content state and skips every other state. It is shared
     * eagerly without replay, so a collector that subscribes late misses types that were emitted
     * earlier.
     */
    internal val serviceType: SharedFlow<ServiceType> = flow {
        _contentsViewState.collect { state ->
            if (state is ContentsViewState.Content) {
                emit(state.serviceType)
            }
        }
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly
    )
    /**
     * Emitted from setContentsConcerned after a concern change succeeds. It has no replay, so only
     * collectors that are active at that moment see the value.
     */
    private val _ratingVisibleState = MutableSharedFlow<Boolean>()
    private val ratingVisible: Flow<Boolean> = _ratingVisibleState

    private val _networkState: MutableLiveData<Event<NetworkState>> = MutableLiveData()
    internal val networkState: LiveData<Event<NetworkState>> = _networkState

    /**
     * Latest best-comment result. It is null before the first load or after a failed load, and
     * combineState then shows a count of 0 and no best comment.
     */
    private val _commentResultState: MutableStateFlow<CommentResult?> = MutableStateFlow(null)
    /**
     * Latest submitted star-score result. loadComments clears it when it belongs to a different
     * contents or volume number.
     */
    private val _starScoreResultState: MutableStateFlow<StarScoreResult?> = MutableStateFlow(null)
    /**
     * Recomputed whenever any of the four sources changes. It starts as Idle and only changes a
     * state that is Content and has a ui state at an index of 0 or more.
     */
    private val combinedState: StateFlow<ContentsViewState> = combine(
        _contentsViewState,
        _commentResultState,
        _concernedState,
        _starScoreResultState
    ) { state, commentResult, concerned, starScoreResult ->
        combineState(state, commentResult, concerned, starScoreResult)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ContentsViewState.Idle
    )

    private val _sections: MutableLiveData<Event<EndViewRecyclerView.Section>> = MutableLiveData()
    private val sections: LiveData<Event<EndViewRecyclerView.Section>> = _sections

    /**
     * Read once when the view model is built, so isTermsAgreed does not reflect a later change to
     * the agreement.
     */
    private val _isTermsAgreed: Boolean = getUserTermsAgreementCacheUseCase(Unit).isAgreed

    fun setSection(section: EndViewRecyclerView.Section) {
        _sections.post(section)
    }

    fun setConcerned(concerned: Boolean) {
        viewModelScope.launch {
            updateConcerned(concerned)
        }
    }

    /**
     * Only changes the concerned flag of the current Content's ui state. It does nothing while the
     * state is Idle or has no ui state.
     */
    private suspend fun updateConcerned(concerned: Boolean) {
        _contentsViewState.updateUiState {
            copy(concerned = concerned)
        }
    }

    fun getSections(): LiveData<Event<EndViewRecyclerView.Section>> = sections
    fun isTermsAgreed(): Boolean = _isTermsAgreed
    fun getRatingVisible(): Flow<Boolean> = ratingVisible
    fun getCombinedUiState(): StateFlow<ContentsViewState> = combinedState
    fun getInduceRatingProperties(): InduceRatingProperties = getInduceRatingPropertiesUseCase(Unit)

    fun getNetworkState(): LiveData<Event<NetworkState>> = networkState
    fun getServiceType(): SharedFlow<ServiceType> = serviceType

    fun submitStarScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int,
        settingPoint: Pair<Float, Float>,
        submitPoint: Pair<Float, Float>
    ): Job = viewModelScope.launch {

        // The score is sent before the abuse check, so the check and its log never block or cancel
        // the submission.
        val paramScore = PutStarScoreUseCase.Param(contentsNo, volumeNo, score)
        val putResult = putStarScoreUseCase(paramScore)

        // The formatter reads this timestamp as epoch milliseconds.
        val currentClock = serviceClock.now()
        val checkParam = StarScoreSubmitRecord(
            timestamp = currentClock,
            score = score,
            settingPoint = settingPoint,
            submitPoint = submitPoint
        )
        // The check result only leads to a warning log that lists each suspect record on its own
        // line. A failed check gives null and falls through to the empty branch.
        checkStarScoreAbuserUseCase(checkParam)
            .getValueOrNull()
            .let { when (it) {
                is StarScoreCheckResult.Abusing -> {
                    val dumps = it.records.joinToString("\n") { record ->
                        StarScoreFormatter(record)
                    }
                    "star-score abusing suspect detected. \n$dumps".let { msg ->
                        Logger.tag("StarScore").warn(msg)
                    }
                }
                else -> {}
            }}

        // On success the result goes into the star-score flow, and combineState then puts its
        // average and joined score into the ui state. On failure an error event is posted to
        // networkState and the shown figures stay as they were.
        if (putResult.isSuccess) {
            viewModelScope.launch {
                _starScoreResultState.emit(putResult.getOrThrow())
            }
        } else {
            Logger.error("error on putStartScore", putResult.throwableOrNull())
            _networkState.post(NetworkState.fromError(putResult.throwableOrNull()))
        }
    }

    fun loadComments(contentsViewUiState: ContentsViewUiState) {
        viewModelScope.launch {
            try {
                // The best comment is keyed by title number and contents number, and the volume
                // number is passed as a string.
                getBestCommentUseCase(
                    GetBestCommentUseCase.Param(
                        contentsViewUiState.titleNo,
                        CommentKey.create(contentsViewUiState.titleNo, contentsViewUiState.contentsNo),
                        contentsViewUiState.volumeNo.toString()
                    )
                ).getOrThrow().let {
                    _commentResultState.value = it
                }
            } catch (e: CancellationException) {
                // skip
            } catch (e: Exception) {
                Logger.exception(e)
                _commentResultState.value = null
            }

            // On a StateFlow, first() returns the current value at once. For example, a result for
            // contents 10, volume 3 is cleared when contents 10, volume 4 is loaded, so stale
            // scores are not shown.
            val starScoreResult = _starScoreResultState.first()
            if (starScoreResult == null
                || contentsViewUiState.contentsNo != starScoreResult.contentsNo
                || contentsViewUiState.volumeNo != starScoreResult.volumeNo) {
                _starScoreResultState.emit(null)
            }

            // The Content state is emitted only after the comment and star-score flows are
            // settled. If the mapper throws, the error is logged and the previous state stays.
            try {
                _contentsViewState.emit(
                    ContentsViewState.Content(
                        contentsNo = contentsViewUiState.contentsNo,
                        volumeNo = contentsViewUiState.volumeNo,
                        titleNo = contentsViewUiState.titleNo,
                        contentsTitle = contentsViewUiState.contentsTitle,
                        list = endViewSectionUiStateListMapper.map(contentsViewUiState.sectionSource)
                    )
                )
            } catch (e: Exception) {
                Logger.exception(e)
            }
        }
    }

    fun setRatingVisible(visible: Boolean) {
        viewModelScope.launch {
            // Despite the function's name, this feeds the concerned flow, which combineState uses
            // as ratingVisible.
            _concernedState.emit(visible)
        }
    }

    fun setContentsConcerned(
        contentsNo: Int,
        concerned: Boolean,
    ) {
        viewModelScope.launch {
            // Adding a concern takes a single contents number, while removing one goes through the
            // list-based delete with a one-item list.
            val param = when (concerned) {
                true -> UpdateConcernUseCase.Param.AddConcern(contentsNo)
                false -> UpdateConcernUseCase.Param.DeleteConcerns(listOf(contentsNo))
            }
            val result = concernUseCase(param)
            // On failure an error event is posted and the local state is left untouched. On
            // success the concerned flag is updated first and the visibility is emitted
            // afterwards.
            if (!result.isSuccess) {
                Logger.exception(result.exceptionOrNull())
                _networkState.post(NetworkState.fromError(result.exceptionOrNull()))
                return@launch
            }
            updateConcerned(concerned)
            _ratingVisibleState.emit(concerned)
        }
    }

    fun updateInduceRatingTime() {
        updateLastInduceRatingTimeUseCase(Unit)
    }

    // Replaces the end-view ui state at its index in the current content's section list.
    private suspend fun MutableStateFlow<ContentsViewState>.updateUiState(update: EndViewUiState.() -> EndViewUiState) {
        // Reads the current value. Non-Content states, a missing ui state and a negative index all
        // leave the flow unchanged.
        val state = firstOrNull()
        if (state !is ContentsViewState.Content) return
        val uiState = state.uiState ?: return
        if (state.index <= -1) return
        val newList = state.list.toMutableList()
        // Only the entry at index is replaced. The copied list keeps the old list unchanged for
        // any collectors that still hold it.
        newList[state.index] = uiState.update()
        emit(state.copy(list = newList))
    }

    private suspend fun combineState(
        contentsViewState: ContentsViewState,
        commentResult: CommentResult?,
        concerned: Boolean,
        starScoreResult: StarScoreResult?
    ): ContentsViewState {

        // These guards match those in updateUiState, so Idle or incomplete states pass through to
        // the UI unchanged.
        if (contentsViewState !is ContentsViewState.Content) return contentsViewState
        val currentUiState = contentsViewState.uiState ?: return contentsViewState
        if (contentsViewState.index <= -1) return contentsViewState

        val newList = contentsViewState.list.toMutableList()
        // With no comment result, the count falls back to 0. With an empty comment list, getOrNull
        // gives a null best comment instead of throwing.
        val commentCount = commentResult?.count?.total ?: 0
        val bestComment = commentResult?.commentList?.getOrNull(0)
        // With no star-score result, the values already in the ui state are kept, so those from
        // the section mapping are shown until a submission succeeds.
        val starScoreAverage = starScoreResult?.starScoreAverage ?: currentUiState.starScoreAverage
        val joinStarScore = starScoreResult?.joinStarScore ?: currentUiState.joinStarScore

        val newUiState = currentUiState.copy(
            joinStarScore = joinStarScore,
            starScoreAverage = starScoreAverage,
            commentCount = commentCount,
            bestComment = bestComment,
            ratingVisible = concerned
        )
        newList[contentsViewState.index] = newUiState

        return contentsViewState.copy(list = newList)
    }

    private object StarScoreFormatter : (StarScoreSubmitRecord) -> CharSequence {
        override fun invoke(record: StarScoreSubmitRecord): CharSequence {
            // The epoch-millisecond timestamp is turned into a medium localized date-time in the
            // device's default zone, for example for the warning log, next to the raw value.
            val converted = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
                .withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(record.timestamp))
            return "timestamp=${record.timestamp}, dateTime=${converted}, score=${record.score}, settingPoint=${record.settingPoint}, submitPoint=${record.submitPoint}"
        }
    }

}
