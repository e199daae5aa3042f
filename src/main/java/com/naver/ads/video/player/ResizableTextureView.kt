package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.PixelCopy
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.annotation.IntDef
import androidx.core.graphics.createBitmap
import com.naver.ads.NasLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * `ResizableTextureView` is a custom view that extends `TextureView` and provides functionality for
 * resizing, transforming, and capturing frames of video content. Transformations are applied
 * based on `TransformOption`.
 *
 * This class is designed to maintain a specific aspect ratio and offers various resizing strategies.
 * It also provides methods for capturing the current frame of the video, which can be useful for
 * thumbnails, screenshots, or temporary placeholders during transitions.
 *
 * @constructor Creates a new `ResizableTextureView` instance.
 * @param context The context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource.
 */
class ResizableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * Companion object holding the shared handler for pixel copy operations.
     */
    companion object {
        private const val TAG = "ResizableTextureView"

        /**
         * Lazy initialization of a [Handler] for PixelCopy operations.
         *
         * The handler is set up with a [HandlerThread] named "NasPixelCopy".
         */
        private val pixelCopyHandler: Lazy<Handler> = lazy {
            // The thread starts on the first capture, is shared by every instance and is never
            // quit here. PixelCopy results arrive on it, not on the thread that waits for them.
            HandlerThread("NasPixelCopy").apply {
                start()
            }.let {
                Handler(it.looper)
            }
        }

        /**
         * Returns the Handler for pixel copy operations.
         */
        private val Companion.handler: Handler
            get() = pixelCopyHandler.value
    }

    /**
     * Defines the strategies for resizing the view.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ResizeType.RESIZE_FIT,
        ResizeType.RESIZE_FIT_WIDTH,
        ResizeType.RESIZE_FIT_HEIGHT,
        ResizeType.RESIZE_FILL
    )
    annotation class ResizeType {
        companion object {
            /** Resizes the view to fit within the parent, maintaining the aspect ratio. */
            const val RESIZE_FIT = 0

            /** Resizes the view to match the parent's width, adjusting the height to maintain the aspect ratio. */
            const val RESIZE_FIT_WIDTH = 1

            /** Resizes the view to match the parent's height, adjusting the width to maintain the aspect ratio. */
            const val RESIZE_FIT_HEIGHT = 2

            /** Resizes the view to fill the parent, potentially cropping the content to maintain the aspect ratio. */
            const val RESIZE_FILL = 4
        }
    }

    /**
     * Defines the anchor types.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AnchorType {
        companion object
    }

    /**
     * The type of resizing to apply to the view.
     * @see ResizeType
     */
    var resizeType: Int = ResizeType.RESIZE_FIT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * A flag indicating whether to save the last frame of the video when the view is suspended.
     */
    var saveLastFrame: Boolean = false

    private var lastFrame: Bitmap? = null

    /**
     * A flag indicating whether a last frame has been captured.
     */
    private var hasLastFrame: Boolean = false

    /**
     * The transform option to apply to the view. Setting this property automatically applies the transform.
     */
    var transformOption: TransformOption? = null
        set(value) {
            field = value
            applyTransform()
        }

    /**
     * The aspect ratio of the view. Must be a non-negative float.
     */
    var aspectRatio: Float = 16f / 9f
        set(value) {
            // Negative values are ignored without notice.
            if (value >= 0f && field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Returns the current frame as a movie thumbnail.
     *
     * It first tries to get the frame from `lastFrame`. If that's not available, it attempts to
     * capture the current frame using `PixelCopy`. If that fails, it falls back to the `bitmap` property.
     */
    fun getCurrentFrame(): Bitmap? {
        // optimize thumbnail quality
        // to get the frame from the texture before it's completely destroyed,
        // look for the bitmap saved on detachement first and look for the bitmap as an alternative.
        lastFrame?.takeIf { hasLastFrame }?.let {
            return it
        }

        // captureBitmap() can always return null if the surface is already destroyed.
        if (isAttachedToWindow && hasWindowFocus()) {
            capturePixelCopy().let {
                // Order: fresh PixelCopy, then any cached frame, then TextureView.bitmap unless
                // PixelCopy timed out.
                return it.bitmap ?: lastFrame ?: if (it.timedOut) {
                    null
                } else {
                    bitmap
                }
            }
        }

        return lastFrame
    }

    /**
     * Captures a bitmap of the current frame of the TextureView using PixelCopy.
     *
     * This function first calls [capturePixelCopy] to get a [PixelCopyCapture] object. If the captured
     * bitmap is not null, it is returned. Otherwise, if the capture timed out, null is returned. If the
     * capture did not time out but the bitmap is null, the current bitmap of the TextureView is returned.
     */
    fun captureBitmap(): Bitmap? {
        return capturePixelCopy().let {
            it.bitmap ?: if (it.timedOut) {
                null
            } else {
                bitmap
            }
        }
    }

    /**
     * Captures a bitmap of the current frame of the TextureView using PixelCopy.
     *
     * Returns a [PixelCopyCapture] object containing the captured bitmap and a boolean indicating
     * whether the capture timed out.
     */
    private fun capturePixelCopy(): PixelCopyCapture {
        val surfaceTexture = surfaceTexture ?: return PixelCopyCapture.EMPTY
        // createBitmap rejects zero sizes, so a view that has not been laid out yields EMPTY
        // instead of an exception.
        if (width <= 0 || height <= 0) {
            return PixelCopyCapture.EMPTY
        }
        // A construction failure is logged and treated as no capture rather than thrown.
        val surface = try {
            Surface(surfaceTexture)
        } catch (exception: Exception) {
            NasLogger.w(TAG, "Surface creation failed. error: ${exception.message}")
            null
        } ?: return PixelCopyCapture.EMPTY

        return try {
            if (surface.isValid.not()) {
                return PixelCopyCapture.EMPTY
            }
            val bitmap = createBitmap(width, height)
            // Stays -1 when the callback has not run. It is read as a result only when await
            // returned true, and that return also makes the callback's write visible on this
            // thread.
            var copyResult = -1
            val latch = CountDownLatch(1)
            PixelCopy.request(
                surface,
                bitmap,
                { result ->
                    copyResult = result
                    latch.countDown()
                },
                Companion.handler
            )
            // Blocks the caller for at most 100 ms. The callback is posted to the NasPixelCopy
            // thread, so a caller waiting on the main thread can still be woken. If the callback
            // were posted to the waiting thread's own looper, it could not run until the wait
            // ended.
            val finished = latch.await(100, TimeUnit.MILLISECONDS)
            if (finished && copyResult == PixelCopy.SUCCESS) {
                PixelCopyCapture(bitmap, false)
            } else {
                NasLogger.w(TAG, "PixelCopy failed. result: $copyResult, timedOut: ${finished.not()}")
                // A timeout is reported separately so that callers return null instead of falling
                // back to `bitmap`. A copy that finished with a failure code still falls back.
                PixelCopyCapture(null, finished.not())
            }
        } catch (exception: Exception) {
            NasLogger.w(TAG, "PixelCopy request failed. error: ${exception.message}")
            PixelCopyCapture.EMPTY
        } finally {
            // Runs on every exit from the try, including the early EMPTY return for an invalid
            // surface, so the Surface made above is always released.
            surface.release()
        }
    }

    /** Applies the current transform option to the view. */
    private fun applyTransform() {
        // Depends on the measured size, so it is reapplied in onLayout. A null option resets the
        // texture transform to identity.
        setTransform(transformOption?.buildMatrix(measuredWidth, measuredHeight))
    }

    /** Clears the last captured frame. */
    internal fun clearLastFrame() {
        lastFrame = null
        hasLastFrame = false
    }

    /** Captures the last frame of the video, if `saveLastFrame` is true. */
    internal fun captureLastFrame() {
        // A failed capture leaves any earlier frame and its flag untouched.
        if (!saveLastFrame) {
            return
        }
        captureBitmap()?.let {
            lastFrame = it
            hasLastFrame = true
        }
    }

    /**
     * Sets whether to save the last frame of the video when the view is suspended.
     *
     * @param saveLastFrameOnDetach `true` to save the last frame, `false` otherwise.
     */
    fun setSaveLastFrameOnSuspend(saveLastFrameOnDetach: Boolean) {
        this.saveLastFrame = saveLastFrameOnDetach
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A kept frame (hasLastFrame) survives reattachment; only an opportunistic one is dropped.
        if (hasLastFrame.not()) {
            lastFrame = null
        }
    }

    override fun onDetachedFromWindow() {
        // Captured before super, while the texture still exists. hasLastFrame stays false, so this
        // frame is dropped on the next attach or focus gain.
        if (saveLastFrame && hasLastFrame.not()) {
            captureBitmap()?.let {
                lastFrame = it
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransform()
    }

    /**
     * Measures the view and its content to determine the measured width and height.
     *
     * This method takes into account the desired aspect ratio and adjusts the measured dimensions
     * to maintain that ratio while fitting within the parent's constraints, according to the specified
     * `resizeType`.
     *
     * @param widthMeasureSpec Horizontal space requirements as imposed by the parent.
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthAspectRatio = measuredWidth.toFloat()
        val heightAspectRatio = measuredHeight.toFloat()
        // Positive when the requested ratio is wider than the parent. Example: 16:9 (1.778) in
        // 1080x1920 (0.5625) gives 2.16. A 0x0 parent yields NaN, which fails the check below and
        // keeps the parent size.
        val ratioDifferent = (aspectRatio / (widthAspectRatio / heightAspectRatio)) - 1
        // Within 1% the parent size is kept: 16:9 in 1920x1088 gives 0.0076.
        if (abs(ratioDifferent) > 0.01f) {
            // A resizeType outside the four constants keeps the parent size.
            when (resizeType) {
                ResizeType.RESIZE_FIT -> {
                    // FIT derives height from width when height is unconstrained or the content is
                    // wider: 1080 / 1.778 gives 607 in the example above. Otherwise width shrinks
                    // to height × ratio.
                    if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED || ratioDifferent > 0F) {
                        measuredHeight = (widthAspectRatio / aspectRatio).toInt()
                    } else {
                        measuredWidth = (heightAspectRatio * aspectRatio).toInt()
                    }
                }
                ResizeType.RESIZE_FIT_WIDTH -> {
                    measuredHeight = (widthAspectRatio / aspectRatio).toInt()
                }
                ResizeType.RESIZE_FIT_HEIGHT -> {
                    measuredWidth = (heightAspectRatio * aspectRatio).toInt()
                }
                ResizeType.RESIZE_FILL -> {
                    // FILL grows the dimension that would otherwise leave a gap, so the result can
                    // exceed the parent: 1920 × 1.778 gives a width of 3413 for a 1080-wide
                    // parent.
                    if (ratioDifferent > 0F) {
                        measuredWidth = (heightAspectRatio * aspectRatio).toInt()
                    } else {
                        measuredHeight = (widthAspectRatio / aspectRatio).toInt()
                    }
                }
            }
        }
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Called when the window containing the view's focus state changes.
     *
     * If no last frame has been kept (`hasLastFrame` is false), the last frame is cleared when the
     * window gains focus, and captured when it loses focus while the texture is available and
     * `saveLastFrame` is true.
     *
     * @param hasWindowFocus `true` if the window has focus, `false` otherwise.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasLastFrame.not()) {
            if (hasWindowFocus) {
                lastFrame = null
            } else if (isAvailable && saveLastFrame) {
                captureBitmap()?.let {
                    lastFrame = it
                }
            }
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * The result of a PixelCopy capture.
     *
     * @property bitmap The captured bitmap, or null if the capture failed.
     * @property timedOut Whether the capture timed out.
     */
    class PixelCopyCapture(val bitmap: Bitmap?, val timedOut: Boolean) {
        companion object {
            /** A capture without a bitmap that did not time out. */
            val EMPTY = PixelCopyCapture(null, false)
        }
    }
}
