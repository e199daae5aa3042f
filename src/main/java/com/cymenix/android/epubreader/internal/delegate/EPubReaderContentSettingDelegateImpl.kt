/*
 * Turns load, style and navigation calls into posts to the bridge and changes to the renderer, and
 * keeps currentPageState in step with the move reports the bridge sends back. The init block ties
 * several event flows in the given scope to this instance: view size, clicks, scraps, renderer
 * page state, window focus, scale and tap sections. Next and previous page requests are gated by
 * moveEventUpdated. The two move methods clear it, and onBridgeMove or a failed post sets it
 * again. lastPage and isEndPageShowing send navigation to the renderer's end views instead of the
 * bridge, and listeners hear about state only through updateCurrentPageState.
 */
package com.cymenix.android.epubreader.internal.delegate

import android.view.View
import com.cymenix.android.epubreader.external.delegate.EPubReaderContentSettingDelegate
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.external.model.EPubReaderGestureScaleChange
import com.cymenix.android.epubreader.external.model.EPubReaderCurrentPageState
import com.cymenix.android.epubreader.external.model.builder.EPubReaderContinueViewingModeBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderLoadBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderInterceptClickView
import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeMoveDataVO
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.FileProvideRepository
import com.cymenix.android.epubreader.internal.data.repository.RendererRepository
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import com.cymenix.android.epubreader.internal.delegate.model.toDTO
import com.cymenix.android.epubreader.internal.library.extension.filterValidScheme
import com.cymenix.android.epubreader.internal.library.extension.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Every coroutine launched in init lives as long as scope, so collection stops only when that
 * scope is cancelled.
 */
internal class EPubReaderContentSettingDelegateImpl(
    private val scope: CoroutineScope,
    internal val logger: EPubReaderLogger,
    internal val nelo2Logger: Nelo2Logger,
    private val readerViewSizeFlow: Flow<EPubReaderViewSize>,
    internal val bridgeRepository: BridgeRepository,
    private val fileProvideRepository: FileProvideRepository,
    internal val rendererRepository: RendererRepository,
    private val interceptClickView: EPubReaderInterceptClickView,
) : EPubReaderContentSettingDelegate {
    internal var onClickListener: EPubReaderContentSettingDelegate.OnClickListener? = null
    internal var gestureScaleDetectListener: EPubReaderContentSettingDelegate.OnGestureScaleDetectListener? = null
    private var currentPageStateChangeListener: EPubReaderContentSettingDelegate.OnEPubReaderCurrentPageStateChangeListener? = null
    /**
     * Set from each move report. While it is true, moveNextPage advances the renderer into its end
     * views and never calls the bridge.
     */
    internal var lastPage = false
    /**
     * Written by pinCfiWithStyle and cleared by unpinCfiWithStyle. While it is non-null, setStyle
     * posts it in place of the style's own cfi.
     */
    private var pinnedCfi: String? = null

    /**
     * Null until load or setStyle chooses a layout. It is always replaced as a whole value, never
     * changed in place.
     */
    override var currentPageState: EPubReaderCurrentPageState? = null
        private set

    // move 이벤트 업데이트 여부. false 이면 eventflow 의 다음 move 정보를 기다려야 한다.
    private var moveEventUpdated: Boolean = true

    init {
        // re-layout only on real size changes after the first one
        scope.launch {
            // distinctUntilChanged runs before drop(1), so the first distinct size counts as the
            // initial layout and is skipped, even if it is 0x0. For example, 1080x1920, 1080x1920,
            // 1920x1080 triggers only on the third value.
            readerViewSizeFlow
                .distinctUntilChanged()
                .drop(1)
                .filter { it.widthPx > 0 && it.heightPx > 0 }
                .collect {
                    // Posting the current cfi again after a reflow keeps the same content in view.
                    // Nothing happens if there is no state or no cfi yet.
                    currentPageState?.cfi?.let { cfi -> movePage(cfi) }
                }
        }
        scope.launch {
            // Only the first click in each 300 ms window reaches BridgeClickCollector, which is
            // handed this delegate.
            bridgeRepository.clickEventFlow
                .throttleFirst(300L)
                .collect(BridgeClickCollector(this@EPubReaderContentSettingDelegateImpl))
        }
        // Move reports arrive through a listener rather than a flow, and each one is handled by
        // onBridgeMove.
        bridgeRepository.moveListener = BridgeRepository.OnMovePageListener { moveData ->
            onBridgeMove(moveData)
        }
        scope.launch {
            // Scrap events are only logged here.
            bridgeRepository.getScrapEventFlow.collect {
                logger.d("getScrap : $it")
            }
        }
        scope.launch {
            rendererRepository.currentPageStateFlow.collect(PageListCollector(this@EPubReaderContentSettingDelegateImpl))
        }
        scope.launch {
            // Losing focus turns selection off on the bridge, and the result is ignored. Gaining
            // focus does nothing.
            rendererRepository.windowFocusChangedFlow.collect { hasFocus ->
                if (!hasFocus) {
                    bridgeRepository.postSelectionEnabled(false) {}
                }
            }
        }
        scope.launch {
            // Logging happens before the throttle, so every raw scale event is logged, but only
            // the first in each 100 ms is forwarded. The mapping goes by enum name, and valueOf
            // throws if EPubReaderGestureScaleChange has no constant with that name.
            rendererRepository.scaleEventFlow
                .onEach {
                    logger.d("scale event : $it")
                }.throttleFirst(100L)
                .collect { scale ->
                    gestureScaleDetectListener?.onChange(EPubReaderGestureScaleChange.valueOf(scale.name))
                }
        }
        scope.launch {
            // Tap sections are throttled to the first event in each 100 ms before
            // TapSectionCollector handles them.
            rendererRepository.onTapSectionFlow
                .throttleFirst(100L)
                .collect(TapSectionCollector(this@EPubReaderContentSettingDelegateImpl))
        }
        // A tap on the intercepting view is always reported as a CENTER click.
        interceptClickView.setOnInterceptClickListener {
            notifyCenterClick()
        }
    }

    /**
     * lastPage and the move gate are updated even when there is no current state. A state is
     * rebuilt only for the three known subtypes, keeping pageShowingRate from the old value. A
     * missing isLastPage becomes false and a missing page becomes 0.
     */
    private fun onBridgeMove(moveData: BridgeMoveDataVO) {
        lastPage = moveData.isLastPage ?: false
        moveEventUpdated = true
        currentPageState?.let {
            val updated =
                when (it) {
                    is EPubReaderCurrentPageState.SinglePage -> {
                        it.copy(
                            isLastPageShowing = moveData.isLastPage ?: false,
                            cfi = moveData.cfi,
                            nbooksUri = moveData.nbooksUri,
                            progress = moveData.progress,
                            bookmarks = moveData.bookmarks[0].map { bookMark -> bookMark.cfi },
                            page = moveData.page ?: 0,
                        )
                    }

                    is EPubReaderCurrentPageState.SpreadPage -> {
                        // In spread mode the first bookmark list belongs to the start page and the
                        // second, if present, to the end page. With a single bookmarkCfis entry,
                        // endCfi becomes null and endBookmarks becomes empty.
                        it.copy(
                            isLastPageShowing = moveData.isLastPage ?: false,
                            cfi = moveData.cfi,
                            endCfi = moveData.bookmarkCfis.getOrNull(1),
                            nbooksUri = moveData.nbooksUri,
                            progress = moveData.progress,
                            startBookmarks = moveData.bookmarks[0].map { bookMark -> bookMark.cfi },
                            endBookmarks =
                                moveData.bookmarks.getOrNull<List<BridgeMoveDataVO.CfiInfo>>(
                                    1,
                                )?.map { bookMark -> bookMark.cfi } ?: emptyList(),
                            page = moveData.page ?: 0,
                        )
                    }

                    is EPubReaderCurrentPageState.Scroll -> {
                        // Scroll state has no page number and does not take isLastPage, so the old
                        // isLastPageShowing is carried over by copy.
                        it.copy(
                            cfi = moveData.cfi,
                            nbooksUri = moveData.nbooksUri,
                            progress = moveData.progress,
                            bookmarks = moveData.bookmarks[0].map { bookMark -> bookMark.cfi },
                        )
                    }

                    else -> null
                }
            // If the rebuilt value is null, the state is cleared without any listener call.
            updateCurrentPageState(updated)
        }
    }

    private fun notifyCenterClick() {
        onClickListener?.onClick(EPubReaderClick.CENTER)
    }

    /**
     * Finds the first page whose showing rate is nonzero. For example, rates [0, 0.4, 0.6] give 1.
     * All zeros make indexOfFirst return -1, and that, an empty list or a missing state falls back
     * to 0.
     */
    private fun moveEndViewAfterProgress(indexOfEndView: Int) {
        val indexOfFirstShowingPage =
            currentPageState
                ?.pageShowingRate
                ?.indexOfFirst {
                    it != 0F
                }?.takeIf { it >= 0 } ?: 0
        scope.launch {
            moveEndViewAfterProgressSet(indexOfFirstShowingPage, indexOfEndView)
        }
    }

    /**
     * Always stores the new value. The listener fires only when the value is non-null and not
     * equal to the previous one, so posting the same state twice gives one callback and posting
     * null gives none.
     */
    internal fun updateCurrentPageState(state: EPubReaderCurrentPageState?) {
        val currentCurrentPageState = currentPageState
        currentPageState = state
        if (state != currentCurrentPageState && state != null) {
            currentPageStateChangeListener?.onChange(state)
        }
    }

    /**
     * If the builder throws, the error is logged and load returns before touching any repository
     * or state.
     */
    override fun load(lambda: (builder: EPubReaderLoadBuilder) -> Unit) {
        val load =
            try {
                EPubReaderLoadBuilder().apply(lambda).build()
            } catch (e: Exception) {
                nelo2Logger.e(e.message ?: "EPubReaderContentSettingDelegateImpl load Error")
                logger.e(e)
                null
            } ?: return
        // Runs only when the bridge reports content already loaded. Views are hidden and both
        // repositories reset before the new files are provided. The views come back only in the
        // success branch below.
        if (bridgeRepository.isLoad()) {
            rendererRepository.setAllViewsGone()
            bridgeRepository.reset()
            rendererRepository.reset()
            fileProvideRepository.provideContentFile(load.loadFile)
            load.style?.fontFace?.let { fontFace ->
                fileProvideRepository.provideFontFile(fontFace.src)
            }
        }
        val style = load.style
        // The layout decides the subtype: PAGE with SINGLE, PAGE with SPREAD, or SCROLL. Any other
        // combination, or a null style, gives null. Only pageShowingRate survives from the
        // previous state, and position and bookmarks start empty.
        val updated =
            if (style?.pageLayout == EPubReaderStyle.PageLayout.SINGLE && style?.layout == EPubReaderStyle.Layout.PAGE) {
                EPubReaderCurrentPageState.SinglePage(
                    pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                    isLastPageShowing = false,
                    cfi = "",
                    nbooksUri = "",
                    progress = 0.0F,
                    bookmarks = emptyList(),
                    page = 0,
                )
            } else if (style?.pageLayout == EPubReaderStyle.PageLayout.SPREAD && style?.layout == EPubReaderStyle.Layout.PAGE) {
                EPubReaderCurrentPageState.SpreadPage(
                    pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                    isLastPageShowing = false,
                    cfi = "",
                    endCfi = null,
                    nbooksUri = "",
                    progress = 0.0F,
                    startBookmarks = emptyList(),
                    endBookmarks = emptyList(),
                    page = 0,
                )
            } else if (style?.layout == EPubReaderStyle.Layout.SCROLL) {
                EPubReaderCurrentPageState.Scroll(
                    pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                    isLastPageShowing = false,
                    cfi = "",
                    nbooksUri = "",
                    progress = 0.0F,
                    bookmarks = emptyList(),
                )
            } else {
                null
            }
        updateCurrentPageState(updated)
        // An unsupported cfi scheme is passed as null, since filterValidScheme returns null for
        // such input, as movePage shows.
        bridgeRepository.postLoad(
            fontSizeConfig = load.fontSizesConfiguration?.toDTO(),
            lineHeightConfig = load.lineHeightsConfiguration?.toDTO(),
            style = load.style?.toDTO(),
            cfi = load.cfi?.filterValidScheme(),
            speechTextNode = load.speechTextNode,
            lang = load.languageCode,
            showCover = load.showCover,
            bookmarkIconResId = load.bookmarkImageResId,
        ) { result ->
            when (result) {
                is BridgeResult.Success<*> -> {
                    // Shows the views that were hidden when an earlier load was reset, and turns
                    // selection off before the caller's onSuccess runs.
                    rendererRepository.setAllViewsVisible()
                    bridgeRepository.postSelectionEnabled(
                        enable = false,
                        onResult = {},
                    )
                    load.onSuccess?.invoke()
                }

                is BridgeResult.Fail -> {
                    // The caller's onFail gets the exception message, or "Load Fail" when there is
                    // none.
                    load.onFail?.invoke(result.exception.message ?: "Load Fail")
                    nelo2Logger.e(result.exception.message ?: "postLoad Unknown Error")
                    logger.e(
                        IllegalStateException(
                            result.exception.message ?: "postLoad Unknown Error",
                        ),
                    )
                }
            }
        }

        // The renderer is switched right after posting, without waiting for the load result. A
        // null style or a PAGE layout selects the horizontal renderer.
        when (load.style?.layout) {
            EPubReaderStyle.Layout.SCROLL -> rendererRepository.changeToVerticalRenderer()
            else -> rendererRepository.changeToHorizontalRenderer()
        }
    }

    @Deprecated(
        message = "Rename the method because `endPage` is an ambiguity convention.",
        replaceWith = ReplaceWith(expression = "moveEndView(index)", imports = arrayOf()),
    )
    override fun moveEndPage(index: Int) {
        moveEndView(index)
    }

    /**
     * A missing state counts as not at the end. The jump to progress 1 continues in its callback
     * without checking whether the post succeeded.
     */
    override fun moveEndView(indexOfEndView: Int) {
        // 이미 마지막 progress 라면, 곧장 동작 수행
        if (currentPageState?.progress != 1F) {
            bridgeRepository.postMoveProgress(
                progress = 1F,
                onResult = {
                    moveEndViewAfterProgress(indexOfEndView)
                },
            )
        } else {
            moveEndViewAfterProgress(indexOfEndView)
        }
    }

    /**
     * moveNextPage sends the request to the renderer when the book is at its last page, and to the
     * bridge otherwise.
     */
    override fun moveNextPage() {
        if (lastPage) {
            rendererRepository.moveNextPage()
        } else {
            // Only one next-page request may be in flight. The flag stays false until onBridgeMove
            // reports the resulting move or the bridge reports a failure, so taps before then are
            // dropped rather than queued.
            if (moveEventUpdated) {
                moveEventUpdated = false
                bridgeRepository.postNextPage { result ->
                    when (result) {
                        is BridgeResult.Success<*> -> Unit
                        is BridgeResult.Fail -> {
                            moveEventUpdated = true
                            nelo2Logger.e(
                                result.exception.message ?: "moveNextPage : Unknown Error",
                            )
                        }
                    }
                }
            } else {
                logger.d("Can't moveNextPage : Cause 'move' event isn't update yet")
            }
        }
    }

    /**
     * If end views are showing, the renderer goes back to the first content page before the cfi is
     * posted. An unsupported scheme only produces warnings and posts nothing.
     */
    override fun movePage(cfi: String) {
        if (currentPageState?.isEndPageShowing() == true) {
            rendererRepository.moveFirstPage()
        }
        val filteredCfi = cfi.filterValidScheme()
        if (filteredCfi != null) {
            bridgeRepository.postMoveCfi(
                cfi = filteredCfi,
                onResult = {},
            )
        } else {
            nelo2Logger.w(
                "movePage : This SDK is not support this scheme($cfi), only support " +
                    "CFI, NBOOKMARK, NIMAGEBOOK, HLURI",
            )
            logger.w("This SDK is not support this scheme($cfi), only support CFI, NBOOKMARK, NIMAGEBOOK, HLURI")
        }
    }

    /**
     * While end views are showing, the renderer steps back through them. Otherwise the bridge is
     * asked only when the gate is open and progress is not 0. A missing state counts as 0, so no
     * request is sent at the start of the book either, and that case logs the same message.
     */
    override fun movePreviousPage() {
        if (currentPageState?.isEndPageShowing() == true) {
            rendererRepository.movePreviousPage()
        } else {
            if (moveEventUpdated && (currentPageState?.progress ?: 0F) != 0F) {
                moveEventUpdated = false
                bridgeRepository.postPreviousPage { result ->
                    when (result) {
                        is BridgeResult.Success<*> -> Unit
                        is BridgeResult.Fail -> {
                            moveEventUpdated = true
                            nelo2Logger.e(
                                result.exception.message ?: "movePreviousPage : Unknown Error",
                            )
                            logger.e(
                                IllegalStateException(
                                    result.exception.message ?: "movePreviousPage : Unknown Error",
                                ),
                            )
                        }
                    }
                }
            } else {
                logger.d("Can't movePreviousPage : Cause 'move' event isn't update yet")
            }
        }
    }

    /**
     * Takes the cfi at the moment of the call. With no state this stores null, which behaves the
     * same as unpinned.
     */
    override fun pinCfiWithStyle() {
        pinnedCfi =
            currentPageState?.cfi
    }

    override fun setContinueViewingMode(lambda: (builder: EPubReaderContinueViewingModeBuilder) -> Unit) {
        val mode =
            EPubReaderContinueViewingModeBuilder()
                .apply(lambda)
                .build()
        // The mode is built right away, so builder errors are thrown to the caller here rather
        // than caught as in load.
        rendererRepository.continueViewingMode = mode
    }

    override fun setEndIndicator(endIndicator: EPubEndIndicator) {
        rendererRepository.endIndicator = endIndicator
    }

    override fun setEndPages(vararg views: View) {
        // The views are spread into the renderer's vararg as given. Passing no views passes an
        // empty array.
        rendererRepository.setEndPages(*views)
    }

    override fun setInterceptClickEnable(enabled: Boolean) {
        interceptClickView.setEnable(enabled)
    }

    override fun setOnClickListener(listener: EPubReaderContentSettingDelegate.OnClickListener) {
        onClickListener = listener
    }

    override fun setOnCurrentPageStateChangeListener(listener: EPubReaderContentSettingDelegate.OnEPubReaderCurrentPageStateChangeListener) {
        currentPageStateChangeListener = listener
    }

    override fun setOnGestureScaleDetectListener(listener: EPubReaderContentSettingDelegate.OnGestureScaleDetectListener) {
        gestureScaleDetectListener = listener
    }

    /**
     * The font file is provided before any state or bridge work. The rebuilt state keeps the old
     * position, progress and showing rates, filtered through filterValidScheme, but page always
     * restarts at 0. Spread state starts with empty start and end bookmark lists.
     */
    override fun setStyle(lambda: (builder: EPubReaderStyleBuilder) -> Unit) {
        EPubReaderStyleBuilder().apply(lambda).build().let { style ->
            style.fontFace?.let { fontFace ->
                fileProvideRepository.provideFontFile(fontFace.src)
            }
            val updated =
                if (style.pageLayout == EPubReaderStyle.PageLayout.SINGLE && style.layout == EPubReaderStyle.Layout.PAGE) {
                    EPubReaderCurrentPageState.SinglePage(
                        pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                        isLastPageShowing = currentPageState?.isLastPageShowing ?: false,
                        cfi = currentPageState?.cfi?.filterValidScheme() ?: "",
                        nbooksUri = currentPageState?.nbooksUri ?: "",
                        progress = currentPageState?.progress ?: 0.0F,
                        bookmarks = currentPageState?.bookmarks ?: emptyList(),
                        page = 0,
                    )
                } else if (style.pageLayout == EPubReaderStyle.PageLayout.SPREAD && style.layout == EPubReaderStyle.Layout.PAGE) {
                    EPubReaderCurrentPageState.SpreadPage(
                        pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                        isLastPageShowing = currentPageState?.isLastPageShowing ?: false,
                        cfi = currentPageState?.cfi?.filterValidScheme() ?: "",
                        endCfi = currentPageState?.cfi,
                        nbooksUri = currentPageState?.nbooksUri ?: "",
                        progress = currentPageState?.progress ?: 0.0F,
                        startBookmarks = emptyList(),
                        endBookmarks = emptyList(),
                        page = 0,
                    )
                } else if (style.layout == EPubReaderStyle.Layout.SCROLL) {
                    EPubReaderCurrentPageState.Scroll(
                        pageShowingRate = currentPageState?.pageShowingRate ?: emptyList(),
                        isLastPageShowing = currentPageState?.isLastPageShowing ?: false,
                        cfi = currentPageState?.cfi?.filterValidScheme() ?: "",
                        nbooksUri = currentPageState?.nbooksUri ?: "",
                        progress = currentPageState?.progress ?: 0.0F,
                        bookmarks = currentPageState?.bookmarks ?: emptyList(),
                    )
                } else {
                    null
                }
            // As in load, a null result clears the state without a callback when the layout is
            // neither PAGE with a known page layout nor SCROLL.
            updateCurrentPageState(updated)
            // Because of the 50 ms delay, postStyle goes out after the synchronous renderer switch
            // and the end indicator and context menu updates below have already run.
            scope.launch {
                delay(50)
                bridgeRepository.postStyle(
                    style = style.toDTO(),
                    cfi = (pinnedCfi ?: style.cfi)?.filterValidScheme()?.takeIf { it.isNotEmpty() },
                    onResult = { result ->
                        if (result is BridgeResult.Fail) {
                            nelo2Logger.e(result.exception.message ?: "setStyle Unknown Error : $style")
                        }
                    },
                )
            }
            // Unlike load, a layout that is neither SCROLL nor PAGE leaves the current renderer as
            // it is.
            when (style.layout) {
                EPubReaderStyle.Layout.SCROLL -> rendererRepository.changeToVerticalRenderer()
                EPubReaderStyle.Layout.PAGE -> rendererRepository.changeToHorizontalRenderer()
                else -> Unit
            }
            // The end indicator and context menu styles are updated for every setStyle call,
            // whatever the layout.
            rendererRepository.updateEndIndicatorStyle(style)
            rendererRepository.updateContextMenuStyle(style)
        }
    }

    override fun unpinCfiWithStyle() {
        pinnedCfi = null
    }

    /**
     * Unlike movePage with a cfi, the end view check runs only after the bridge reports success,
     * and then the renderer returns to the first content page. A failure is only logged.
     */
    override fun movePage(progress: Float) {
        bridgeRepository.postMoveProgress(progress) {
            when (it) {
                is BridgeResult.Success<*> -> if (currentPageState?.isEndPageShowing() == true) rendererRepository.moveFirstPage()
                is BridgeResult.Fail -> nelo2Logger.e(it.exception.message ?: "movePage with progress : Unknown Error")
            }
        }
    }
}
