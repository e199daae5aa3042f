/*
 * Hosts a page inside a ConstraintLayout and hands its drawing to a curl transition helper built
 * with one column, which also takes the drag and transition calls. When no transition runs,
 * dispatchDraw paints the item background and then the children; during one, the left curl shows
 * the bitmap given to setPageBitmap and the right curl shows a snapshot of the capture view, each
 * over the viewer background. The viewer and lifecycle owner are looked up on attach, so capture
 * only starts while the layout is attached.
 */
package com.naver.webtoon.toonviewer.internal.transition.curl.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.withClip
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.webtoon.toonviewer.ToonViewer
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.curl.render.CurlImageDrawable
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.attachCurlTransitionLayout
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.findToonViewer
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.getToonSetting
import com.naver.webtoon.toonviewer.internal.transition.curl.utils.isRtl
import com.naver.webtoon.toonviewer.internal.util.isNullOrFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CurlConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val transitionImpl: CurlTransitionLayoutImpl = CurlTransitionLayoutImpl(1)
) : ConstraintLayout(context, attrs, defStyleAttr),
    CurlTransitionLayout by transitionImpl,
    CaptureView {

    private val pageDrawable = CurlImageDrawable(isReverse = true)
    private val captureDrawable = CurlImageDrawable(isReverse = true)

    private var viewer: ToonViewer? = null
    private var setting: ToonSetting? = null

    private var resourceReady: Boolean = false
    fun isResourceReady(): Boolean = resourceReady

    private val defaultBackground = ColorDrawable(Color.WHITE)
    private val bounds = Rect()
    private var itemBackground: Drawable? = null

    private var captureJob: Job? = null
    private var captureView: View? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Once cleared, the right curl draws only the viewer background.
     */
    fun clearCapture() {
        captureDrawable.bitmap = null
    }

    /**
     * Cancels any pending capture first so an older snapshot cannot land after a newer one. With
     * no lifecycle owner, nothing is launched and captureJob becomes null.
     */
    override fun prepareCaptureBitmap() {
        captureJob?.cancel()
        captureJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            // drawToBitmap throws when the view is not laid out; that failure, like a missing
            // capture view, stores a null bitmap.
            captureDrawable.bitmap = runCatching { captureView?.drawToBitmap() }.getOrNull()
        }
    }

    override fun isPreparingCapture(): Boolean {
        // An active job counts as in progress only after setResourceReady(true).
        if (!isResourceReady()) return false

        return captureJob?.isActive == true
    }

    override fun getCaptureBitmap(): Bitmap? {
        return captureDrawable.bitmap
    }

    override fun setPageBitmap(bitmap: Bitmap?) {
        pageDrawable.bitmap = bitmap
    }

    private fun drawViewer(canvas: Canvas) {
        // With no viewer background, the clipped curl area is filled with white.
        viewer?.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
    }

    /**
     * A new drawable from the constant state lets setBounds in dispatchDraw leave the viewer's own
     * background untouched.
     */
    private fun getViewerBackground(): Drawable = viewer?.background?.constantState?.newDrawable() ?: defaultBackground

    init {
        attachCurlTransitionLayout(transitionImpl)
    }

    override fun dispatchDraw(canvas: Canvas) {
        transitionImpl.draw(
            canvas = canvas,
            drawPage = { itemBackground?.setBounds(bounds); itemBackground?.draw(canvas); super.dispatchDraw(canvas) },
            drawLeftCurlContent = { target: Canvas, curlRect: RectF ->
                target.withClip(curlRect) {
                    drawViewer(this)
                }
                pageDrawable.draw(target)
            },
            drawRightCurlContent = { target: Canvas, curlRect: RectF ->
                target.withClip(curlRect) {
                    drawViewer(this)
                }
                captureDrawable.draw(target)
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewer = findToonViewer()
        setting = getToonSetting()
        lifecycleOwner = findViewTreeLifecycleOwner()
        // Right-to-left viewers mirror touch X and swap the curl directions.
        transitionImpl.reversed = viewer?.isRtl() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Later prepareCaptureBitmap calls launch nothing until the view is attached again.
        lifecycleOwner = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Background width includes the viewer's horizontal padding: l=0, r=1000 with 16 px
        // padding per side gives a 1032 px wide background.
        val viewerPadding = ((viewer?.paddingLeft ?: 0) + (viewer?.paddingRight ?: 0))
        transitionImpl.setBounds(l, t, r, b)
        bounds.set(0, 0, r - l + viewerPadding, b - t)
    }

    fun setCaptureView(view: View) {
        captureView = view
    }

    fun setItemBackground(drawable: Drawable?) {
        // Passing null falls back to the viewer background, or to white.
        itemBackground = drawable ?: getViewerBackground()
        invalidate() // Request redraw to apply the change visually
    }

    fun setResourceReady(ready: Boolean) {
        resourceReady = ready
    }
}
