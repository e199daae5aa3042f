/*
 * Shows an image scaled to the view's width and slides it vertically as the view moves across the
 * screen. The view is square unless it is given an exact height. Attaching registers a pre-draw
 * listener, and each pre-draw asks for a Choreographer frame callback. That callback reads the
 * view's on-screen position, turns it into a ratio from 0 to 1 and rebuilds the image matrix from
 * it. A pending flag shared by the request path and the callback keeps at most one callback
 * queued, and detaching removes both the listener and any queued callback.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Choreographer
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.naver.ads.util.DeviceUtils
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.BaseNdaImageView

internal class ScrollTransformImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseNdaImageView(context, attrs, defStyleAttr), ViewTreeObserver.OnPreDrawListener {
    // 이미지 변환 매트릭스
    private var imageMatrix = Matrix()

    // 애니메이션 프레임 추적
    private var currentTransformProgress = 0f
    /**
     * True from the moment a frame callback is posted until it runs; it is cleared by the callback
     * itself and on detach.
     */
    private var isUpdatePending = false

    private val frameCallback = Choreographer.FrameCallback {
        isUpdatePending = false
        updateImageTransformSmooth()
    }

    init {
        // The MATRIX scale type makes ImageView draw with the matrices set below.
        scaleType = ScaleType.MATRIX
        setupImageMatrix()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(this)
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        // Reset so that a later attach can post callbacks again; if it stayed true,
        // requestTransformUpdate would never post one.
        isUpdatePending = false
    }

    override fun onPreDraw(): Boolean {
        requestTransformUpdate()
        // Returning true lets the current draw go ahead; the transform is applied in the posted
        // frame callback.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable gets the centered width-fit matrix at once, before any scroll-driven
        // update.
        setupImageMatrix()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // A height mode other than EXACTLY, or an exact height of zero, makes the view as tall as
        // it is wide: 360 px wide under AT_MOST gives 360x360.
        val fixedOrCustomHeight = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY || heightSize <= 0) {
            widthSize
        } else heightSize

        setMeasuredDimension(widthSize, fixedOrCustomHeight)
    }

    private fun requestTransformUpdate() {
        if (!isUpdatePending) {
            isUpdatePending = true
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    private fun updateImageTransformSmooth() {
        // Skipped while detached, not VISIBLE or off screen, which leaves the previous matrix in
        // place.
        if (!isAttachedToWindow || visibility != VISIBLE) return

        val visibilityRatio = calculateVisibilityRatio() ?: return
        currentTransformProgress = visibilityRatio
        applyImageTransform(visibilityRatio)
    }

    private fun setupImageMatrix() {
        val drawable = drawable ?: return

        // Before layout both sizes are zero and no matrix is set; applyImageTransform sets one
        // once the view has a size.
        val width = width.toFloat()
        val height = height.toFloat()

        // Scale to the view width and center the image
        if (width > 0 && height > 0) {
            val drawableWidth = drawable.intrinsicWidth.toFloat()
            val drawableHeight = drawable.intrinsicHeight.toFloat()

            if (drawableWidth <= 0 || drawableHeight <= 0) return

            val scale = width / drawableWidth
            imageMatrix.reset()
            imageMatrix.setScale(scale, scale)

            val scaledWidth = drawableWidth * scale
            val scaledHeight = drawableHeight * scale
            // Centers on both axes: a 300x300 view with a 600x1200 drawable scales by 0.5 to
            // 300x600 and shifts by 0 and -150.
            val translationX = (width - scaledWidth) * 0.5f
            val translationY = (height - scaledHeight) * 0.5f

            imageMatrix.postTranslate(translationX, translationY)
            setImageMatrix(imageMatrix)
        }
    }

    private fun calculateVisibilityRatio(): Float? {
        val location = IntArray(2)
        this.getLocationOnScreen(location)

        val viewTop = location[1]
        val viewBottom = viewTop + height

        val screenHeight = DeviceUtils.getScreenHeightInPixels(this.context) ?: return null
        // Null when the screen height is unavailable or no part of the view lies between the top
        // of the screen and screenHeight.
        if (viewBottom <= 0 || viewTop >= screenHeight) return null

        val imageHeight = height.toFloat()
        // The two half-height terms cancel, so total equals the screen height.
        val total = screenHeight.toFloat() - imageHeight * 0.5f + imageHeight * 0.5f
        // The ratio is one minus the view center's position as a fraction of the screen height,
        // clamped to 0..1. On a 2000 px screen, a 200 px view with its top at 900 has its center
        // at 1000 and a ratio of 0.5. A center at the bottom gives 0, and a center at or above the
        // top gives 1.
        return (if (total > 0) 1f - (viewTop.toFloat() + imageHeight * 0.5f) / total else 0.5f).coerceIn(0f, 1f)
    }

    private fun applyImageTransform(visibilityRatio: Float) {
        val drawable = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // Before layout there is no size to fit, so the matrix is left unchanged.
        if (viewWidth <= 0 || viewHeight <= 0) return

        // Get original drawable dimensions
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()

        if (drawableWidth <= 0 || drawableHeight <= 0) return

        // Scale to the view width
        val scale = viewWidth / drawableWidth

        // Calculate scaled dimensions
        val scaledWidth = drawableWidth * scale
        val scaledHeight = drawableHeight * scale

        // Vertical scroll range
        val verticalOverflow = scaledHeight - viewHeight

        // Center horizontally, scroll vertically by the visibility ratio
        val finalTranslationX = (viewWidth - scaledWidth) * 0.5f
        // Ratio 0 keeps the image top at the view top, and ratio 1 puts the image bottom at the
        // view bottom. In the 300x600 example the overflow is 300, so ratio 0.5 shifts by -150 and
        // matches the centered start. A drawable shorter than the view has a negative overflow and
        // moves down instead.
        val finalTranslationY = -verticalOverflow * visibilityRatio

        // Apply transform using matrix
        imageMatrix.reset()
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(finalTranslationX, finalTranslationY)
        setImageMatrix(imageMatrix)
    }

    class Factory : ResolvedImageViewFactory {
        override fun create(
            context: Context,
            image: ResolvedImage,
            renderListener: ResolvedImageViewFactory.RenderListener,
        ): ImageView {
            // The render listener is set before the image is assigned, as in
            // NativeSimpleImageView's factory.
            return ScrollTransformImageView(context).apply {
                setRenderListener(renderListener)
                this.image = image
            }
        }
    }
}
