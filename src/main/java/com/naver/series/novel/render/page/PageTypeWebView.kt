/*
 * Shows one chapter of an EPUB as horizontal pages inside a WebView and turns pages by touch drag,
 * fling, or moveNext/movePrev. loadView hands the HTML to EpubRendererWraper, and its onLoaded
 * callback sets the page count, column count and bookmark URI, then runs any pending scroll. Every
 * page turn goes through flingSnapScroll. It starts a Scroller animation that computeScroll plays
 * frame by frame, and it asks the renderer for the target page's paragraph info to refresh the
 * bookmark and notify pageChanged and the bookmark callback. Until loading sets lastPageIndex,
 * horizontal scrolling always reports possible and onDraw covers the page with the background
 * color.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import android.webkit.WebView
import android.widget.Scroller

import androidx.core.view.ViewCompat

import com.naver.epub.model.BookmarkUri
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.novel.BookmarkUtils
import com.naver.series.novel.render.common.TocMovable
import com.naver.series.novel.render.common.TocRenderable
import com.naver.series.novel.render.common.ViewerTimestamp
import com.naver.series.novel.render.common.utils.getActionNameMasked

import timber.log.Timber

import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.sin

class PageTypeWebView(
    context: Context,
    private val tocMover: TocMovable,
    private val isSlide: Boolean,
    private val pageChanged: (tocIndex: Int, bookmarkUri: String) -> Unit,
) : WebView(context), TocRenderable {

    companion object {
        /**
         * Upper bound in ms for a snap animation when isSlide is true.
         */
        private const val PAGE_ANIMATION_DURATION_MS = 600L

        /**
         * Minimum finger travel in dp before a fling's velocity can decide the page; converted to
         * pixels in init.
         */
        private const val SWIPE_THRESHOLD_DP = 25

        /**
         * Starts fast and ends slow. x=0 gives 0, x=1 gives 1, and x=0.5 gives t=-0.5, so -0.03125
         * + 1 = 0.96875.
         */
        private fun easeOutQuint(x: Float): Float {
            val t = x - 1.0f
            return t * t * t * t * t + 1.0f
        }
    }

    /**
     * Filled over the whole canvas by onDraw only while lastPageIndex is null; its color comes
     * from changeColors and setBackgroundColor.
     */
    private val backgroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val scrollInterpolator: Interpolator = Interpolator { x ->
        return@Interpolator easeOutQuint(x)
    }

    /**
     * Loads the chapter HTML and answers page paragraph queries through callbacks.
     */
    private val rendererWrapper = EpubRendererWraper(this)

    /**
     * Stays null until onLoaded reports the page count, or until loadView detects the start of the
     * book. While null, canScrollHorizontally returns true, ACTION_UP does not snap, and onDraw
     * paints the background.
     */
    private var lastPageIndex: Int? = null

    private val touchSlop: Int

    private val minFlingVelocity: Int

    private val maxFlingVelocity: Int

    private var densityScale: Float = 1f

    private val swipeThresholdPx: Int

    private val scroller: Scroller

    private val timestamp = ViewerTimestamp()

    /**
     * Set by requestScrollToEndView. It runs at once if the bookmark is valid; otherwise it runs
     * and is cleared at the end of the onLoaded callback.
     */
    private var pendingScrollAction: Runnable? = null

    /**
     * The fling branch needs both more than swipeThresholdPx of travel and more than
     * minFlingVelocity. In it, a positive velocity (finger moving right) picks currentPage, which
     * is the floor page left of a mid-drag offset; a negative one picks the next page. Otherwise
     * more than half a width of travel from pageOnTouchDown turns the page. With width 1080 from
     * page 3, scroll -600 gives 4, and scroll -400 stays on 3.
     */
    private fun determineTargetPage(fling: Int, scroll: Int): Int {
        val targetPageIndex =
            if (Math.abs(scroll) > swipeThresholdPx && Math.abs(fling) > minFlingVelocity) {
                Timber.v("determineTargetPage by fling $fling($minFlingVelocity)")
                if (fling > 0) currentPage else currentPage + 1
            } else {
                Timber.v("determineTargetPage by deltaX $scroll")
                if (scroll < 0) {
                    if (Math.abs(scroll) > width / 2) pageOnTouchDown + 1 else pageOnTouchDown
                } else if (scroll > 0) {
                    if (Math.abs(scroll) > width / 2) pageOnTouchDown - 1 else pageOnTouchDown
                } else {
                    pageOnTouchDown
                }
            }
        return targetPageIndex
    }

    override var tocIndex = 0
    /**
     * Taken from the renderer's reply. moveNext compares it with currentPage + 1 to decide whether
     * to leave the chapter.
     */
    private var currentParagraphIndex: Int = 0
    private var bookmarkCallback: ((bookmark: String) -> Unit)? = null

    /**
     * Read from JavaScript after loading. Together with columnCount, it replaces width when
     * flingSnapScroll computes a page offset.
     */
    private var devicePixelRatio: Float? = null
    private var columnCount: Int? = null

    private var isDragging = false

    private var velocityTracker: VelocityTracker? = null

    private var activePointerId = 0

    private var initialTouchX = 0
    private var lastTouchX = 0
    private var lastTouchY = 0
    /**
     * Page under the finger at ACTION_DOWN; the base for the half-width rule in
     * determineTargetPage.
     */
    private var pageOnTouchDown = 0
    override var currentBookmarkUri: String = ""

    private val windowLocation = IntArray(2)
    private val scrollConsumedOffset = IntArray(2)

    init {
        val vc = ViewConfiguration.get(context)
        val density = context.resources.displayMetrics.density
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        // densityDpi is divided by 160 as an integer before the float conversion, so 420 dpi
        // yields 2, not 2.625.
        densityScale = resources.displayMetrics.densityDpi.div(160).toFloat()
        // For example, density 3.0 gives 75 px.
        swipeThresholdPx = (density * SWIPE_THRESHOLD_DP).toInt()
        scroller = Scroller(context, scrollInterpolator)
        setMotionEventSplittingEnabled(false)
        timestamp.onCreate()
        settings.allowFileAccess = true
    }

    /**
     * timing function i.e sine 함수
     * @return x값에 대한 y값 리턴
     */
    private fun sineEase(x: Float): Float {
        // Zero at x=0.5, negative below it and positive above it.
        return sin(0.47123894f * (x - 0.5f))
    }

    /**
     * True when startWithBottom is not true and initParagraph is null or 0.
     */
    private fun isStartOfBook(initParagraph: Int?, startWithBottom: Boolean?): Boolean =
        startWithBottom != true && (initParagraph ?: 0) == 0

    /**
     * Floor of the scroll offset in view widths, so offset 1620 with width 1080 gives page 1.
     */
    val currentPage: Int
        get() =
            (computeHorizontalScrollOffset().toFloat() / width).toInt()

    override fun changeFontFamily(fontFamily: String) {
    }

    override fun changeFontSize(fontSize: Float) {
    }

    override fun changeLineSpacing(lineSpaceing: Float) {
    }

    override fun changeColors(fontColor: Int, backgroundColor: Int) {
        backgroundPaint.color = backgroundColor
    }

    override fun changeTextAlign(textAlignType: NovelViewerTextAlignType) {
    }

    override val view: View
        get() = this

    /**
     * At an exact page boundary the left page is the previous one; mid-page, the floor page is
     * already on the left. Offset 2160 at width 1080 gives 1, and offset 2500 gives 2.
     */
    private val leftDirectionPage: Int
        get() =
            if (computeHorizontalScrollOffset() % width == 0) {
                currentPage - 1
            } else {
                currentPage
            }

    private val rightDirectionPage: Int
        get() = currentPage + 1

    private fun resetDragState() {
        isDragging = false
        velocityTracker?.clear()
        // Lets ancestors intercept touches again after a gesture ends.
        requestDisallowInterceptTouchEvent(false)
    }

    private fun notifyBookmarkChanged(bookmark: String) {
        bookmarkCallback?.invoke(bookmark)
    }

    override fun computeScroll() {
        super.computeScroll()

        if (!scroller.isFinished) {
            // Returns true while the animation runs. Each step scrolls and schedules another
            // frame, so the snap continues until the Scroller finishes.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.currX, scroller.currY)
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
    }

    /**
     * Reporting true before loading keeps ACTION_MOVE from handing the gesture back to the parent.
     */
    override fun canScrollHorizontally(direction: Int): Boolean =
        if (lastPageIndex == null) {
            true
        } else {
            super.canScrollHorizontally(direction)
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
        // onTouchEvent obtains a fresh tracker if touches arrive after this.
        velocityTracker?.recycle()
        velocityTracker = null

    }

    private fun flingSnapScroll(targetPage: Int, velocityX: Float) {

        val dpr = devicePixelRatio
        val colCount = columnCount
        // With a known ratio and column count, the offset is dpr * colCount * page; dpr 2,
        // colCount 540 and page 3 give 3240. Otherwise it is width * page.
        val targetOffset: Float = if (dpr != null && colCount != null) {
            (dpr * colCount * targetPage)
        } else {
            (width * targetPage).toFloat()
        }

        val current = computeHorizontalScrollOffset()
        val distance = targetOffset - current
        val velocityCenterOfScreen = width / 2
        // Distance in page widths, capped at 1 on the next line, so longer jumps do not lengthen
        // the snap further.
        val rangeDistance = abs(distance) * 1.0f / width
        val ratioDistanceInfluenceForSnapDuration: Float =
            min(1f, rangeDistance)

        // Half the width times (1 + sineEase(ratio)); at ratio 0.5 this is exactly half the width,
        // 540 for width 1080.
        val distanceInfluenceForSnapDuration =
            velocityCenterOfScreen +
                    velocityCenterOfScreen * sineEase(ratioDistanceInfluenceForSnapDuration)

        // With velocity, the duration is 4 * round(1000 * influence / v) ms, capped at 600.
        // Influence 540 and v 6000 give 360 ms; v 3000 gives 720, capped to 600. With zero
        // velocity (button turns) it is (pages + 1) * 100, so one page takes 200 ms. Without
        // isSlide it is 0, so the page changes without animation.
        val duration =
            if (isSlide) {
                velocityX.absoluteValue.let { v ->
                    min(if (v > 0) {
                            4 * Math.round(1000 * abs(distanceInfluenceForSnapDuration / v)).toLong()
                        } else {
                            val pageDelta = (abs(distance) / width)
                            ((pageDelta + 1) * 100).toLong()
                        }, PAGE_ANIMATION_DURATION_MS)
                }
            } else {
                0L
            }

        Timber.v("flingSnapScroll current : $current, targetPageIndex : $targetPage, dx : $distance, duration $duration")

        scroller.startScroll(
            current,
            0,
            distance.toInt(),
            0,
            duration.toInt()
        )
        ViewCompat.postInvalidateOnAnimation(this@PageTypeWebView)

        // The bookmark is refreshed from the renderer's reply for targetPage + 1, independent of
        // when the animation ends. If p[0] equals p[1], the paragraph's screen end is used;
        // otherwise its start.
        rendererWrapper.getPageParagraphInfo(targetPage + 1) { p ->
            val currentOffset = p[0]
            val paragraphIndex = p[1]
            val paragraphScreenStart = p[2]
            val paragraphScreenEnd = p[3]

            val screenOffset =
                if (currentOffset == paragraphIndex) {
                    paragraphScreenEnd
                } else {
                    paragraphScreenStart
                }

            val bookmarkUri = BookmarkUtils.getBookMarkUri(tocIndex, screenOffset)

            currentParagraphIndex = paragraphIndex
            currentBookmarkUri = bookmarkUri
            pageChanged(tocIndex, currentBookmarkUri)
            notifyBookmarkChanged(currentBookmarkUri)
        }
    }

    /**
     * Consumes every event (true) except when the active pointer is lost, and never passes events
     * to WebView's own handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        Timber.tag("Viewer").v("MotionEvent ${event.getActionNameMasked()}")
        velocityTracker?.addMovement(event)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastTouchX = (event.getX() + 0.5f).toInt()
                lastTouchY = (event.getY() + 0.5f).toInt()
                initialTouchX = lastTouchX
                pageOnTouchDown = currentPage
                // Keeps ancestors from stealing the gesture until it proves unscrollable in that
                // direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                if (index < 0) {
                    Log.e("PageTypeWebView", "Error processing scroll; pointer index for id $activePointerId not found. Did any MotionEvents get skipped?")
                    return false
                }

                val x = (event.getX(index) + 0.5f).toInt()
                val y = (event.getY(index) + 0.5f).toInt()
                var dx = lastTouchX - x
                var dy = lastTouchY - y

                // At a content edge in the drag direction, the parent may take over the gesture.
                if (!canScrollHorizontally(dx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                if (!isDragging) {

                    //가로 방향으로 일정 drag 발생시 drag
                    if (abs(dx) > ViewConfiguration.get(context).scaledTouchSlop) {
                        if (dx > 0) {
                            dx -= ViewConfiguration.get(context).scaledTouchSlop
                        } else {
                            dx += ViewConfiguration.get(context).scaledTouchSlop
                        }

                        isDragging = true
                        scroller.abortAnimation()
                    }

                    //세로 방향으로 일정 drag 발생시 drag
                    if (abs(dy) > ViewConfiguration.get(context).scaledTouchSlop) {
                        if (dy > 0) {
                            dy -= ViewConfiguration.get(context).scaledTouchSlop
                        } else {
                            dy += ViewConfiguration.get(context).scaledTouchSlop
                        }

                        isDragging = true
                        scroller.abortAnimation()
                    }
                }

                if (isDragging) {
                    // lastTouchX moves only while dragging, so before that dx measures the total
                    // travel since ACTION_DOWN.
                    lastTouchX = x - windowLocation[0]
                    lastTouchY = y - windowLocation[1]
                    // Without isSlide, content stays put during the drag, and ACTION_UP snaps with
                    // zero duration.
                    if (isSlide) {
                        scrollBy(dx, 0)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    if (lastPageIndex != null) {
                        val velocityTracker = velocityTracker
                        // Velocity in pixels per second, clamped to the system maximum.
                        velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)

                        val xVel = (velocityTracker?.getXVelocity(activePointerId)) ?: 0f
                        val index = event.findPointerIndex(activePointerId)
                        if (index < 0) {
                            Log.e("PageTypeWebView", "Error processing scroll; pointer index for id $activePointerId not found. Did any MotionEvents get skipped?")
                            // When the pointer is lost, snap to the floor page under the current
                            // offset.
                            flingSnapScroll(currentPage, 0f)
                            resetDragState()
                            return false
                        }
                        // The distance is total finger travel from ACTION_DOWN; negative means the
                        // finger moved left toward the next page.
                        flingSnapScroll(determineTargetPage(xVel.toInt(), (event.getX(index) - initialTouchX).toInt()), xVel)
                    }

                    resetDragState()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    resetDragState()
                }
            }
        }

        return true
    }

    override fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom: Boolean?) {
        this.tocIndex = tocIndex

        // At the start of the book, marks loading done early so touch snapping and normal drawing
        // begin before onLoaded.
        if (isStartOfBook(initParagraph, startWithBottom)) {
            lastPageIndex = 0
            invalidate()
        }

        timestamp.onStart()?.let {
            if (it > 10 * 1000) {
                Timber.tag("Viewer").w("PageTypeViewer loading time over 10 secs.($it ms)")
            }
            Timber.tag("Viewer").d("PageTypeViewer Timestamp. onStart($it)")
        }
        rendererWrapper.loadHtml(html, onLoaded = { paraIndex, pageTotalCount, contentRangeStart, contentRangeEnd, columnCount ->
            timestamp.onComplete()?.let {
                if (it > 10 * 1000) {
                    Timber.tag("Viewer").w("PageTypeViewer rendering time over 10 secs.($it ms)")
                }
                Timber.tag("Viewer").d("PageTypeViewer Timestamp.. onComplete($it)")
            }

            val bookmarkContentOffset = if (pageTotalCount == paraIndex) {
                contentRangeEnd
            } else {
                contentRangeStart
            }

            val uri = BookmarkUtils.getBookMarkUri(tocIndex, bookmarkContentOffset)
            currentBookmarkUri  = uri

            currentParagraphIndex = paraIndex
            this.columnCount = columnCount
            lastPageIndex = pageTotalCount - 1

            notifyBookmarkChanged(currentBookmarkUri)

            pageChanged(tocIndex, uri)
            invalidate()

            pendingScrollAction?.run()
            pendingScrollAction = null
        })
        // The JavaScript result arrives as a string and is parsed to a float.
        evaluateJavascript("javascript:window.devicePixelRatio") {
            Timber.tag("Viewer").d("window.devicePixelRatio : $it")
            devicePixelRatio = it.toFloat()
        }
    }

    override fun moveNext() {
        val page = currentPage
        // The chapter moves on when the reported paragraph index equals the one-based current
        // page.
        if (currentParagraphIndex == page + 1) {
            tocMover.moveToNextToc()
        } else {
            scrollToNextPage()
        }
    }

    override fun movePrev() {
        // On the first page, moves to the previous chapter instead of scrolling.
        if (currentPage == 0) {
            tocMover.moveToPrevToc()
        } else {
            scrollToPrevPage()
        }
    }

    override fun release() {
        velocityTracker?.recycle()
        velocityTracker = null
        rendererWrapper.release()
    }

    fun requestCurrentBookmark(callback: ((bookmark: String) -> Unit)) {
        rendererWrapper.getPageParagraphInfo(currentPage + 1) { p ->
            val currentOffset = p[0]
            val paragraphIndex = p[1]
            val paragraphScreenStart = p[2]
            val paragraphScreenEnd = p[3]

            val screenOffset =
                if (currentOffset == paragraphIndex) {
                    paragraphScreenEnd
                } else {
                    paragraphScreenStart
                }
            val bookmarkUri = BookmarkUtils.getBookMarkUri(tocIndex, screenOffset)
            currentParagraphIndex = paragraphIndex
            currentBookmarkUri = bookmarkUri
            pageChanged(tocIndex, bookmarkUri)
            notifyBookmarkChanged(currentBookmarkUri)
        }
        // Kept for later; every later bookmark change from flingSnapScroll and onLoaded is also
        // sent to it.
        bookmarkCallback = callback
    }

    fun requestScrollToEndView() {
        pendingScrollAction = Runnable { scrollToEnd() }
        // A valid current bookmark means content is loaded, so the scroll runs now; otherwise it
        // waits for onLoaded.
        val bookmarkUri = BookmarkUri(currentBookmarkUri)
        if (bookmarkUri.isValid()) {
            pendingScrollAction!!.run()
            pendingScrollAction = null
        }
    }


    fun scrollToNextPage() {
        flingSnapScroll(currentPage + 1, 0.0f)
    }

    fun scrollToPrevPage() {
        flingSnapScroll(currentPage - 1, 0.0f)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        backgroundPaint.color = color
        invalidate()
    }

    private fun scrollToEnd() {
        // Scroll range minus visible extent is the largest offset, which shows the last page.
        scrollTo(computeHorizontalScrollRange() - computeHorizontalScrollExtent(), 0)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (lastPageIndex == null && canvas != null) {
            canvas.drawPaint(backgroundPaint)
        }
    }
}
