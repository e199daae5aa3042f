/*
 * Shows the reader as horizontal pages one view width apart: an inner layout holds the shared web
 * view wrapper first and any end pages after it. Touches pass through dispatchTouchEvent, which
 * notes leftward drags, then onInterceptTouchEvent, which takes over only mostly horizontal swipes
 * once the web view reports its last page selected, then onTouchEvent, where flings, edge drags
 * and releases become page moves. Releases are debounced and settled in handleTouchUp against
 * targetScrollX, the position the last page move aimed for. Each scroll change reports to any page
 * listener how much of each page is visible, and currentPageIndex caches the page used to restore
 * position after a resize.
 */
package com.cymenix.android.epubreader.internal.core.view.renderer.impl

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import com.cymenix.android.epubreader.external.model.EPubReaderDirection
import com.cymenix.android.epubreader.internal.core.view.renderer.DragGestureHandler
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.OnPageChangedListener
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.OnTapSectionListener
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.Section
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent
import com.cymenix.android.epubreader.internal.library.DebounceRunner
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt

internal class HorizontalRenderer : HorizontalScrollView, Renderer {

    /**
     * Drives the end indicator for drags past the last page; the touch methods below feed it down,
     * move and up events.
     */
    private val pageEdgeHandler = DragGestureHandler(context)
    /**
     * Debounces touch-up settling; the scroll helpers cancel it so a pending settle cannot
     * redirect a page move already started.
     */
    private val delayedRunner = DebounceRunner(100)

    /**
     * Taken from the shared component rather than created here, so the constructors detach it from
     * any earlier parent before adding it.
     */
    private val pageWrapperView = run {
        EPubReaderDIComponent
            .requireComponent()
            .ePubReaderWebViewWrapperView
    }

    private val webView = run {
        EPubReaderDIComponent
            .requireComponent()
            .ePubReaderWebView
            .also {
                it.horizontalDirection = true
            }
    }

    /**
     * Holds the pages side by side: index 0 is the web view wrapper, later indices are end pages.
     */
    private val innerLayout = HorizontalRendererInnerLayout(context)

    /**
     * Last set of end pages, kept so passing the same views again skips the rebuild.
     */
    private var endPages: Array<out View> = arrayOf()

    private val tapDetector: GestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (width <= 0) {
                    return false
                }
                // The tap position as a fraction of width picks the section; for example, x 300 on
                // a 1080 px view gives about 0.28, so LEFT, while values strictly between 0.33 and
                // 0.66 are CENTER.
                val tapPoint = e.x / width
                tapListener?.onTapSection(
                    when {
                        tapPoint <= 0.33 -> Section.LEFT
                        tapPoint >= 0.66 -> Section.RIGHT
                        else -> Section.CENTER
                    }
                )
                return true
            }
        }
    )

    /**
     * Page last computed by getCurrentItemPosition or reset by moveFirstPage; null until then,
     * which resize handling treats as page 0.
     */
    private var currentPageIndex : Int? = null

    constructor(context: Context) : super(context) {
        (pageWrapperView.parent as? ViewGroup)?.removeView(pageWrapperView)
        // A view can have only one parent, so the shared wrapper is removed from any previous one
        // before it becomes the first page.
        innerLayout.addView(pageWrapperView)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        (pageWrapperView.parent as? ViewGroup)?.removeView(pageWrapperView)
        innerLayout.addView(pageWrapperView)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        (pageWrapperView.parent as? ViewGroup)?.removeView(pageWrapperView)
        innerLayout.addView(pageWrapperView)
        init()
    }

    private fun init() {
        // over 모드 비활성화 : 오버 스크롤(물결 효과) 제거
        overScrollMode = OVER_SCROLL_NEVER
        // 가로 스크롤바 비활성화
        isHorizontalScrollBarEnabled = false
        addView(innerLayout)
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setEndPages(vararg views: View) {
        // The same views in the same order leave the layout untouched.
        if (views.contentEquals(endPages)) {
            return
        }

        endPages = views
        // Drops earlier end pages but keeps the web view wrapper at index 0.
        if (innerLayout.childCount > 1) {
            innerLayout.removeViews(1, innerLayout.childCount - 1)
        }

        endPages.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            // End pages send touches only to the tap detector and consume them, so taps on them
            // still report a section.
            it.setOnTouchListener { _, motionEvent ->
                tapDetector.onTouchEvent(motionEvent)
                true
            }
            innerLayout.addView(it)
        }
    }

    override fun setEndIndicator(indicator: EPubEndIndicator?) {
        // End pages sit to the right, so the indicator is set to rightward.
        indicator?.direction = EPubReaderDirection.RIGHTWARD
        pageEdgeHandler.setEndIndicator(indicator)
    }

    override fun setEnabledEndIndicator(isEnabled: Boolean) {
        pageEdgeHandler.enabled = isEnabled
    }

    override fun setOnPageChangedListener(listener: OnPageChangedListener) {
        this.pageScrollListener = listener
    }

    override fun setOnTapListener(listener: OnTapSectionListener) {
        this.tapListener = listener
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pageEdgeHandler.onTouchDown(ev)
                lastTouchX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                handleTouchUp(ev)
            }
        }
        // Mostly vertical moves are left to the children.
        if (!isHorizontalSwipe(ev.x, ev.y)) {
            return false
        }
        // The scroll view takes the gesture only when the superclass would intercept, the finger
        // has moved left or the view is past the first page, the web view is on its last page, and
        // no text selection is active; an IllegalArgumentException from the superclass counts as
        // not intercepting.
        return try {
            super.onInterceptTouchEvent(ev) &&
                (movedDuringTouch || getCurrentItemPosition() != 0) &&
                webView.lastPageSelected &&
                !webView.selectionActive
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private var movedDuringTouch = false

    /**
     * Runs before interception, so movedDuringTouch is already current when onInterceptTouchEvent
     * reads it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTouchX = ev.x
                movedDuringTouch = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Set once the finger is left of where it went down, that is, dragging toward the
                // next page; with no recorded down point it compares against 0 and stays false for
                // on-screen points.
                if ((downTouchX ?: 0f ) > ev.x) {
                    movedDuringTouch = true
                }
            }
            MotionEvent.ACTION_UP -> {
                downTouchX = null
                movedDuringTouch = false
            }
        }
            return super.dispatchTouchEvent(ev)
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var downTouchX : Float? = null


    /**
     * Compares the new point with the previous one and then stores it; an angle under 45 degrees
     * means horizontal movement exceeds vertical, e.g. dx 30 and dy 10 give about 18 degrees.
     */
    private fun isHorizontalSwipe(touchX: Float, touchY: Float): Boolean {
        val angle = Math.toDegrees(
            atan2(abs(lastTouchY - touchY).toDouble(), abs(lastTouchX - touchX).toDouble())
        )

        lastTouchX = touchX
        lastTouchY = touchY

        return angle < 45
    }


    /**
     * Set by moveFirstPage so its own scroll to 0 is not undone by the API 27 workaround; cleared
     * on the next scroll change.
     */
    private var ignoreScrollChange = false

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
            // 모션 이벤트가 없으면 아무것도 하지 않음
            if (motionEvent == null) return false

            // flingDetector가 이벤트를 처리하는 경우, 바로 true 반환하여 이벤트 처리 종료
            if (flingDetector.onTouchEvent(motionEvent)) {
                return true
            }

            // 이벤트 타입에 따라 처리
            when (motionEvent.actionMasked) {
                // 동작이 시작될 때 (터치가 눌렸을 때)
                MotionEvent.ACTION_DOWN -> {
                    // 페이지 엣지 핸들러에 이벤트 전달
                    pageEdgeHandler.onTouchDown(motionEvent)
                }
                // 동작이 끝날 때 (터치가 떼어졌을 때)
                MotionEvent.ACTION_UP -> {
                    // 터치 업 이벤트 처리
                    handleTouchUp(motionEvent)
                }
                // 동작이 이동할 때 (터치가 눌린 상태에서 이동)
                MotionEvent.ACTION_MOVE -> {
                    // 현재 스크롤 위치와 이너 레이아웃 너비가 일치하고, 페이지 엣지 핸들러가 이벤트를 처리한 경우
                    if (scrollX + measuredWidth == innerLayout.measuredWidth && pageEdgeHandler.onTouchMove(motionEvent)) {
                        return true
                    }
                }
            }

            // 현재 아이템 포지션을 업데이트
            scheduleCurrentItemUpdate()
            // Events not consumed above fall through to normal scrolling, with a delayed refresh
            // of the cached page index.
            return super.onTouchEvent(motionEvent)
    }

    /**
     * Settles the release by comparing scrollX with targetScrollX, relying on floor division in
     * the page moves: with width 1000 and target 1000, scrollX 1150 goes to page 2, 950 gives
     * index 0 plus one and so returns to 1000, 700 snaps to page 0, and 1050 snaps back to 1000.
     */
    private fun handleTouchUp(event: MotionEvent) {
        delayedRunner.run {
            val currentScrollX = this@HorizontalRenderer.scrollX
            val widthTenth = this@HorizontalRenderer.width / 10f
            val scrollDifference = currentScrollX - this@HorizontalRenderer.targetScrollX

            if (scrollDifference > widthTenth) {
                moveNextPage(true)
            } else if (scrollDifference < 0 && !(-scrollDifference > widthTenth)) {
                moveNextPage(true)
            } else {
                snapToCurrentPage()
            }

            // The edge handler gets the release after the page decision.
            this@HorizontalRenderer.pageEdgeHandler.onTouchUp(event)
        }
    }


    private var pageScrollListener : OnPageChangedListener? = null

    private var tapListener : OnTapSectionListener? = null

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        if (oldLeft - measuredWidth == 0 && left == 0 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && !ignoreScrollChange) {
            // Undo a jump from the second page back to the start on API 27 and below
            post {
                scrollTo(
                    oldLeft, 0
                )
            }
        }
        ignoreScrollChange = false

        val viewLeft = left
        val viewRight = measuredWidth + left
        // For each page, a right edge in view counts from the view's left edge to that right edge;
        // otherwise a left edge in view counts from it to the view's right edge; with width 1000
        // at left 600, page 0 gives 0.4 and page 1 gives 0.6.
        val percents = (0 until innerLayout.childCount)
            .map { index -> innerLayout.getChildAt(index) }
            .filter {
                // A zero width yields an empty list instead of a division by zero.
                measuredWidth != 0
            }
            .map {
                if (viewLeft <= it.right && it.right <= viewRight) {
                    (it.right - viewLeft).toFloat() / measuredWidth
                } else if (viewLeft <= it.left && it.left <= viewRight) {
                    (viewRight - it.left).toFloat() / measuredWidth
                } else {
                    0f
                }
            }
        // Shares are rounded to two decimals before reporting.
        pageScrollListener?.onChange(percents.map { (it * 100.0).roundToInt() / 100.0F })
    }

    /**
     * Scroll position the last page move aimed for; handleTouchUp measures releases against it.
     */
    private var targetScrollX = 0

    /**
     * Takes the exact spec sizes for itself and measures the inner layout with the same specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (childCount > 0) {
            val child = getChildAt(0)
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }

        setMeasuredDimension(width, height)
    }

    private val flingDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A rightward fling settles on the page at floor(scrollX / width), which is the
            // previous page when dragged back part way, e.g. scrollX 900 at width 1000 gives page
            // 0; a leftward fling goes to the next page.
            if (velocityX > 0) {
                snapToCurrentPage()
            } else if (velocityX < 0) {
                moveNextPage(true)
            } else {
                snapToCurrentPage()
            }
            e2?.let {
                this@HorizontalRenderer.pageEdgeHandler.onTouchUp(it)
            }
            return true
        }
    })


    /**
     * Floor division of scrollX by width gives the page, e.g. 1999 at width 1000 is page 1; the
     * result is also cached in currentPageIndex.
     */
    private fun getCurrentItemPosition(): Int {
        val result = if (width > 0) scrollX / width else 0
        currentPageIndex = result
        return requireNotNull(currentPageIndex)
    }

    private fun scheduleCurrentItemUpdate() {
        // Refreshes the cached page index 500 ms later.
        postDelayed({ getCurrentItemPosition() }, 500)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Hides the view and keeps the same page at the new width, e.g. page 2 becomes scrollX 2 *
        // width; after 300 ms it fades back in from 0 to 1 and scrolls to that page again.
        alpha = 0f
        scrollX = (currentPageIndex ?: 0) * width
        postDelayed({
            val animator = ValueAnimator.ofInt(0, 100)
            animator.addUpdateListener {
                val value = animator.animatedValue
                alpha = value as Int / 100.0F
            }
            animator.start()
            scrollTo((currentPageIndex ?: 0) * width, 0)
        }, 300)
    }

    override fun moveNextPage(animated: Boolean) {
        targetScrollX =
            (getCurrentItemPosition() + 1).coerceAtMost(innerLayout.childCount) * width
        if (animated) animateScrollTo(targetScrollX) else scrollImmediatelyTo(targetScrollX)
    }

    override fun movePreviousPage() {
        targetScrollX =
            (getCurrentItemPosition() - 1).coerceIn(0, innerLayout.childCount) * width
        animateScrollTo(targetScrollX)
    }

    override fun moveFirstPage() {
        currentPageIndex = 0
        // Keeps the API 27 workaround from undoing this scroll to 0.
        ignoreScrollChange = true
        post {
            scrollTo(0, 0)
            getCurrentItemPosition()
        }
        // Setting then clearing the flag leaves the parents allowed to intercept again.
        requestDisallowInterceptTouchEvent(true)
        requestDisallowInterceptTouchEvent(false)
        // Reports the first page fully visible and every other page hidden right away, e.g. [1, 0,
        // 0] for three children, before the posted scroll runs.
        pageScrollListener?.onChange((listOf(1f) + List((innerLayout.childCount - 1).coerceAtLeast(0)) { 0f }))
    }

    private fun snapToCurrentPage() {
        targetScrollX = getCurrentItemPosition() * width
        animateScrollTo(targetScrollX)
    }

    private fun scrollImmediatelyTo(x: Int) {
        // Cancels a pending touch-up settle so it cannot redirect this move.
        delayedRunner.cancel()
        post { scrollTo(x, 0) }
        scheduleCurrentItemUpdate()
    }

    private fun animateScrollTo(x: Int) {
        delayedRunner.cancel()
        post { smoothScrollTo(x, 0) }
        scheduleCurrentItemUpdate()
    }



    companion object {

    }
}
