/*
 * Hosts the injected web-view wrapper as the first child of an inner layout, followed by any end
 * pages, inside a vertical nested scroll view. The web view scrolls first: while this view sits at
 * scroll 0, drags and nested scrolls go to the web view, and once this view has moved it takes all
 * nested pre-scroll itself. On finger-up, a share of the fling velocity is saved and replayed into
 * the web view when this view returns to the top. Each scroll change reports every page's visible
 * fraction to the page listener. Taps on end pages are sorted into left, centre or right, and
 * drags at the bottom drive the end indicator.
 */
package com.cymenix.android.epubreader.internal.core.view.renderer.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebViewWrapperView
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import com.cymenix.android.epubreader.external.model.EPubReaderDirection
import com.cymenix.android.epubreader.internal.core.view.renderer.DragGestureHandler
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.OnPageChangedListener
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.OnTapSectionListener
import com.cymenix.android.epubreader.internal.core.view.renderer.Renderer.Section
import com.cymenix.android.epubreader.internal.di.EPubReaderDIComponent
import kotlin.math.roundToInt

internal class VerticalRenderer : NestedScrollView, Renderer {

    private val indicatorHelper: DragGestureHandler
    private val webViewWrapper: EPubReaderWebViewWrapperView
    private val webView: EPubReaderWebView
    private val innerLayout: VerticalRendererInnerLayout
    private val gestureDetector: GestureDetector

    /**
     * The views placed after the web-view wrapper in the inner layout; they are compared in
     * `setEndPages` so that an unchanged set is not re-added.
     */
    private var endPages: Array<out View>
    /**
     * Obtained or cleared on each ACTION_DOWN in `dispatchTouchEvent` and released on up or
     * cancel, so `addMovement` does nothing between gestures.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Updated on every move, so each `deltaY` in `onTouchEvent` is the step since the previous
     * event, not since the touch went down.
     */
    private var touchDownY = 0f
    /**
     * Set on finger-up and used up once this view scrolls back to 0; while it is 0, the return
     * only nudges the web view.
     */
    private var pendingFlingVelocity = 0

    private var pageChangedListener: OnPageChangedListener? = null
    private var tapListener: OnTapSectionListener? = null

    constructor(context: Context) : super(context) {
        indicatorHelper = DragGestureHandler(context)
        webViewWrapper = EPubReaderDIComponent.requireComponent().ePubReaderWebViewWrapperView
        webView = EPubReaderDIComponent.requireComponent().ePubReaderWebView.apply {
            horizontalDirection = false
            ViewCompat.setNestedScrollingEnabled(this, true)
        }
        innerLayout = VerticalRendererInnerLayout(context).apply {
            (webViewWrapper.parent as? ViewGroup )?.run {
                removeView(webViewWrapper)
            }
            addView(webViewWrapper)
        }
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Prevents a division by zero before the view has been laid out; the tap is
                    // not handled.
                    if (width <= 0) return false

                    // Left and right thirds of the view, the rest is the center.
                    val xRatio = (e.x / width).toDouble()
                    // With a width of 1000, a tap at x 200 gives 0.2 and is LEFT, a tap at 500
                    // gives 0.5 and is CENTER, and a tap at 700 gives 0.7 and is RIGHT.
                    val tapRegion = when {
                        xRatio <= 0.33 -> Section.LEFT
                        xRatio >= 0.66 -> Section.RIGHT
                        else -> Section.CENTER
                    }

                    tapListener?.onTapSection(tapRegion)
                    return true
                }
            }
        )
        // Starts empty, so the inner layout holds only the web-view wrapper until `setEndPages` is
        // called.
        endPages = arrayOf()

        // Disables overscroll effects, and the constructor ends by attaching the inner layout as
        // this scroll view's only child.
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        addView(innerLayout)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        indicatorHelper = DragGestureHandler(context)
        webViewWrapper = EPubReaderDIComponent.requireComponent().ePubReaderWebViewWrapperView
        webView = EPubReaderDIComponent.requireComponent().ePubReaderWebView.apply {
            horizontalDirection = false
            ViewCompat.setNestedScrollingEnabled(this, true)
        }
        innerLayout = VerticalRendererInnerLayout(context).apply {
            (webViewWrapper.parent as? ViewGroup )?.run {
                removeView(webViewWrapper)
            }
            addView(webViewWrapper)
        }
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (width <= 0) return false

                    // Left and right thirds of the view, the rest is the center.
                    val xRatio = (e.x / width).toDouble()
                    val tapRegion = when {
                        xRatio <= 0.33 -> Section.LEFT
                        xRatio >= 0.66 -> Section.RIGHT
                        else -> Section.CENTER
                    }

                    tapListener?.onTapSection(tapRegion)
                    return true
                }
            }
        )
        endPages = arrayOf()

        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        addView(innerLayout)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        indicatorHelper = DragGestureHandler(context)
        webViewWrapper = EPubReaderDIComponent.requireComponent().ePubReaderWebViewWrapperView
        webView = EPubReaderDIComponent.requireComponent().ePubReaderWebView.apply {
            horizontalDirection = false
            ViewCompat.setNestedScrollingEnabled(this, true)
        }
        innerLayout = VerticalRendererInnerLayout(context).apply {
            (webViewWrapper.parent as? ViewGroup )?.run {
                removeView(webViewWrapper)
            }
            addView(webViewWrapper)
        }
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (width <= 0) return false

                    // Left and right thirds of the view, the rest is the center.
                    val xRatio = (e.x / width).toDouble()
                    val tapRegion = when {
                        xRatio <= 0.33 -> Section.LEFT
                        xRatio >= 0.66 -> Section.RIGHT
                        else -> Section.CENTER
                    }

                    tapListener?.onTapSection(tapRegion)
                    return true
                }
            }
        )
        endPages = arrayOf()

        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        addView(innerLayout)
    }

    /**
     * Feeds every event on an end page to the tap detector and reports it as consumed, so the
     * page's own touch handling never receives it.
     */
    private fun forwardTouchToGesture(view: View, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        return true
    }

    /**
     * Releases the tracker and clears the reference, so later `addMovement` calls are skipped
     * until the next ACTION_DOWN.
     */
    private fun recycleVelocityTracker() {
        velocityTracker?.computeCurrentVelocity(
            1000,
            ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        )
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Returns the last child whose vertical span contains `scrollY`, so a boundary goes to the
     * later page. With two pages 2000 tall and `scrollY` 2000, both spans match and 1 is returned.
     * If nothing matches or an exception occurs, the result is 0.
     */
    private fun getCurrentItemPosition(): Int {
        var currentItem = 0
        try {
            for (i in 0 until innerLayout.childCount) {
                val child = innerLayout.getChildAt(i)
                val top = child.y
                val bottom = (child.y + child.measuredHeight).toInt()

                if (top.toInt() <= scrollY && scrollY <= bottom) {
                    currentItem = i
                }
            }
        } catch (e: Exception) {
            currentItem = 0
        }

        return currentItem
    }

    private fun resetVelocityTracker() {
        // Reuses an existing tracker by clearing it, and obtains a new one only when none is held.
        velocityTracker?.clear() ?: run { velocityTracker = VelocityTracker.obtain() }
    }

    private fun scrollToTop() {
        scrollTo(0, 0)
    }

    private fun postSmoothScroll(distance: Int) {
        smoothScrollTo(0, distance)
    }

    private fun postScrollTo(distance: Int) {
        scrollTo(0, distance)
    }

    private fun postSmoothScrollAt(distance: Int) {
        smoothScrollTo(0, distance)
    }

    override fun movePreviousPage() {
        runCatching {
            // Clamped at 0, so on the first page this scrolls back to the top of that page. A
            // missing child throws inside `runCatching`, and nothing happens.
            val previousItem = (getCurrentItemPosition() - 1).coerceAtLeast(0)
            val distance = innerLayout.getChildAt(previousItem).y.toInt()
            // Deferred to the view's message queue, so the scroll runs after the events already
            // waiting there.
            post { postSmoothScrollAt(distance) }
        }
    }

    override fun moveNextPage(animated: Boolean) {
        // Clamped to the last child, so on the last page this re-aligns to its top. With no
        // children the index is -1, and the lookup fails silently inside `runCatching`.
        val nextItem = (getCurrentItemPosition() + 1).coerceAtMost(innerLayout.childCount - 1)

        runCatching {
            val distance = innerLayout.getChildAt(nextItem).y.toInt()
            if (animated) {
                post {
                    postSmoothScroll(distance)
                }
            } else {
                post {
                    postScrollTo(distance)
                }
            }
        }
    }

    override fun moveFirstPage() {
        post { scrollToTop() }

        requestDisallowInterceptTouchEvent(true)
        requestDisallowInterceptTouchEvent(false)

        // Reports the first page as fully visible and every other page as hidden, without waiting
        // for the posted scroll to happen.
        pageChangedListener?.onChange(
            listOf(1F) + List(innerLayout.childCount - 1) { 0F }
        )
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)

        // While this view is away from the top, it takes the whole vertical pre-scroll from the
        // nested child and scrolls itself. The web view therefore stays put until this view is
        // back at 0.
        if (scrollY != 0) {
            consumed[1] = dy
            scrollBy(0, dy)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // The inner layout is measured with the same specs this view received, and this view
        // reports the sizes those specs carry.
        getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchDownY = event.y
            indicatorHelper.onTouchDown(event)
        }

        // Intercepts only when the scroll view would and the web view reports `lastChapterReady`,
        // so until then every move goes to the web view.
        return super.onInterceptTouchEvent(event) && webView.lastChapterReady
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // While any end page is showing, the web view is kept scrolled to its end, so the content
        // joins the end pages without a gap.
        if (t != 0) {
            webView.scrollToBottom()
        }

        if (!webView.beingDragged && t != 0) {
            webView.isNestedScrollingEnabled = false
        }

        // Runs only when this view has just reached the top from below. The saved velocity is
        // replayed upward into the web view, or the web view is nudged by one pixel so that it
        // takes over scrolling.
        if (t == 0 && oldt > 0) {
            if (pendingFlingVelocity != 0) {
                webView.flingScroll(0, -pendingFlingVelocity)
                pendingFlingVelocity = 0
            } else {
                webView.scrollBy(0, -1)
            }
        }

        // Visible fraction of each page within the viewport.
        val visibleBottom = t + measuredHeight
        // With a viewport of 2000, `t` of 500 and two pages 2000 tall, page 0 shows
        // (2000-500)/2000 = 0.75 and page 1 shows (2500-2000)/2000 = 0.25. The list comes out
        // empty while this view's measured width is 0.
        val pages = innerLayout.run {
            (0 until childCount).map(::getChildAt)
                .filter { this@VerticalRenderer.measuredWidth != 0 }
                .map { page ->
                    when {
                        t <= page.bottom && page.bottom <= visibleBottom -> {
                            val maxHeight = page.measuredHeight
                            (page.bottom - t).toFloat() / maxHeight
                        }

                        t <= page.top && page.top <= visibleBottom -> {
                            val maxHeight = page.measuredHeight
                            (visibleBottom - page.top).toFloat() / maxHeight
                        }

                        else -> 0F
                    }
                }
        }

        // Rounded to two decimals and capped at 1, because a page shorter than the viewport can
        // give a fraction above 1 in the first branch.
        pageChangedListener?.onChange(
            pages.map { max ->
                ((max * 100.0).roundToInt() / 100f).coerceAtMost(1f)
            }
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                indicatorHelper.onTouchDown(event)
                touchDownY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = (event.y - touchDownY).toInt()

                // At the top, a downward drag scrolls the web view back by the same step and still
                // falls through to the scroll view. An upward drag goes only to the web view, and
                // is consumed, while the web view can still scroll down.
                if (scrollY == 0 && deltaY > 0) {
                    webView.scrollBy(0, -deltaY)
                } else if (scrollY == 0 && deltaY < 0 && webView.canScrollVertically(1)) {
                    webView.scrollBy(0, -deltaY)
                    touchDownY = event.y
                    return true
                }

                touchDownY = event.y

                // The end indicator sees moves only once this view's scroll has reached the bottom
                // of the inner layout; if the indicator handles the move, the scroll view does
                // not.
                val isScrolledToBottom = scrollY + measuredHeight == innerLayout.measuredHeight
                if (isScrolledToBottom && indicatorHelper.onTouchMove(event)) {
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                recycleVelocityTracker()
                indicatorHelper.onTouchUp(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        velocityTracker?.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                resetVelocityTracker()
                indicatorHelper.onTouchDown(event)
            }

            MotionEvent.ACTION_UP -> {
                // Runs before `onTouchEvent`, which then finds the tracker already released.
                val scrollPercentageY = scrollY.toFloat() / height

                velocityTracker?.computeCurrentVelocity(
                    1000,
                    ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
                )
                // Kept for flinging the web view once this view is scrolled back to the top.
                pendingFlingVelocity = if (scrollPercentageY <= 1f) {
                    ((velocityTracker?.yVelocity ?: 0f) * (scrollY.toFloat() / height)).toInt()
                } else {
                    0
                }

                recycleVelocityTracker()
            }

            MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun setEndIndicator(indicator: EPubEndIndicator?) {
        // Changes the given indicator's direction to DOWNWARD before passing it on; passing null
        // hands null to the helper.
        indicatorHelper.setEndIndicator(
            indicator?.also { it.direction = EPubReaderDirection.DOWNWARD }
        )
    }

    override fun setEnabledEndIndicator(isEnabled: Boolean) {
        indicatorHelper.enabled = isEnabled
    }

    override fun setOnPageChangedListener(listener: OnPageChangedListener) {
        pageChangedListener = listener
    }

    override fun setOnTapListener(listener: OnTapSectionListener) {
        tapListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setEndPages(vararg views: View) {
        // Compares the new and current arrays element by element, so passing the same views in the
        // same order leaves the layout untouched.
        if (views.contentEquals(endPages)) return

        endPages = views

        // Child 0 is the web-view wrapper and is kept; everything after it is replaced by the new
        // pages.
        if (innerLayout.childCount > 1) {
            innerLayout.removeViews(1, innerLayout.childCount - 1)
        }

        endPages.forEach { page ->
            (page.parent as? ViewGroup)?.removeView(page)
            page.setOnTouchListener(::forwardTouchToGesture)
            innerLayout.addView(page)
        }
    }
}
