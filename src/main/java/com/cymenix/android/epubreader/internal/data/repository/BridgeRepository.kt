/*
 * Serializes calls from Kotlin into the reader web page as a queue of window.Bridge script strings
 * and sends them one at a time, matching each "callback" event from the page to the call that is
 * waiting. Each public post or get method builds a BridgeQueueElement, offers it to bridgeQueue
 * and calls consumeBridgeQueue. consumeBridgeQueue sends only when the page has finished, the page
 * has sent "ready" and no other call is in flight. handleEvent parses every raw JSON event from
 * the web view, completes the pending call, frees the slot and sends the next item. While loaded
 * is false, which is the state after reset, only a LOAD item may be sent and everything else waits
 * for its successful callback. Navigation and scrap changes chain follow-up GET_SCRAPS and
 * GET_STATUS calls, and move, click and scrap data reach a listener and shared flows.
 */
package com.cymenix.android.epubreader.internal.data.repository

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.DrawableRes
import com.cymenix.android.epubreader.external.model.EPubReaderSpeechTextNode
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewClient
import com.cymenix.android.epubreader.internal.data.model.BridgeQueueElement
import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeFunction
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeLoadParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeScrapDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeSearchParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeSpeechHighlightDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeStyleParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.StyleDTO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeCallbackDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeClickDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeExternalLinkDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeGetScrapDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeGetStatusDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeMoveDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSpeechTextNodeInfoVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeTextInViewportVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent
import com.cymenix.android.epubreader.internal.library.extension.pxToDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import kotlin.time.Duration.Companion.seconds

/**
 * The same ePubReaderWebView both runs the queued scripts and supplies the raw event stream that
 * answers them.
 */
internal class BridgeRepository(
    private val context: Context,
    private val readerContext: EpubReaderContext,
    private val scope: CoroutineScope,
    private val nelo2Logger: Nelo2Logger,
    internal val logger: EPubReaderLogger,
    private val json: Json,
    private val ePubReaderWebView: EPubReaderWebView,
    private val contextMenuManager: ContextMenuManager
) {

    /**
     * Receives every page move event, and again each move that a GET_STATUS result updates; it can
     * be set directly or through setMoveListener.
     */
    internal var moveListener: OnMovePageListener? = null
    /**
     * Starts true, so before the first reset items go out in plain FIFO order; reset sets it false
     * and only a successful LOAD callback sets it back to true.
     */
    private var loaded = true
    /**
     * Set by the page's "ready" event and cleared only by reset; nothing is sent while it is
     * false.
     */
    private var ready = false
    /**
     * True from the moment an item is taken until its callback, an error in handleEvent or the
     * 5-second timeout; it keeps consumeBridgeQueue from sending a second call meanwhile.
     */
    private var consuming = false
    /**
     * Callback and function of the single call in flight; handleEvent uses pendingFunction to
     * choose how to decode the page's "result" field.
     */
    private var pendingOnResult: ((BridgeResult) -> Unit)? = null
    private var pendingFunction: BridgeFunction? = null

    /**
     * offer on this bounded queue returns false once 100 items wait, and that item is then dropped
     * without its callback ever running.
     */
    private val bridgeQueue: BlockingQueue<BridgeQueueElement> = ArrayBlockingQueue(100)

    /**
     * Id returned by evaluateScript for the call in flight; the timeout compares against it to
     * tell whether that same call is still unanswered.
     */
    private var callbackId: String? = null

    companion object {
        /**
         * Companion values are shared by every instance; they hold the toString text of the latest
         * load and style requests.
         */
        var latestLoadRequest: String = ""
        var latestStyleRequest: String = ""
    }

    /**
     * Single-method interface, so a lambda can be passed to setMoveListener.
     */
    fun interface OnMovePageListener {
        fun onMove(data: BridgeMoveDataVO)
    }

    /**
     * Its isPageFinished flag gates sending, and its page-finished listener, set in init, restarts
     * the queue.
     */
    private val webViewClient = EPubReaderDIComponent.requireComponent().webViewClient as EPubReaderWebViewClient
    /**
     * Set by postLoad and postStyle, cleared by reset; postStyle skips the call when the new style
     * equals it.
     */
    private var lastStyle: StyleDTO? = null
    /**
     * Last move event seen; a GET_STATUS result copies it with a fresh isLastPage and sends it to
     * moveListener again.
     */
    private var lastMoveData: BridgeMoveDataVO? = null
    /**
     * Only logs after 15 seconds; it neither fails nor removes the LOAD call.
     */
    private var loadTimeoutJob: Job? = null

    /**
     * replay = 1 gives a new collector the latest click; with DROP_OLDEST, tryEmit does not fail
     * and the oldest buffered click is discarded when collectors lag.
     */
    private val clickEvents = MutableSharedFlow<BridgeClickDataVO>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val clickEventFlow: Flow<BridgeClickDataVO> = clickEvents

    /**
     * Same scheme for scrap lists: the latest list is replayed, one extra slot is buffered, and
     * the oldest entry is dropped on overflow.
     */
    private val scrapEvents = MutableSharedFlow<List<BridgeGetScrapDataVO>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val getScrapEventFlow: Flow<List<BridgeGetScrapDataVO>> = scrapEvents

    /**
     * Frees the single in-flight slot; consuming must go false here, or consumeBridgeQueue would
     * never send again.
     */
    private fun clearPending() {
        callbackId = null
        pendingFunction = null
        pendingOnResult = null
        consuming = false
    }

    private fun consumeBridgeQueue() {
        // Each event that can change one of these conditions (page finished, "ready", a callback,
        // a new enqueue) calls this method again, so an item held back here is sent later rather
        // than lost.
        if (!webViewClient.isPageFinished || !ready || consuming || bridgeQueue.isEmpty()) {
            return
        }
        // Set before the coroutine is launched, so a second call arriving before the script is
        // evaluated returns at the guard.
        consuming = true

        // Until the book is loaded, only the LOAD call is sent.
        if (!loaded) {
            // firstOrNull skips earlier items: with a queue of [STYLE, LOAD], LOAD is sent and
            // STYLE keeps waiting for loaded.
            val loadItem = bridgeQueue.firstOrNull { it.bridgeFunction == BridgeFunction.LOAD }
            if (loadItem != null) {
                bridgeQueue.remove(loadItem)
                pendingFunction = loadItem.bridgeFunction
                pendingOnResult = loadItem.bridgeResult
                scope.launch {
                    logger.latestSendJS = "[SDK-JS] >>> ${loadItem.evalString}"
                    nelo2Logger.latestSendJS = "[SDK-JS] >>> ${loadItem.evalString}"
                    logger.d("[SDK-JS] >>> ${loadItem.evalString}")
                    // The LOAD call gets no 5-second timeout; the slot stays held until its
                    // callback arrives, handleEvent fails, or a later postLoad clears it.
                    callbackId = webView().evaluateScript(loadItem.evalString)
                    logger.d("[SDK-JS] <<< callbackId: $callbackId")
                }
            } else {
                // No LOAD is queued, so the flag is released for later attempts.
                consuming = false
            }
            return
        }

        // poll takes the oldest item, so calls reach the page in the order they were offered.
        val item = bridgeQueue.poll() ?: return
        pendingFunction = item.bridgeFunction
        pendingOnResult = item.bridgeResult
        scope.launch {
            logger.latestSendJS = "[SDK-JS] >>> ${item.evalString}"
            nelo2Logger.latestSendJS = "[SDK-JS] >>> ${item.evalString}"
            logger.d("[SDK-JS] >>> ${item.evalString}")
            val id = ePubReaderWebView.evaluateScript(item.evalString)
            callbackId = id
            logger.d("[SDK-JS] <<< callbackId: $callbackId")
            // When the callback arrives in time, clearPending sets callbackId to null, so the
            // check below fails and the slot is not freed a second time.
            delay(5000)
            // Still waiting on the same call: drop it and move on to the next one.
            if (callbackId == id) {
                logger.w("No callback response within 5 seconds ${item.bridgeFunction}")
                clearPending()
                // The timed-out call's onResult is not invoked here; the next queued item is sent
                // instead.
                consumeBridgeQueue()
            }
        }
    }

    private fun webView(): EPubReaderWebView = ePubReaderWebView

    init {
        scope.launch {
            // Every raw event from the web view is passed to handleEvent in arrival order on this
            // scope.
            ePubReaderWebView.bridgeEventRawJsonFlow.collect {
                handleEvent(it)
            }
        }
        // Items offered before the page finished loading are held by the guard; this listener
        // sends them.
        webViewClient.setOnPageFinishedListener {
            consumeBridgeQueue()
        }
        // Clearing the selection from the context menu also clears it in the page through a queued
        // call.
        contextMenuManager.onClearSelection = {
            postClearSelection()
        }
    }

    /**
     * Dispatches on the string "event" field. Any exception here, such as malformed JSON or a
     * decoding error, fails the pending call, frees the slot and sends the next item, even when
     * the event had nothing to do with that call.
     */
    internal fun handleEvent(rawJson: String) {
        try {
            logger.latestReceiveCallbackJS = "[SDK-JS] <<< $rawJson"
            nelo2Logger.latestReceiveCallbackJS = "[SDK-JS] <<< $rawJson"
            logger.d("[SDK-JS] <<< $rawJson")

            val jsonObject = json.parseToJsonElement(rawJson).jsonObject
            // An event without an "event" field is ignored and leaves the pending call untouched.
            val event = jsonObject["event"]?.let { json.decodeFromJsonElement<String>(it) } ?: return

            when (event) {
                "log" -> {
                    // The page's "log" events are recorded as errors in both loggers.
                    logger.e(IllegalStateException("JS LOG : $rawJson"))
                    nelo2Logger.e("JS LOG : $rawJson")
                }

                "externalLink" -> {
                    val data = jsonObject["data"] ?: return
                    val dataVo = json.decodeFromJsonElement<BridgeExternalLinkDataVO>(data)

                    val url = dataVo.url ?: return

                    // runCatching keeps a missing handler or a bad URI out of the outer catch, so
                    // the pending call is not failed by a link tap.
                    val result = runCatching {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Component and selector are cleared, so the intent resolves only by its
                        // action, category and data.
                        intent.component = null
                        intent.selector = null
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.applicationContext.startActivity(intent)
                    }

                    result.onFailure {
                        nelo2Logger.e("EVENT_EXTERNAL_LINK Error : $url")
                        logger.e(Exception(it))
                    }
                }

                "callback" -> {
                    val data = jsonObject["data"]
                    // When data is missing, dataVo is null and the call falls to the failure
                    // branch with "JS Exception : null".
                    val dataVo = data?.let { json.decodeFromJsonElement<BridgeCallbackDataVO>(it) }

                    if (dataVo?.success == true) {
                        // Only one call is ever in flight, so this callback belongs to
                        // pendingFunction, and that function decides how "result" is decoded.
                        when (pendingFunction) {
                            BridgeFunction.LOAD -> {
                                // Setting loaded releases the non-LOAD items that
                                // consumeBridgeQueue held back.
                                loaded = true
                                loadTimeoutJob?.cancel()
                                loadTimeoutJob = null
                                pendingOnResult?.invoke(BridgeResult.Success(Unit))
                            }

                            BridgeFunction.PROGRESS -> {
                                // A jump resets lastChapterReady; a later "move" or
                                // "lastChapterReady" event sets it again.
                                ePubReaderWebView.lastChapterReady = false
                                pendingOnResult?.invoke(BridgeResult.Success(Unit))
                            }

                            BridgeFunction.CFI -> {
                                ePubReaderWebView.lastChapterReady = false
                                pendingOnResult?.invoke(BridgeResult.Success(Unit))
                            }

                            BridgeFunction.GET_WHOLE_TEXT -> {
                                // If "result" is absent, onResult is never invoked, but the slot
                                // is still freed below.
                                data?.jsonObject?.get("result")?.let { result ->
                                    val wholeText = json.decodeFromJsonElement<String>(result)
                                    pendingOnResult?.invoke(BridgeResult.Success(wholeText))
                                }
                            }

                            BridgeFunction.GET_SPEECH_TEXT_NODES -> {
                                data?.jsonObject?.get("result")?.let { result ->
                                    val textNodeInfo = json.decodeFromJsonElement<BridgeSpeechTextNodeInfoVO>(result)
                                    pendingOnResult?.invoke(BridgeResult.Success(textNodeInfo))
                                }
                            }

                            BridgeFunction.GET_TEXT_IN_VIEWPORT -> {
                                data?.jsonObject?.get("result")?.let { result ->
                                    val textInViewport = json.decodeFromJsonElement<BridgeTextInViewportVO>(result)
                                    pendingOnResult?.invoke(BridgeResult.Success(textInViewport))
                                }
                            }

                            BridgeFunction.GET_STATUS -> {
                                data?.jsonObject?.get("result")?.let { result ->
                                    val status = json.decodeFromJsonElement<BridgeGetStatusDataVO>(result)
                                    // A null isLastPage is treated as false.
                                    ePubReaderWebView.lastPageSelected = status.isLastPage ?: false
                                    // Only after a move has been seen: the copy with the new
                                    // isLastPage is sent to the listener and kept.
                                    lastMoveData?.let {
                                        val updated = it.copy(isLastPage = status.isLastPage)
                                        moveListener?.onMove(updated)
                                        lastMoveData = updated
                                    }
                                    pendingOnResult?.invoke(BridgeResult.Success(Unit))
                                }
                            }

                            BridgeFunction.ADD_SCRAPS,
                            BridgeFunction.REMOVE_SCRAPS -> {
                                data?.jsonObject?.get("result")?.let { scrapResult ->
                                    val result = json.decodeFromJsonElement<List<BridgeUpdateScrapDataVO>>(scrapResult)
                                    pendingOnResult?.invoke(BridgeResult.Success(result))
                                }
                            }

                            BridgeFunction.GET_SCRAPS -> {
                                data?.jsonObject?.get("result")?.let { scrapResult ->
                                    val scraps = json.decodeFromJsonElement<List<BridgeGetScrapDataVO>>(scrapResult)
                                    // The list goes to getScrapEventFlow as well as to the
                                    // caller's callback.
                                    scrapEvents.tryEmit(scraps)
                                    pendingOnResult?.invoke(BridgeResult.Success(scraps))
                                }
                            }

                            else -> {
                                // Any other function reports Success(Unit) with no payload.
                                pendingOnResult?.invoke(BridgeResult.Success(Unit))
                            }
                        }
                    } else {
                        // A success flag that is false or missing yields Fail, carrying the page's
                        // error text.
                        val exception = RuntimeException("JS Exception : ${dataVo?.error}")
                        logger.e(exception)
                        pendingOnResult?.invoke(BridgeResult.Fail(exception))
                    }
                    // This runs after both success and failure, so the next item is sent right
                    // after each callback.
                    clearPending()
                    consumeBridgeQueue()
                }

                "selectionChange" -> {
                    val data = jsonObject["data"] ?: return
                    val dataVo = json.decodeFromJsonElement<BridgeSelectionChangeVO>(data)
                    // Stops parent views from intercepting touches while the page handles a
                    // selection.
                    ePubReaderWebView.requestDisallowInterceptTouchEvent(true)
                    ePubReaderWebView.selectionActive = dataVo.isActive
                    contextMenuManager.setSelectionChangeData(dataVo)
                }

                "move" -> {
                    val data = jsonObject["data"]?.let { json.decodeFromJsonElement<BridgeMoveDataVO>(it) }
                    data?.let { moveDataVO ->
                        if (moveDataVO.isLastChapter == true) {
                            ePubReaderWebView.lastChapterReady = true
                        }
                        ePubReaderWebView.lastPageSelected = moveDataVO.isLastPage ?: false
                        moveListener?.onMove(moveDataVO)
                        lastMoveData = moveDataVO
                        // Each move schedules a scrap refresh 50 ms later.
                        scheduleGetScraps()
                    }
                }

                "ready" -> {
                    ready = true
                    consumeBridgeQueue()
                }

                "click" -> {
                    val data = jsonObject["data"]?.let { json.decodeFromJsonElement<BridgeClickDataVO>(it) }
                    data?.let { clickEvents.tryEmit(it) }
                }

                "lastChapterReady" -> {
                    ePubReaderWebView.lastChapterReady = true
                }

                "onSizeChanged" -> {
                    // Missing dimensions are reported as 0.
                    val data = jsonObject["data"]
                    // For example, data {"width":320} gives "320x0"; a JSON element is written as
                    // its JSON text, so a string "320" would appear with quotes.
                    val widthAny = data?.jsonObject?.get("width") ?: 0
                    val heightAny = data?.jsonObject?.get("height") ?: 0
                    readerContext.domSize = "${widthAny}x${heightAny}"
                    nelo2Logger.d("DomSizeChanged")
                }
            }
        } catch (e: Exception) {
            // Error path shared by every event type: fail the waiting call, free the slot and
            // continue with the queue.
            logger.e(e)
            pendingOnResult?.invoke(BridgeResult.Fail(e))
            clearPending()
            consumeBridgeQueue()
        }
    }

    /**
     * Renders a drawable resource to a PNG data URI and reports its size, converted with pxToDp,
     * for the LOAD config.
     */
    private fun buildBookmarkIcon(@DrawableRes icon: Int): BridgeLoadParameterDTO.Config.Images.Icons {
        val drawable = context.resources.getDrawable(icon, context.theme)
        val bitmap = drawableToBitmap(drawable)
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // NO_WRAP keeps the Base64 text on one line inside the data URI string.
        val imageBase64 = "data:image/png;base64, ${Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)}"

        return BridgeLoadParameterDTO.Config.Images.Icons(
            imageBase64,
            BridgeLoadParameterDTO.Config.Images.Icons.Size(
                bitmap.width.pxToDp(context),
                bitmap.height.pxToDp(context)
            )
        )
    }

    /**
     * Returns a bitmap for any drawable; a BitmapDrawable gives its own bitmap rather than a copy.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // The intrinsic size must be positive, because createBitmap throws for 0 or -1, which a
        // drawable without intrinsic size reports.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds cover the whole bitmap, so drawing fills it.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * onSuccess runs only when the result decodes as BridgeSpeechTextNodeInfoVO; onFail receives
     * the exception of a Fail.
     */
    fun getSpeechTextNodes(
        cfi: String?,
        onSuccess: (BridgeSpeechTextNodeInfoVO) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        val bridgeFunction = BridgeFunction.GET_SPEECH_TEXT_NODES
        // The cfi becomes a single-quoted JS string literal, e.g. epubcfi(/6/4) gives
        // ('epubcfi(/6/4)'); null gives an empty argument list.
        val cfiString = cfi?.let { "'$it'" }
        val onResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                (result.value as? BridgeSpeechTextNodeInfoVO)?.let(onSuccess)
            } else if (result is BridgeResult.Fail) {
                onFail(result.exception)
            }
        }
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}(${cfiString.orEmpty()})",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * There is no failure callback: on Fail, or when the page sends no "result", the caller hears
     * nothing.
     */
    fun getWholeText(onSuccess: (String) -> Unit) {
        val bridgeFunction = BridgeFunction.GET_WHOLE_TEXT
        val onResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                (result.value as? String)?.let(onSuccess)
            }
        }
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The decoded BridgeTextInViewportVO is re-encoded to JSON text before it is passed to
     * onSuccess.
     */
    fun getTextInViewport(onSuccess: (String) -> Unit) {
        val bridgeFunction = BridgeFunction.GET_TEXT_IN_VIEWPORT
        val onResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                (result.value as? BridgeTextInViewportVO)?.let { onSuccess(json.encodeToString(it)) }
            }
        }
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * True before the first reset and after a successful LOAD callback.
     */
    fun isLoad(): Boolean = loaded

    /**
     * The list is encoded as a JSON array literal; on success a GET_SCRAPS refresh is scheduled,
     * and the caller's onResult runs for every outcome.
     */
    fun postAddScraps(scraps: List<BridgeScrapDTO>, onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.ADD_SCRAPS
        val onScrapResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                scheduleGetScraps()
            }
            onResult(result)
        }
        val scraps = json.encodeToString(scraps)
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($scraps)",
            callBridgeFunction(onScrapResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Queued with an empty callback, so its outcome is ignored.
     */
    fun postClearSelection() {
        val bridgeFunction = BridgeFunction.CLEAR_SELECTION
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction {}
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Starts a fresh book load: it empties the queue, forgets the in-flight call, resets the
     * last-chapter and last-page flags, starts the 15-second log timer and queues the LOAD call.
     */
    fun postLoad(
        fontSizeConfig: BridgeLoadParameterDTO.Config.FontSizes?,
        lineHeightConfig: BridgeLoadParameterDTO.Config.LineHeights?,
        style: StyleDTO?,
        cfi: String?,
        speechTextNode: EPubReaderSpeechTextNode?,
        lang: String,
        showCover: Boolean,
        @DrawableRes bookmarkIconResId: Int? = null,
        onResult: (result: BridgeResult) -> Unit
    ) {
        // Every queued item is dropped without its callback running, and clearPending means the
        // in-flight call's onResult is never invoked.
        bridgeQueue.clear()
        clearPending()
        ePubReaderWebView.lastChapterReady = false
        ePubReaderWebView.lastPageSelected = false
        // Because lastStyle takes the load's style, a following postStyle with an equal style
        // reports Success without sending anything.
        lastStyle = style
        // Reports a load that has not finished within 15 seconds.
        loadTimeoutJob?.cancel()
        loadTimeoutJob = scope.launch {
            delay(15.seconds)
            logger.e(IllegalStateException("Couldn't EPub Load in 15 seconds"))
            nelo2Logger.e("Couldn't EPub Load in 15 seconds")
        }
        val bridgeFunction = BridgeFunction.LOAD
        val fontSizeConfig = fontSizeConfig ?: BridgeLoadParameterDTO.Config.FontSizes()
        val lineHeightConfig = lineHeightConfig ?: BridgeLoadParameterDTO.Config.LineHeights()
        // True only when the app's package name is one of the four listed; the value is passed as
        // isLegacyWebviewAndroid.
        val isReleaseApk = listOf(
            "com.example.bookapp",
            "com.example.bookapp.dev",
            "com.example.bookapp.full",
            "com.example.bookapp.full.dev"
        ).contains(context.applicationContext.packageName)
        // Null font-size and line-height configs fall back to their default constructors; icons
        // stay null when no resource id is given.
        val loadData = BridgeLoadParameterDTO(
            config = BridgeLoadParameterDTO.Config(
                fontSizes = fontSizeConfig,
                lineHeight = lineHeightConfig,
                isLegacyWebviewAndroid = isReleaseApk,
                images = BridgeLoadParameterDTO.Config.Images(
                    icons = bookmarkIconResId?.let { bookmarkRes ->
                        buildBookmarkIcon(bookmarkRes)
                    }
                ),
                language = lang,
                showCover = showCover
            ),
            cfi = cfi,
            style = style,
            customHighlight = speechTextNode
        )
        // The DTO's toString text is kept in the companion.
        latestLoadRequest = loadData.toString()
        val onLoadResult: (BridgeResult) -> Unit = { onResult(it) }
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}(${json.encodeToString(loadData)})",
            callBridgeFunction(onLoadResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The cfi is sent as a single-quoted JS string, e.g. epubcfi(/6/2) gives ('epubcfi(/6/2)');
     * lastChapterReady is cleared now and again on success.
     */
    fun postMoveCfi(cfi: String, onResult: (BridgeResult) -> Unit) {
        ePubReaderWebView.lastChapterReady = false
        val bridgeFunction = BridgeFunction.CFI
        val cfi = "'$cfi'"
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($cfi)",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    fun postMoveProgress(progress: Float, onResult: (BridgeResult) -> Unit) {
        ePubReaderWebView.lastChapterReady = false
        val bridgeFunction = BridgeFunction.PROGRESS
        // Float.toString supplies a JS number literal, e.g. 0.25f gives (0.25).
        val progress = progress.toString()
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($progress)",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The callback follows the generic branch and receives Success(Unit).
     */
    fun postNextPage(onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.NEXT_PAGE
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Audio and video are paused by two separate items; the video call waits for the audio call's
     * callback or timeout.
     */
    fun postPauseAllMedias() {
        val bridgeFunction = BridgeFunction.PAUSE_ALL_AUDIO
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction {}
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()

        val bridgeVideoFunction = BridgeFunction.PAUSE_ALL_VIDEO
        val videoItem = BridgeQueueElement(
            bridgeVideoFunction,
            "window.Bridge.${bridgeVideoFunction.functionName}()",
            callBridgeFunction {}
        )
        bridgeQueue.offer(videoItem)
        consumeBridgeQueue()
    }

    fun postPreviousPage(onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.PREVIOUS_PAGE
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Same flow as postAddScraps: a JSON array argument, a scrap refresh on success and the caller
     * notified on every outcome.
     */
    fun postRemoveScraps(scraps: List<BridgeScrapDTO>, onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.REMOVE_SCRAPS
        val onScrapResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                scheduleGetScraps()
            }
            onResult(result)
        }
        val scraps = json.encodeToString(scraps)
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($scraps)",
            callBridgeFunction(onScrapResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The query is wrapped in a BridgeSearchParameterDTO and sent as a JSON object; the outcome is
     * ignored.
     */
    fun postSearch(query: String) {
        val bridgeFunction = BridgeFunction.SEARCH
        val parameter = BridgeSearchParameterDTO(query = query)
        val onResult: (BridgeResult) -> Unit = {}
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}(${json.encodeToString(parameter)})",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The flag is sent as a JS boolean literal, true or false.
     */
    fun postSelectionEnabled(enable: Boolean, onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.SELECTION_ENABLED
        val selectionEnabled = enable.toString().lowercase()
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($selectionEnabled)",
            callBridgeFunction(onResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Same flow as postAddScraps: a JSON array argument, a scrap refresh on success and the caller
     * notified on every outcome.
     */
    fun postSetScraps(scraps: List<BridgeScrapDTO>, onResult: (BridgeResult) -> Unit) {
        val bridgeFunction = BridgeFunction.SET_SCRAPS
        val onScrapResult: (BridgeResult) -> Unit = { result ->
            if (result is BridgeResult.Success<*>) {
                scheduleGetScraps()
            }
            onResult(result)
        }
        val scraps = json.encodeToString(scraps)
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}($scraps)",
            callBridgeFunction(onScrapResult)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Applies a new style through the queue, short-circuiting when the book is not loaded, the
     * style is unchanged, or the container size is zero.
     */
    fun postStyle(
        style: StyleDTO,
        cfi: String? = null,
        onResult: (result: BridgeResult) -> Unit
    ) {
        // Retry once the book has been loaded.
        if (!loaded) {
            // Retries every second on the main looper, with no limit, until loaded is true; each
            // retry runs all the checks again.
            Handler(Looper.getMainLooper()).postDelayed({
                postStyle(style, cfi, onResult)
            }, 1000)
            return
        }
        if (lastStyle == style) {
            onResult(BridgeResult.Success(Unit))
            return
        }
        // Only an explicit 0 fails; a null containerSize passes this check.
        if (style.containerSize?.width == 0 || style.containerSize?.height == 0) {
            onResult(BridgeResult.Fail(IllegalStateException("current window size is 0, 0")))
            return
        }
        // lastStyle changes before the page answers, so after a failed STYLE call an identical
        // later call reports success without being sent.
        lastStyle = style
        val bridgeFunction = BridgeFunction.STYLE
        val param = BridgeStyleParameterDTO(style, cfi)
        latestStyleRequest = param.toString()
        // On success the scraps are refreshed 50 ms later and CLEAR_SELECTION and GET_STATUS are
        // queued behind any waiting items; the caller's onResult runs after that, on success or
        // failure.
        val onResultWithScraps: (BridgeResult) -> Unit = {
            when (it) {
                is BridgeResult.Success<*> -> {
                    scheduleGetScraps()
                    postClearSelection()
                    postGetStatus()
                }

                is BridgeResult.Fail -> {}
            }
            onResult.invoke(it)
        }
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}(${json.encodeToString(param)})",
            callBridgeFunction(onResultWithScraps)
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Waits 50 ms on the main looper before queueing; nothing merges the requests, so several
     * moves in a row queue several GET_SCRAPS calls.
     */
    internal fun scheduleGetScraps() {
        Handler(Looper.getMainLooper()).postDelayed({
            enqueueGetScraps()
        }, 50)
    }

    /**
     * The result is handled in handleEvent, which updates lastPageSelected and re-sends the last
     * move with its isLastPage.
     */
    private fun postGetStatus() {
        val bridgeFunction = BridgeFunction.GET_STATUS
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction {}
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * The scrap list returned is emitted to getScrapEventFlow by handleEvent.
     */
    private fun enqueueGetScraps() {
        val bridgeFunction = BridgeFunction.GET_SCRAPS
        val item = BridgeQueueElement(
            bridgeFunction,
            "window.Bridge.${bridgeFunction.functionName}()",
            callBridgeFunction {}
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    /**
     * Neither the queue nor the pending call is cleared; afterwards nothing is sent until "ready",
     * and then only LOAD until its callback succeeds.
     */
    fun reset() {
        loadTimeoutJob?.cancel()
        loadTimeoutJob = null
        ready = false
        loaded = false
        lastStyle = null
    }

    fun setMoveListener(listener: OnMovePageListener) {
        moveListener = listener
    }

    /**
     * A null highlight calls the bridge function with no argument; otherwise the DTO is passed as
     * a JSON object.
     */
    fun setSpeechHighlight(highlight: BridgeSpeechHighlightDTO?) {
        val bridgeFunction = BridgeFunction.SET_SPEECH_HIGHLIGHT
        val evalString = if (highlight == null) {
            "window.Bridge.${bridgeFunction.functionName}()"
        } else {
            val encodedHighlight = json.encodeToString(highlight)
            "window.Bridge.${bridgeFunction.functionName}($encodedHighlight)"
        }
        val item = BridgeQueueElement(
            bridgeFunction,
            evalString,
            callBridgeFunction {}
        )
        bridgeQueue.offer(item)
        consumeBridgeQueue()
    }

    // Result callback stored with a queued bridge call.
    private fun callBridgeFunction(onResult: (BridgeResult) -> Unit): (BridgeResult) -> Unit = { result ->
        onResult(result)
    }
}
