/*
 * Drives a page-curl transition by forwarding drag, start and end calls to a
 * CurlTransitionLayoutImpl built with 2, and by giving it three draw callbacks. The callbacks
 * paint the flat page, the left curl from a snapshot of the view itself, and the right curl from a
 * page bitmap supplied by the caller. setView must come first, since it resolves the viewer,
 * setting and lifecycle owner and registers the impl on the view. layoutCurl must run before
 * drawing so the background bounds match the view size.
 */
package com.naver.webtoon.toonviewer.internal.transition.curl.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.withSave
import androidx.core.view.ViewCompat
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
import com.naver.webtoon.toonviewer.internal.util.isNullOrFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GroupCurlLayoutDelegate(
    private val transitionImpl: CurlTransitionLayoutImpl = CurlTransitionLayoutImpl(2),
) : CurlTransitionLayout, CaptureView {

    private var view: View? = null
    private var toonViewer: ToonViewer? = null
    private var toonSetting: ToonSetting? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * In this class it only gates isPreparingCapture, so a pending capture is not reported while
     * this is false.
     */
    private var enabled = false

    private val curlDrawable = CurlImageDrawable()
    /**
     * Holds the snapshot made by prepareCaptureBitmap, drawn in the left curl; curlDrawable holds
     * the bitmap from setPageBitmap, drawn in the right curl.
     */
    private val captureDrawable = CurlImageDrawable()
    private val defaultBackground = ColorDrawable(Color.WHITE)
    private var captureJob: Job? = null
    /**
     * The view's size in its own coordinates, set by layoutCurl; for example, layoutCurl(100, 0,
     * 400, 800) gives 0, 0, 300, 800.
     */
    private val bounds = Rect()

    private fun drawViewBackground(canvas: Canvas) {
        // Falls back to plain white when there is no viewer or it has no background; unlike
        // resolveBackground, no bounds are set here, so the drawable keeps whatever bounds it
        // already has.
        toonViewer?.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
    }

    private fun resolveBackground(): Drawable {
        return toonViewer?.background ?: defaultBackground
    }

    override fun drag(x: Float, y: Float) {
        transitionImpl.drag(x, y)
    }

    override fun startTransition(
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onAnimationEndListener: () -> Unit
    ) {
        transitionImpl.startTransition(x, y, motionDirection, onAnimationEndListener)
    }

    override fun prepareCaptureBitmap() {
        val currentView = view ?: return
        // Cancelling first means only the latest request can write the snapshot.
        captureJob?.cancel()
        // With no lifecycle owner, for example while detached, captureJob becomes null and the
        // previous snapshot is kept.
        captureJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            // drawToBitmap throws on a view that is not laid out; runCatching turns that failure
            // into a null snapshot instead of a crash.
            captureDrawable.bitmap = runCatching { currentView.drawToBitmap() }.getOrNull()
        }
    }

    override fun isPreparingCapture(): Boolean {
        // Stays true from launch until the capture coroutine completes or is cancelled.
        return isEnabled() && captureJob?.isActive == true
    }

    override fun setPageBitmap(pageBitmap: Bitmap?) {
        curlDrawable.bitmap = pageBitmap
    }

    override fun endTransition(
        x: Float,
        y: Float,
        motionDirection: MotionDirection,
        onAnimationEndListener: () -> Unit
    ) {
        transitionImpl.endTransition(x, y, motionDirection, onAnimationEndListener)
    }

    override fun getCaptureBitmap(): Bitmap? {
        return captureDrawable.bitmap
    }

    fun dispatchCurlDraw(canvas: Canvas, dispatchDraw: (canvas: Canvas) -> Unit) {
        transitionImpl.draw(
            canvas = canvas,
            drawPage = { currentCanvas ->
                resolveBackground().apply { setBounds(bounds) }.draw(currentCanvas)
                dispatchDraw(canvas)
            },
            drawLeftCurlContent = { currentCanvas, curlRect ->
                currentCanvas.withSave {
                    // The clip keeps the background inside the curl area; withSave restores the
                    // canvas afterwards, so the following drawable.draw is not clipped.
                    clipRect(curlRect)
                    drawViewBackground(currentCanvas)
                }
                captureDrawable.draw(currentCanvas)
            },
            drawRightCurlContent = { currentCanvas, curlRect ->
                currentCanvas.withSave {
                    clipRect(curlRect)
                    drawViewBackground(currentCanvas)
                }
                curlDrawable.draw(currentCanvas)
            }
        )
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun layoutCurl(left: Int, top: Int, right: Int, bottom: Int) {
        transitionImpl.setBounds(left, top, right, bottom)
        // Offsets are dropped because drawing happens in the view's own coordinates.
        bounds.set(0, 0, right - left, bottom - top)
    }

    fun clearCaptureBitmap() {
        captureDrawable.bitmap = null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setView(view: View) {
        this.view = view
        // When the view is already attached, lookups happen at once; otherwise a one-shot listener
        // does them on the first attach and removes itself.
        if (ViewCompat.isAttachedToWindow(view)) {
            toonViewer = view.findToonViewer()
            toonSetting = view.getToonSetting()
            lifecycleOwner = view.findViewTreeLifecycleOwner()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    view.removeOnAttachStateChangeListener(this)
                    toonViewer = view.findToonViewer()
                    toonSetting = view.getToonSetting()
                    lifecycleOwner = view.findViewTreeLifecycleOwner()
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }
        // When detached, the owner is dropped so captures cannot launch in a scope that may be
        // gone; when attached, it is cleared on each detach and looked up again on reattach.
        if (ViewCompat.isAttachedToWindow(view).not()) {
            lifecycleOwner = null
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    lifecycleOwner = view.findViewTreeLifecycleOwner()
                }

                override fun onViewDetachedFromWindow(view: View) {
                    lifecycleOwner = null
                }
            })
        }
        view.attachCurlTransitionLayout(transitionImpl)
    }
}
