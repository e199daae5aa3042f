/*
 * Holds the bookmark, highlight and memo state for the novel viewer and turns user actions into
 * sheets and scrap storage calls. setPosition starts observing the stored scraps for one
 * contentsNo/volumeNo pair. Each emission pushes a SET sheet and feeds two lists that stay None
 * until setCompleted(true). Sheet work is sent as lambdas through showSheet, and the UI applies
 * them to its ScrapSheet. Saves and deletes run in viewModelScope, and their failures come back as
 * networkState events. setContentState supplies the product number, title, progress and page
 * bookmarks that the sheets and saved scraps read.
 */
package com.naver.series.viewer.ui.novel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.postEvent
import com.naver.series.common.livedata.setEvent
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.logging.Logger
import com.naver.series.domain.member.ListenLoginStateUseCase
import scrapmodel.MemoScrap
import scrapusecase.DeleteViewerScrapUseCase
import scrapusecase.InsertViewerScrapUseCase
import sheet.ScrapSheet
import time.Clock
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import viewer.ContentState
import com.naver.series.domain.model.scrap.ViewerScrap
import viewerinfo.ViewerInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.roundToInt

class NovelViewerScrapViewModel @Inject constructor(
    private val listenViewerScrapUseCase: ListenViewerScrapUseCase,
    private val insertViewerScrapUseCase: InsertViewerScrapUseCase,
    private val deleteViewerScrapUseCase: DeleteViewerScrapUseCase,
    private val listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel() {

    private val _contentState = MutableLiveData<ContentState>()
    private val _scrapActionResult = MutableLiveData<Event<MemoScrap>>()
    val scrapActionResult: LiveData<Event<MemoScrap>> = _scrapActionResult
    /**
     * Started eagerly with a null start value, so its userId falls back to "" in every scrap built
     * before the first emission.
     */
    private val _currentScraps = listenLoginStateUseCase.observe(Unit).stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )
    private val _networkState = MutableLiveData<Event<NetworkState>>()
    val networkState: LiveData<Event<NetworkState>> = _networkState
    /**
     * Holds a setup lambda rather than a sheet. Each value says how the observer should configure
     * the ScrapSheet it shows.
     */
    private val _showSheet =
        MutableLiveData<((ScrapSheet) -> Unit)>()
    val showSheet: LiveData<(ScrapSheet) -> Unit> = _showSheet.distinctUntilChanged()
    /**
     * A mapped LiveData only follows _contentState while it has an active observer. Without one,
     * showScrapSheet reads null here and takes the remove branch.
     */
    val pageSheetTitle: LiveData<List<String>> =
        _contentState.map { it.bookmarks }
    private val _isCompleted = MutableStateFlow(false)
    /**
     * Stays null until setPosition is called. Nothing is observed before that, because
     * filterNotNull holds back the null.
     */
    private val _positions = MutableStateFlow<ListenViewerScrapUseCase.Params?>(null)
    /**
     * flatMapLatest drops the observation of the previous position when setPosition changes it.
     * Only the latest contentsNo/volumeNo pair feeds the lists below.
     */
    private val _viewerScraps = _positions.filterNotNull().flatMapLatest {
        listenViewerScrapUseCase.observe(ListenViewerScrapUseCase.Params(it.contentsNo, it.volumeNo))
    }.onEach { scraps ->
        // Refresh the sheet with the scraps stored for the current position
        val viewerScraps = scraps.map {
            ViewerScrap(
                ViewerScrap.Type.valueOf(it.type),
                it.uuid,
                it.location ?: "",
                tocIndex = it.uuid,
                memoText = it.memo?.takeIf { memo -> memo.isNotEmpty() }
            )
        }
        // The assignment uses .value, not postValue, so it runs on viewModelScope's main
        // dispatcher. The state kept below is the raw emitted list, not viewerScraps.
        _showSheet.value = { sheet ->
            sheet.setAction { ScrapSheet.Action.SET }
            sheet.setScraps { viewerScraps }
        }
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )
    /**
     * Stays None until setCompleted(true), even when scraps have already arrived. After that it
     * holds only the entries whose type string equals BOOKMARK.
     */
    val bookmarkScraps: StateFlow<ViewerScrapList> = combine(
        _isCompleted, _viewerScraps
    ) { isCompleted, viewerScraps -> if (isCompleted) ViewerScrapList.Some(viewerScraps.filter { it.type == ViewerScrap.Type.BOOKMARK.name }) else ViewerScrapList.None }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ViewerScrapList.None)
    /**
     * Same gating as bookmarkScraps, keeping entries of type HIGHLIGHT or MEMO in one list.
     */
    val highlightMemoScraps: StateFlow<ViewerScrapList> = combine(
        _isCompleted, _viewerScraps
    ) { isCompleted, viewerScraps ->
        if (isCompleted) ViewerScrapList.Some(viewerScraps.filter {
            listOf(
                ViewerScrap.Type.HIGHLIGHT.name,
                ViewerScrap.Type.MEMO.name
            ).contains(it.type)
        }) else ViewerScrapList.None
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ViewerScrapList.None)

    /**
     * Builds one delete target per scrap keyed by its uuid. Missing position values become 0 and a
     * missing user becomes "".
     */
    private fun List<ViewerScrap>.toScrapDtoList(): List<MemoScrap.DeleteTarget> {
        return map {
            MemoScrap.DeleteTarget(
                _currentScraps.value?.userId ?: "",
                _positions.value?.contentsNo ?: 0,
                _positions.value?.volumeNo ?: 0,
                it.type.name,
                it.uuid
            )
        }
    }

    /**
     * Same as toScrapDtoList, but keyed by the scrap's location, or "" when it has none.
     */
    private fun List<ViewerScrap>.toScrapInfoListWithTitle(): List<MemoScrap.DeleteTarget> {
        return map {
            MemoScrap.DeleteTarget(
                _currentScraps.value?.userId ?: "",
                _positions.value?.contentsNo ?: 0,
                _positions.value?.volumeNo ?: 0,
                it.type.name,
                it.location ?: ""
            )
        }
    }

    private fun getProductNo(): String? {
        return (_contentState.value as? ContentState.Product)?.productNo
    }

    private fun getProductTitle(): String? {
        val contentState = _contentState.value
        // Default and Basic states give their title, and a Product state gives its productTitle.
        // Any other state, or no state, gives null.
        return if (contentState is ContentState.Default || contentState is ContentState.Basic) contentState?.title else (contentState as? ContentState.Product)?.productTitle
    }

    /**
     * Exceptions are caught, posted as a network event and logged, so a failed delete does not
     * cancel the caller's coroutine.
     */
    internal suspend fun deleteScrap(scrap: MemoScrap) {
        try {
            deleteViewerScrapUseCase.execute(listOf(scrap))
        } catch (e: Exception) {
            _networkState.postEvent(NetworkState.fromException(e))
            Logger.logError(e)
        }
    }

    fun saveScrapItem(scrapInfo: ViewerInfo?, scrap: ViewerScrap) {
        // Returns without saving when the info, its productNo or its productTitle is missing. The
        // user sees no error in that case.
        scrapInfo ?: return
        val productNo = scrapInfo.productNo ?: return
        val productTitle = scrapInfo.productTitle ?: return
        viewModelScope.launch {
            // A scrap without a style is stored as TEXT. The time and read progress are taken when
            // the coroutine runs, not when the call is made.
            val memo = MemoScrap.create(
                _currentScraps.value?.userId ?: "",
                scrapInfo.contentsNo,
                scrapInfo.volumeNo,
                ServiceType.NOVEL,
                scrap.type.name,
                scrap.location,
                scrap.uuid,
                scrap.text,
                (scrap.style ?: ViewerScrap.Style.TEXT).name,
                null,
                getCurrentTimeMillis(),
                productNo,
                scrapInfo.episodeNo,
                productTitle,
                scrapInfo.episodeTitle,
                getReadProgressPercent(),
                scrap.page
            )
            val result = insertViewerScrapUseCase.execute(memo)
            // A failed result is reported through networkState rather than thrown.
            if (!result.isSuccess()) {
                _networkState.postEvent(NetworkState.fromException(result.errorOrNull()))
            }
        }
    }

    /**
     * Does nothing until setPosition has set both numbers.
     */
    fun deleteScraps(scraps: List<ViewerScrap>) {
        val contentsNo = _positions.value?.contentsNo ?: return
        val volumeNo = _positions.value?.volumeNo ?: return
        viewModelScope.launch {
            try {
                // Each scrap gets three targets: uuid and location joined, location alone, and
                // uuid alone. For example, uuid "a" and location "p3" give the keys "ap3", "p3"
                // and "a".
                val targets = scraps.map {
                    MemoScrap.DeleteTarget(
                        _currentScraps.value?.userId ?: "",
                        contentsNo,
                        volumeNo,
                        it.type.toString(),
                        "${it.uuid}${it.location ?: ""}"
                    )
                }.toMutableList()
                targets.addAll(scraps.toScrapInfoListWithTitle())
                targets.addAll(scraps.toScrapDtoList())
                deleteViewerScrapUseCase.deleteAll(targets)
            } catch (e: Exception) {
                _networkState.postEvent(NetworkState.fromException(e))
                Logger.logError(e)
            }
        }
    }

    fun removeScrap(scrap: MemoScrap) {
        // Uses postValue, so it can be called off the main thread. The value reaches observers on
        // a later main-thread pass.
        _showSheet.postValue { sheet ->
            sheet.setAction { ScrapSheet.Action.REMOVE }
            sheet.setScraps {
                // Shows the single scrap being removed, with a null uuid and its location as the
                // label.
                listOf(ViewerScrap(ViewerScrap.Type.valueOf(scrap.type), null, scrap.location ?: ""))
            }
            // Confirm deletes the scraps the sheet hands back. Complete deletes the original
            // MemoScrap.
            sheet.onConfirm { scraps -> deleteScraps(scraps) }
            sheet.onComplete {
                viewModelScope.launch {
                    deleteScrap(scrap)
                }
            }
        }
    }

    fun postScrapResult(scrap: MemoScrap) {
        // setEvent sets the value directly, so this must be called on the main thread.
        _scrapActionResult.setEvent(scrap)
    }

    fun setCompleted(isCompleted: Boolean) {
        _isCompleted.update { isCompleted }
    }

    fun setPosition(contentsNo: Int, volumeNo: Int) {
        // Replacing the params restarts the flatMapLatest observation in _viewerScraps.
        _positions.update {
            ListenViewerScrapUseCase.Params(contentsNo, volumeNo)
        }
    }

    fun showScrapSheet(scrapInfo: ViewerInfo?) {
        // An empty list means the page has no bookmark yet. A null list falls through to the
        // remove branch, which then lists nothing.
        val bookmarks = pageSheetTitle.value
        // No bookmark on this page yet: offer to add one, otherwise offer to remove the existing ones
        if (bookmarks != null && bookmarks.isEmpty()) {
            _showSheet.value = { sheet ->
                sheet.setAction { ScrapSheet.Action.ADD }
                val bookmark = getProductNo() ?: getProductTitle()
                if (bookmark != null) {
                    sheet.setScraps { listOf(ViewerScrap(ViewerScrap.Type.BOOKMARK, null, bookmark)) }
                }
                sheet.onConfirm { scraps ->
                    viewModelScope.launch {
                        scraps.forEach {
                            try {
                                // saveScrapItem launches its own coroutine, so this catch only
                                // sees exceptions thrown before that launch. Storage failures
                                // arrive through its result check instead.
                                saveScrapItem(scrapInfo, it)
                            } catch (e: Exception) {
                                _networkState.postEvent(NetworkState.fromException(e))
                                Logger.logError(e)
                            }
                        }
                    }
                }
            }
        } else {
            // Lists every bookmark title on the page as a removable BOOKMARK entry with a null
            // uuid.
            _showSheet.value = { sheet ->
                sheet.setAction { ScrapSheet.Action.REMOVE }
                pageSheetTitle.value?.let { titles ->
                    val scraps = titles.map { ViewerScrap(ViewerScrap.Type.BOOKMARK, null, it) }
                    sheet.setScraps { scraps }
                }
                sheet.onConfirm { scraps ->
                    viewModelScope.launch {
                        // As in deleteScraps, three targets are sent per scrap. Here the combined
                        // key comes from MemoScrap.buildKey, and missing position values fall back
                        // to 0 instead of aborting.
                        val targets = scraps.map {
                            MemoScrap.DeleteTarget(
                                _currentScraps.value?.userId ?: "",
                                _positions.value?.contentsNo ?: 0,
                                _positions.value?.volumeNo ?: 0,
                                it.type.name,
                                MemoScrap.buildKey(it.uuid, it.location)
                            )
                        }.toMutableList()
                        targets.addAll(scraps.toScrapInfoListWithTitle())
                        targets.addAll(scraps.toScrapDtoList())
                        try {
                            deleteViewerScrapUseCase.deleteAll(targets)
                        } catch (e: Exception) {
                            _networkState.postEvent(NetworkState.fromException(e))
                            Logger.logError(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls Clock.update() before Clock.now(), and the saved scrap records the value read after
     * the update.
     */
    fun getCurrentTimeMillis(): Long {
        Clock.update()
        return Clock.now()
    }

    fun getReadProgressPercent(): Int {
        // Scales progress by 100 and rounds it: 0.456 gives 45.6, which becomes 46. With no
        // content state or no progress, the result is 0.
        return (_contentState.value?.progress?.times(100))?.roundToInt() ?: 0
    }

    fun setContentState(new: ContentState) {
        // Uses .value, so it must be called on the main thread. pageSheetTitle and the product
        // getters read this state.
        _contentState.value = new
    }
}
