/*
 * Shows the HTML for one tocIndex in a scrolling WebView, uses an EpubRenderer to load it and
 * apply style changes, and reports the reader's position outward as a bookmark URI. Touches pass
 * through a GestureDetector. A tap asks for page info at once, while a drag or fling starts a
 * runnable that keeps polling the scroll offset and asks only once the offset stops changing. The
 * renderer answers through onCompleteLoadPage, which picks a paragraph index, builds the bookmark
 * and hands it to the TocPageChangedListener. loadView marks the WebView not scroll-ready, and the
 * posted completion step marks it ready again; load and render times are logged in between.
 */
package com.naver.series.novel.render.scroll

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.OnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.novel.BookmarkUtils
import com.naver.series.novel.render.EpubRenderer
import com.naver.series.novel.render.EpubRendererListener
import com.naver.series.novel.render.common.TocMovable
import com.naver.series.novel.render.common.TocRenderable
import com.naver.series.novel.render.common.ViewerTimestamp
import timber.log.Timber
import kotlin.math.abs

class ScrollRenderer(
    context: Context,
    private val tocMover: TocMovable,
    val pageChangedListener: TocPageChangedListener,
    private val isLastElementIndexChecker: (Int, Int) -> Boolean
): TocRenderable, EpubRendererListener {
    private val scrollWebView = ScrollTypeWebView(context)
    override val view: View = scrollWebView
    private val viewerTimestamp = ViewerTimestamp()
    private val epubRenderer: EpubRenderer
    private lateinit var scrollSettleRunnable: Runnable

    /**
     * Empty until the first onCompleteLoadPage posts a bookmark.
     */
    override var currentBookmarkUri: String = ""

    override var tocIndex: Int = 0

    private var hasScrolled = false // 실제로 스크롤이 되었는지 체크

    init {
        viewerTimestamp.onCreate()
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        // 내부 WebView 생성 및 초기화
        epubRenderer = EpubRenderer(view as WebView, this)

        scrollSettleRunnable = object : Runnable {
            override fun run() {
                // Polls every 100 ms. For example, with the last offset at 0 and the current
                // offset at 500, it stores 500 and reposts; if the next poll still reads 500, it
                // requests page info. If the view is already at offset 0 on the first poll, the
                // request goes out at once.
                val currentOffset = scrollWebView.getScrollOffset()
                if (currentOffset == lastScrollOffset) {
                    // 스크롤이 100ms 동안 변화가 없으면 페이지 정보를 요청합니다.
                    epubRenderer.requestPageInfo()
                    lastScrollOffset = 0
                    // A fling and the ACTION_UP that follows can both post this runnable, so any
                    // copy still queued is removed here and only one request is sent.
                    scrollWebView.removeCallbacks(this)
                } else {
                    // 스크롤이 멈추지 않았다면 다시 100ms 후에 체크
                    lastScrollOffset = currentOffset
                    scrollWebView.postDelayed(this, 100)
                }
            }
        }

        // 제스쳐
        val detector = GestureDetector(context, object : OnGestureListener {
            override fun onDown(event: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(event: MotionEvent) {

            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                // 탭하면 페이지 정보를 요청합니다.
                epubRenderer.requestPageInfo()
                return true
            }

            override fun onScroll(
                motionEvent: MotionEvent,
                motionEvent2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Counts as a scroll only when the finger has moved more than 10 px vertically
                // from the down event, so small jitter during a tap does not start settle polling.
                if (!hasScrolled
                    && abs(motionEvent.y - motionEvent2.y).toInt() > 10) {
                    hasScrolled = true
                }
                // Returns false so the event is not consumed here and the WebView still scrolls
                // itself.
                return false
            }

            override fun onLongPress(event: MotionEvent) {

            }

            override fun onFling(
                motionEvent: MotionEvent,
                motionEvent2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                scrollWebView.post(scrollSettleRunnable)
                return false
            }
        })

        // Returns the detector's result. When that is true, as on a single tap, the WebView's own
        // touch handling is skipped for that event.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (hasScrolled) {
                    // 스크롤이 발생한 경우에만 정보를 요청합니다.
                    scrollWebView.post(scrollSettleRunnable)
                    hasScrolled = false
                }
            }

            detector.onTouchEvent(event)
        }
    }

    /**
     * Offset read by the previous settle poll. It is reset to 0 once a poll finds the scroll
     * stopped, so the next drag starts comparing from zero.
     */
    private var lastScrollOffset = 0

    private var lastFontColor: Int = 0
    private var lastBackgroundColor: Int = 0

    override fun changeColors(fontColor: Int, backgroundColor: Int) {
        // Skips the script call when neither color has changed. Because both cached values start
        // at 0, a first call with two 0 colors is skipped as well.
        if (lastFontColor == fontColor && lastBackgroundColor == backgroundColor) return

        epubRenderer.changeColors(fontColor, backgroundColor)
        this.lastFontColor = fontColor
        this.lastBackgroundColor = backgroundColor
    }

    override fun changeFontFamily(fontFamily: String) {
        epubRenderer.changeFontFamily(fontFamily)
    }

    override fun changeFontSize(fontSize: Float) {
        epubRenderer.changeFontSize(fontSize)
    }

    override fun changeLineSpacing(lineSpaceing: Float) {
        epubRenderer.changeLineSpacing(lineSpaceing)
    }

    override fun changeTextAlign(textAlignType: NovelViewerTextAlignType) {
        epubRenderer.changeTextAlign(textAlignType)
    }

    override fun moveNext() {

    }

    override fun movePrev() {

    }

    override fun setBackgroundColor(color: Int) {
        scrollWebView.setBackgroundColor(color)
    }

    override fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom: Boolean?) {
        // Makes the next onCompleteLoadPage log render timing. Later completions, such as those
        // caused by page-info requests, do not log it.
        this.awaitingRender = true
        val delta = viewerTimestamp.onStart()
        // onStart may return null, in which case no timing is logged; more than 10000 ms also logs
        // a warning.
        if (delta != null) {
            if (delta > 10000) {
                Timber.tag("Viewer").w("ScrollTypeViewer loading time over 10 secs. ($delta ms)")
            }
            Timber.tag("Viewer").d("ScrollTypeViewer Timestamp. onStart($delta)")
        }

        this.tocIndex = tocIndex
        epubRenderer.loadHtml(html)

        // Scrolling stays disabled until the posted block in onCompleteLoadPage turns it back on.
        if (epubRenderer.webView is ScrollTypeWebView) {
            (epubRenderer.webView as ScrollTypeWebView).setScrollReady(false)
        }
    }

    private var awaitingRender = false

    override fun onCompleteLoadPage(
        totalPage: Int,
        currentPage: Int,
        firstParagraphIndex: Int,
        lastParagraphIndex: Int,
        innerWidth: Int
    ) {
        if (awaitingRender) {
            val delta = viewerTimestamp.onComplete()
            if (delta != null) {
                if (delta > 10000) {
                    Timber.tag("Viewer").w("ScrollTypeViewer rendering time over 10 secs. ($delta ms)")
                }
                Timber.tag("Viewer").d("ScrollTypeViewer Timestamp. onComplete($delta)")
            }
            awaitingRender = false
        }
        // 새로운 TocIndex Html 로딩이 완료되면, 현재 Bookmark 상태를 바깥으로 보고해야 합니다.
        scrollWebView.post {
            // For example, with tocIndex 3, a first paragraph of 12 and a last paragraph of 40,
            // the bookmark uses 40 when the checker accepts (3, 40); otherwise it uses 12.
            val actualParaIndex = if (isLastElementIndexChecker(tocIndex, lastParagraphIndex)) lastParagraphIndex else firstParagraphIndex
            this.currentBookmarkUri = BookmarkUtils.getBookMarkUri(tocIndex, actualParaIndex)
            pageChangedListener.onPageChanged(this.currentBookmarkUri)
            scrollWebView.setScrollReady(true)
        }
    }

    override fun release() {
        // Drops any settle poll still queued so it cannot request page info after release.
        scrollWebView.removeCallbacks(scrollSettleRunnable)
    }
}
