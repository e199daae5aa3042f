/*
 * Shows pages with an OpenGL page-curl effect and turns touch gestures into page flips. Touches
 * pass through a GestureDetector to onFingerDown, onFingerMove and onFingerUp. These feed the
 * PageFlip engine first and then PageRender, which decides whether a redraw is needed. Frames are
 * drawn on the GL thread only when requested, while touches and Handler messages arrive on the UI
 * thread. Drawing and the touch and message paths that update PageRender therefore hold
 * renderLock. The pageEndScrolled callback fires at most once per touch, when a drag or fling goes
 * past the last or first page.
 */
package com.naver.series.novel.render.curl

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import com.eschao.android.widget.pageflip.PageFlip
import com.eschao.android.widget.pageflip.PageFlipException
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import timber.log.Timber

class PageFlipView(
    context: Context,
    pageRepository: PageRepository,
    pageCalculator: PageCalculator,
    color: Int,
    pageChanged: (String) -> Unit,
    pageEndScrolled: (isLast: Boolean) -> Unit
) : GLSurfaceView(context), GLSurfaceView.Renderer {

    private lateinit var pageFlip: PageFlip

    private var pageRender: PageRender? = null
    private lateinit var renderLock: ReentrantLock
    /**
     * Animation length passed to PageFlip.onFingerUp on every release.
     */
    private var flipDuration = 1000

    private val gestureDetector: GestureDetector
    /**
     * Set once pageEndScrolled has fired, and cleared on each ACTION_DOWN, so each touch sequence
     * reports at most once.
     */
    private var pageEndNotified: Boolean = false
    private lateinit var handler: Handler
    /**
     * X of the last ACTION_DOWN that the detector did not consume; onTouchEvent compares later x
     * values with it to detect a backward drag.
     */
    private var lastTouchX: Float = 0f

    init {
        this.handler = createHandler()
        pageFlip = PageFlip(context)
        pageFlip.setSemiPerimeterRatio(0.8f)
            .setShadowWidthOfFoldEdges(5f, 60f, 0.3f)
            .setShadowWidthOfFoldBase(5f, 80f, 0.4f)
            .setPixelsOfMesh(10)
            .enableAutoPage(false)

        // GLSurfaceView needs the client version set before setRenderer is called.
        setEGLContextClientVersion(2)
        // performSwipeBackward and performSwipeForward emulate a tap 10 px in from an edge and
        // depend on this click-to-flip mode.
        pageFlip.enableClickToFlip(true)
        pageFlip.setWidthRatioOfClickToFlip(0.3f)

        // Created before setRenderer starts the GL thread, so onDrawFrame never sees the lateinit
        // lock uninitialised.
        renderLock = ReentrantLock()

        pageRender = PageRender(
            pageFlip,
            handler,
            pageRepository,
            pageCalculator,
            pageChanged,
            color
        )

        // this view renders its own frames
        setRenderer(this)
        // Frames are drawn only after requestRender, so every path that changes the page must ask
        // for a redraw.
        renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {
            }

            // Returning false leaves ACTION_DOWN unconsumed by the detector, so onTouchEvent
            // records lastTouchX for it.
            override fun onDown(e: MotionEvent): Boolean {
                onFingerDown(e.x, e.y)
                return false
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                Timber.tag(TAG).v("onFling. velocityX=$velocityX")

                // A leftward fling releases at the left edge and a rightward one at the right
                // edge; end callbacks run only when PageFlip accepts that release.
                if (if (velocityX < 0) onFingerUp(left.toFloat(), e2.y) else onFingerUp(right.toFloat(), e2.y)) {
                    if (velocityX < 0 && !pageEndNotified && isEndView) {
                        pageEndScrolled.invoke(true)
                        pageEndNotified = true
                    } else if (velocityX > 0 && !pageEndNotified && pageRender!!.currentPage.isFirst()) {
                        pageEndScrolled.invoke(false)
                        pageEndNotified = true
                    }
                }
                return true
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                Timber.tag(TAG).v("onScroll. ${e2.action}")
                onFingerMove(e2.x, e2.y)

                // Positive when the finger is left of its start point. For example, down at 600
                // and now at 520 gives 80, which passes the 50 px threshold, so at the end of
                // content pageEndScrolled(true) fires once.
                val deltaX = e1.x - e2.x
                if (deltaX > 50f && !pageEndNotified && isEndView) {
                    pageEndScrolled.invoke(true)
                    pageEndNotified = true
                } else if (deltaX < -50f && !pageEndNotified && pageRender!!.currentPage.isFirst()) {
                    pageEndScrolled.invoke(false)
                    pageEndNotified = true
                }
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

        })
    }

    /**
     * Handles messages on the thread that created the view. Message 2 always redraws, while
     * message 1 lets PageRender decide from msg.arg1. Both hold renderLock so they never overlap
     * onDrawFrame.
     */
    private fun createHandler(): Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // animation frame: redraw
                2 -> {
                    try {
                        renderLock.lock()
                        requestRender()
                    } finally {
                        renderLock.unlock()
                    }
                }
                // drawing ended: redraw only if the renderer asks for it
                1 -> {
                    try {
                        renderLock.lock()
                        if (pageRender?.onEndedDrawing(msg.arg1) == true) {
                            requestRender()
                        }
                    } finally {
                        renderLock.unlock()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PageFlipView"
    }

    val page
        get() = pageRender?.currentPage

    val pageNo
        get() = pageRender?.currentPage ?: 0

    val isEndView
        get() = pageRender!!.endOfContent()

    /**
     * Runs on the GL thread; the lock keeps drawing from racing with touch updates to PageRender.
     */
    override fun onDrawFrame(gl: GL10) {
        try {
            renderLock.lock()
            pageRender?.onDrawFrame()
        } finally {
            renderLock.unlock()
        }
    }

    fun onFingerDown(x: Float, y: Float) {
        // Ignored while a flip animates or before PageFlip has a first page, so a new drag cannot
        // start mid-flip.
        if (!pageFlip.isAnimating && pageFlip.firstPage != null) {
            pageFlip.onFingerDown(x, y)
        }
    }

    fun onFingerMove(x: Float, y: Float) {
        if (!pageFlip.isAnimating) {
            // When PageFlip reports it can animate at this point, the move is handled as a release
            // through onFingerUp instead of a drag.
            if (pageFlip.canAnimate(x, y)) {
                onFingerUp(x, y)
                return
            }

            // PageRender is told only about moves that PageFlip accepted.
            if (pageFlip.onFingerMove(x, y)) {
                try {
                    renderLock.lock()
                    if (pageRender?.onFingerMove(x, y) == true) {
                        requestRender()
                    }
                } finally {
                    renderLock.unlock()
                }
            }
        }
    }

    /**
     * Returns PageFlip's answer for the release, or false while an animation runs; onFling uses
     * this to decide whether to report the page end.
     */
    fun onFingerUp(x: Float, y: Float): Boolean {
        return if (!pageFlip.isAnimating) {
            val ret = pageFlip.onFingerUp(x, y, flipDuration)

            try {
                renderLock.lock()
                if (pageRender?.onFingerUp(x, y) == true) {
                    requestRender()
                }
            } finally {
                renderLock.unlock()
            }
            ret
        } else {
            false
        }
    }

    /**
     * PageFlip errors are logged and swallowed; if pageFlip throws, PageRender does not receive
     * the new size.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        try {
            pageFlip.onSurfaceChanged(width, height)
            pageRender!!.onSurfaceChanged(width, height)
        } catch (e: PageFlipException) {
            Log.e(TAG, "Failed to run PageFlipFlipRender:onSurfaceChanged")
        }

    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        try {
            pageFlip.onSurfaceCreated()
        } catch (e: PageFlipException) {
            Log.e(TAG, "Failed to run PageFlipFlipRender:onSurfaceCreated")
        }

    }

    /**
     * Returns false only when the content is at its end, the finger is left of its down point, and
     * PageRender reports a full page. For example, down at x 500 and now at 420 on the last full
     * page returns false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pageRender == null) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            pageEndNotified = false
        }
        // When the detector does not consume the event, ACTION_UP completes the flip here and
        // ACTION_DOWN records lastTouchX.
        if (!gestureDetector.onTouchEvent(event)) {
            if (event.action == MotionEvent.ACTION_UP) {
                onFingerUp(event.x, event.y)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = event.x
            }
        }
        val backward = event.x < lastTouchX
        Log.v(TAG, "onTouchEvent : ${pageRender?.currentPage} ${pageRender!!.totalPage} $backward, hasNext=${pageRender!!.endOfContent()}")
        return !(pageRender!!.endOfContent() && backward && pageRender!!.isFullPage())
    }

    /**
     * Does nothing unless PageRender allows a backward flip; otherwise emulates a tap at (10, 10)
     * and relies on click-to-flip.
     */
    fun performSwipeBackward() {
        if (pageRender?.canFlipBackward() != true) return
        onFingerDown(10f, 10f)
        onFingerUp(10f, 10f)
    }

    /**
     * Taps 10 px in from the bottom-right corner; on a 1080 x 1920 view that is (1070, 1910).
     */
    fun performSwipeForward() {
        if (pageRender?.canFlipForward() != true) return
        onFingerDown(this.width.toFloat() - 10f, this.height.toFloat() - 10f)
        onFingerUp(this.width.toFloat() - 10f, this.height.toFloat() - 10f)
    }

    fun resetPageIndex(page: Page, totalPage: Int) {
        pageRender?.resetPageIndex(page, totalPage)
    }
}
