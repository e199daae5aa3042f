/*
 * Drives a page-curl view: it tells the flip engine whether a flip may start and, on every frame,
 * fills the textures with the page being shown or turned in. Pages arrive asynchronously from the
 * repository, whose callback stores the bitmap in pendingBitmap and posts MSG_REDRAWING_FRAME, so
 * the next onDrawFrame copies it into canvasBitmap and hands it to the texture. After each frame a
 * MSG_ENDED_DRAWING_FRAME is posted, and onEndedDrawing then commits the navigator, restores the
 * bookmark on a cancelled flip, reports it through pageChanged and returns to full-page mode.
 * onSurfaceChanged must run before the first frame so that the canvas and blank bitmaps exist.
 */
package com.naver.series.novel.render.curl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import com.eschao.android.widget.pageflip.OnPageFlipListener
import com.eschao.android.widget.pageflip.PageFlip
import com.eschao.android.widget.pageflip.PageFlipState
import com.naver.series.extension.TAG
import timber.log.Timber

/**
 * The color fills the placeholder page, and pageChanged receives the bookmark string that the
 * repository returns with each page.
 */
class PageRender(private val mPageFlip: PageFlip, private val mHandler: Handler, private val pageRepository: PageRepository, pageCalculator: PageCalculator, private val pageChanged: (String) -> Unit, private val color: Int) : OnPageFlipListener {

    /**
     * Backing bitmap of canvas, reused as the texture source each time a page arrives; it stays
     * null until onSurfaceChanged.
     */
    private var canvasBitmap: Bitmap? = null
    /**
     * Placeholder texture shown while a requested page is still loading.
     */
    private var blankBitmap: Bitmap? = null
    private val canvas = Canvas()
    private val navigator = PageNavigator(pageCalculator)

    /**
     * Written by repository callbacks and cleared by the next onDrawFrame; a newer result
     * overwrites one not yet drawn.
     */
    private var pendingBitmap: Bitmap? = null
    private var drawMode = DRAW_FULL_PAGE
    /**
     * Non-null only during a flip: it is created on the first moving frame and cleared in
     * onEndedDrawing.
     */
    private var pageFlipMotion: PageFlipMotion? = null
    private var bookmark: String? = null
    /**
     * Bookmark taken when a flip starts, so a flip that ends with END_WITH_RESTORE can put it
     * back.
     */
    private var bookmarkBeforeFlip: String? = null

    companion object {
        /**
         * The current mode travels in arg1 of MSG_ENDED_DRAWING_FRAME.
         */
        const val DRAW_ANIMATING_FRAME = 1
        const val DRAW_MOVING_FRAME = 0
        const val DRAW_FULL_PAGE = 2
        const val MSG_ENDED_DRAWING_FRAME = 1
        const val MSG_REDRAWING_FRAME = 2
    }

    val currentPage: Page
        get() = navigator.currentPage

    val totalPage: Int
        get() = navigator.totalPage()

    init {
        mPageFlip.setListener(this)
    }

    /**
     * Scales the whole source onto the whole canvas with filtering, so a 540x960 bitmap drawn into
     * a 1080x1920 canvas is doubled on each axis.
     */
    private fun drawBitmapToCanvas(source: Bitmap) {
        val width = canvas.width
        val height = canvas.height
        val paint = Paint().apply {
            isFilterBitmap = true
        }
        val dst = Rect(0, 0, width, height)

        canvas.drawBitmap(source, null, dst, paint)
    }

    /**
     * When texture changed, request redraw for updating texture motionPage
     */
    private fun requestRedraw() {
        // When no flip is in progress, onEndedDrawing reports the newly set bookmark on receiving
        // this message.
        val msg = Message.obtain().apply {
            what = MSG_REDRAWING_FRAME
        }
        mHandler.sendMessage(msg)
    }

    override fun canFlipBackward(): Boolean {
        // No new flip may start while one is still running or animating.
        if (mPageFlip.isAnimating() || mPageFlip.isStartedFlip()) {
            return false
        }

        if (!navigator.hasCurrentTocPages()) {
            return false
        }

        return if (navigator.canMoveToPrev()) {
            // The current page is copied into the second texture, because a backward flip loads
            // the previous page into the first texture.
            mPageFlip.getFirstPage().setSecondTextureWithFirst()
            true
        } else {
            false
        }
    }

    override fun canFlipForward(): Boolean {
        // Unlike canFlipBackward, this prepares no texture, because a forward flip loads the next
        // page into the second texture.
        return !mPageFlip.isAnimating() && !mPageFlip.isStartedFlip() && navigator.hasCurrentTocPages() && navigator.canMoveToNext()
    }

    fun endOfContent(): Boolean {
        return navigator.hasCurrentTocPages() && !navigator.canMoveToNext()
    }

    fun onDrawFrame() {

        // Releases textures the flip engine no longer uses before any new ones are set.
        mPageFlip.deleteUnusedTextures()
        val firstPage = mPageFlip.getFirstPage()
        val flipState = mPageFlip.getFlipState()
        // Keeps the motion's state in line with the engine on every frame.
        pageFlipMotion?.setState(flipState)

        if (drawMode != DRAW_FULL_PAGE && flipState == PageFlipState.FORWARD_FLIP) {
            // Forward moving frame
            if (pageFlipMotion == null) {
                // On the first forward frame the next page is prepared and the bookmark saved, so
                // later frames of the same flip reuse them.
                val nextPage = navigator.prepareNext()
                pageFlipMotion = PageFlipMotion(flipState, nextPage)
                bookmarkBeforeFlip = bookmark
            }

            Timber.tag(TAG).v("FORWARD_FLIP page=${pageFlipMotion?.motionPage}")
            // The texture is set only once per flip: a blank first, then one request with
            // direction 1 whose callback triggers a redraw.
            if (!firstPage.isSecondTextureSet()) {
                // Set blank texture, then request the page bitmap
                firstPage.setSecondTexture(blankBitmap)
                pageFlipMotion?.motionPage?.let { page ->
                    pageRepository.requestPage(page, 1) { bitmap, newPage, newBookmark ->
                        Timber.tag(TAG).v("REQUEST_FORWARD, page=${newPage}")
                        // A corrected page from the repository replaces the one in motion.
                        newPage?.let { navigator.updateMotionPage(it) }
                        pendingBitmap = bitmap
                        bookmark = newBookmark
                        requestRedraw()
                    }
                }
            }
            // Draw the pending bitmap to the canvas first, then use it as texture
            pendingBitmap?.let {
                // The bitmap is drawn into canvasBitmap, then that bitmap becomes the texture.
                drawBitmapToCanvas(it)
                firstPage.setSecondTexture(canvasBitmap)
                pendingBitmap = null
            }
            mPageFlip.drawFlipFrame()
        } else if (drawMode != DRAW_FULL_PAGE && flipState == PageFlipState.BACKWARD_FLIP) {
            // Backward moving frame
            if (pageFlipMotion == null) {
                // Mirrors the forward branch, using the previous page, the first texture and
                // direction -1.
                val prevPage = navigator.preparePrev()
                pageFlipMotion = PageFlipMotion(flipState, prevPage)
                bookmarkBeforeFlip = bookmark
            }

            Timber.tag(TAG).v("BACKWARD_FLIP page=${pageFlipMotion?.motionPage}")
            if (!firstPage.isFirstTextureSet()) {
                firstPage.setFirstTexture(blankBitmap)
                pageFlipMotion?.motionPage?.let { page ->
                    pageRepository.requestPage(page, -1) { bitmap, newPage, newBookmark ->
                        Timber.tag(TAG).v("REQUEST_BACKWARD, page=${newPage}")
                        newPage?.let { navigator.updateMotionPage(it) }
                        pendingBitmap = bitmap
                        bookmark = newBookmark
                        requestRedraw()
                    }
                }
            }
            pendingBitmap?.let {
                drawBitmapToCanvas(it)
                firstPage.setFirstTexture(canvasBitmap)
                pendingBitmap = null
            }
            mPageFlip.drawFlipFrame()
        } else if (drawMode == DRAW_FULL_PAGE && flipState != PageFlipState.END_WITH_RESTORE) {
            Timber.tag("CURLPAGE").v("DRAW_FULL_PAGE")
            if (!firstPage.isFirstTextureSet()) {

                firstPage.setFirstTexture(blankBitmap)
                pageRepository.requestPage(
                    navigator.currentPage,
                    0
                ) { bitmap, newPage, newBookmark ->
                    Timber.tag("CURLPAGE").v("REQUEST_FULL_PAGE bookmark=$newBookmark, page=$newPage")
                    newPage?.let { navigator.updateMotionPage(it) }
                    // With no flip in progress, the page is committed to the navigator as soon as
                    // it arrives.
                    navigator.submit()
                    pendingBitmap = bitmap
                    bookmark = newBookmark
                    requestRedraw()
                }
            }
            pendingBitmap?.let {
                drawBitmapToCanvas(it)
                firstPage.setFirstTexture(canvasBitmap)
                pendingBitmap = null
            }
            mPageFlip.drawPageFrame()
        } else {
            mPageFlip.drawFlipFrame()
        }

        // Send message to handler when drawing end
        val msg = Message.obtain().apply {
            what = MSG_ENDED_DRAWING_FRAME
            arg1 = drawMode
        }
        mHandler.sendMessage(msg)
    }

    /**
     * Returns true for an ended-frame message; a redraw message, or any other id, returns false.
     */
    fun onEndedDrawing(msgId: Int): Boolean {
        when (msgId) {
            MSG_ENDED_DRAWING_FRAME -> {
                // The mode stays animating until the engine stops, and only then is the flip
                // settled.
                if (mPageFlip.animating()) {
                    // Still animating: keep drawing in animating mode.
                    drawMode = DRAW_ANIMATING_FRAME
                    return true
                }

                val flipState = mPageFlip.getFlipState()
                if (flipState == PageFlipState.END_WITH_BACKWARD) {
                    Timber.tag(TAG).v("END_BACKWORD")
                } else if (flipState == PageFlipState.END_WITH_FORWARD) {
                    // After a forward flip the incoming page moves into the first texture, so it
                    // becomes the resting page.
                    mPageFlip.getFirstPage().setFirstTextureWithSecond()
                    Timber.tag(TAG).v("END_FORWARD")
                }

                // Submit the motion page only when the motion is not dirty.
                pageFlipMotion?.takeIf { !it.dirty }?.let {
                    navigator.submit()
                }
                if (flipState == PageFlipState.END_WITH_RESTORE && pageFlipMotion != null) {
                    // A cancelled flip returns the bookmark to its value from before the flip.
                    bookmark = bookmarkBeforeFlip
                }
                pageFlipMotion = null
                // A non-null bookmark is reported after every finished drawing, whether a flip
                // happened or not.
                bookmark?.let(pageChanged)

                // Drawing job is done, reset draw mode.
                drawMode = DRAW_FULL_PAGE
                return true
            }
            MSG_REDRAWING_FRAME -> {
                val chapterId = bookmark?.let {
                    it
                } ?: ""
                // During a flip the report waits until onEndedDrawing settles it.
                if (pageFlipMotion == null && bookmark != null) {
                    pageChanged(chapterId)
                }
            }
        }
        return false
    }

    /**
     * Receiving finger move event, override draw mode to DRAW_MOVING_FRAME
     */
    fun onFingerMove(x: Float, y: Float): Boolean {
        // Any finger movement turns off full-page drawing, so the next frame goes to a flip
        // branch.
        drawMode = DRAW_MOVING_FRAME
        return true
    }

    /**
     * Receiving finger up event. If flipping animation was started, change draw
     * mode to DRAW_ANIMATING_FRAME
     */
    fun onFingerUp(x: Float, y: Float): Boolean {
        // Animating mode is kept only if lifting the finger started an animation.
        if (mPageFlip.animating()) {
            drawMode = DRAW_ANIMATING_FRAME
            return true
        }
        return false
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        // Both bitmaps take their size from the first page, not from width and height; a 1080x1920
        // page gives two ARGB_8888 bitmaps of 8,294,400 bytes each.
        val firstPage = mPageFlip.getFirstPage()

        // Creating bitmap and canvas used to update page textures
        val bitmap = Bitmap.createBitmap(
            firstPage.width().toInt(),
            firstPage.height().toInt(),
            Bitmap.Config.ARGB_8888
        )
        canvasBitmap = bitmap
        canvas.setBitmap(bitmap)

        blankBitmap = Bitmap.createBitmap(
            firstPage.width().toInt(), firstPage.height().toInt(), Bitmap.Config.ARGB_8888
        ).apply {
            // The placeholder is a single solid fill of the configured color.
            Canvas(this).drawColor(color)
        }
    }

    fun resetPageIndex(page: Page, totalPage: Int) {
        Timber.tag(TAG).v("resetPageIndex : $page $totalPage")
    }

    fun isFullPage(): Boolean {
        // Full-page mode means no finger movement or flip animation is being drawn.
        return drawMode == DRAW_FULL_PAGE
    }
}
