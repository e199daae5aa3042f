/*
 * Draws a cut image with its effect layers and a background region image, and computes which
 * fraction of the image the matrix and on-screen clip expose. Once layers are set, the first
 * layer's image stands in for the drawable, so region math and drawing follow that layer. Callers
 * apply a cut setting to size the view and configure zoom, then supply layers and a background
 * region, each of which triggers a redraw.
 */
package com.naver.webtoon.toonviewer.internal.items.images.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Page
import com.naver.webtoon.toonviewer.internal.items.effect.view.BackgroundRegionImageRenderer
import com.naver.webtoon.toonviewer.internal.items.effect.view.LayerRenderer
import com.naver.webtoon.toonviewer.internal.items.images.ImageCutSetting
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerState
import com.naver.webtoon.toonviewer.internal.model.MatrixValue
import com.naver.webtoon.toonviewer.internal.util.getClampedVisibleRect
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.internal.util.isRecycled
import com.naver.webtoon.toonviewer.model.RegionImage
import com.naver.webtoon.toonviewer.model.RelativeRegion
import kotlin.math.abs

/**
 * Image view that draws the cut image together with its layers and a background region image.
 */
internal class ImageCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PhotoImageView(context, attrs, defStyle) {

    private var imageCutSetting: ImageCutSetting? = null
    private val backgroundRegionRenderer = BackgroundRegionImageRenderer(this)
    private val layerRenderer = LayerRenderer()

    /**
     * With layers present, the first layer's image replaces the base drawable, even when that
     * image is null, so every region calculation below uses the layer's intrinsic size.
     */
    override fun getDrawable(): Drawable? {
        if (layers.isEmpty()) {
            return super.getDrawable()
        }

        val firstLayer = layers.firstOrNull()
        return firstLayer?.image
    }

    private val layers = ArrayList<LayerState>()

    /**
     * Fraction of the image width hidden past the left edge: the negative translation divided by
     * scale and intrinsic width, e.g. transX -200, scaleX 2, width 500 gives 0.2. A positive
     * translation means the image starts inside the view, so nothing is hidden.
     */
    private fun getLeftRelativeRegion(): Float {
        val matrixValue = MatrixValue(imageMatrix)
        val drawable = drawable ?: return 0F
        if (matrixValue.transX > 0) {
            return 0F
        }
        return abs(matrixValue.transX / matrixValue.scaleX / drawable.intrinsicWidth)
    }

    /**
     * Fraction of the image width reached by the view's right edge, e.g. measuredWidth 400, transX
     * -200, scaleX 2, width 500 gives (400 + 200) / 2 / 500 = 0.6; without a drawable or with
     * positive translation it is 1.
     */
    private fun getRightRelativeRegion(): Float {
        val matrixValue = MatrixValue(imageMatrix)
        val drawable = drawable ?: return 1F
        if (matrixValue.transX > 0) {
            return 1F
        }
        return abs(measuredWidth + abs(matrixValue.transX)) / matrixValue.scaleX / drawable.intrinsicWidth
    }

    private fun getTopRelativeRegion(): Float {
        val matrixValue = MatrixValue(imageMatrix)
        val drawable = drawable ?: return 0F
        if (matrixValue.transY > 0) {
            return 0F
        }
        return abs(matrixValue.transY / matrixValue.scaleY / drawable.intrinsicHeight)
    }

    /**
     * Vertical counterpart of the right side; the result is not clamped, so it can exceed 1 when
     * the view reaches past the image bottom.
     */
    private fun getBottomRelativeRegion(): Float {
        val matrixValue = MatrixValue(imageMatrix)
        val drawable = drawable ?: return 1F
        if (matrixValue.transY > 0) {
            return 1F
        }
        return abs((measuredHeight + abs(matrixValue.transY)) / matrixValue.scaleY / drawable.intrinsicHeight)
    }

    fun getImageRelativeRegion(): RelativeRegion {
        return RelativeRegion(
            left = getLeftRelativeRegion(),
            top = getTopRelativeRegion(),
            right = getRightRelativeRegion(),
            bottom = getBottomRelativeRegion()
        )
    }

    /**
     * Maps the clamped visible rect to 0..1 fractions of the drawn image. Positive translation
     * counts as equal padding on both sides, so it is removed twice: measuredWidth 1000,
     * externalScale 1, transX 100 gives width 800, and a visible left of 300 becomes inset 200,
     * i.e. 0.25.
     */
    fun getVisibleRelativeRegion(externalScale: Float): RelativeRegion {
        val drawingRect = Rect()
        getClampedVisibleRect(drawingRect)

        // Offset of the drawn image inside the view, in external scale.
        val matrixValue = MatrixValue(imageMatrix)
        val canvasOffsetX = matrixValue.transX.coerceAtLeast(0f) * externalScale
        val canvasOffsetY = matrixValue.transY.coerceAtLeast(0f) * externalScale
        val insetLeft = (drawingRect.left - canvasOffsetX).coerceAtLeast(0f)
        val insetTop = (drawingRect.top - canvasOffsetY).coerceAtLeast(0f)
        val insetRight = drawingRect.right - canvasOffsetX
        val insetBottom = drawingRect.bottom - canvasOffsetY

        val totalDrawingWidth = measuredWidth * externalScale - (canvasOffsetX * 2)
        val totalDrawingHeight = measuredHeight * externalScale - (canvasOffsetY * 2)

        // Clamping keeps each side within the image even when the visible rect extends into the
        // padding.
        return RelativeRegion(
            left = (insetLeft / totalDrawingWidth).coerceIn(0f, 1f),
            top = (insetTop / totalDrawingHeight).coerceIn(0f, 1f),
            right = (insetRight / totalDrawingWidth).coerceIn(0f, 1f),
            bottom = (insetBottom / totalDrawingHeight).coerceIn(0f, 1f)
        )
    }

    fun resetBackgroundRegion() {
        backgroundRegionRenderer.clear()
        invalidate()
    }

    fun setBackgroundRegionImage(image: RegionImage?, externalScale: Float) {
        backgroundRegionRenderer.update(image, externalScale)
        invalidate()
    }

    /**
     * Expects layoutParams to exist, since they are changed without a null check. Scroll mode
     * sizes the view to the page's scaled size; any other or null setting fills the parent.
     */
    fun applyCutSetting(imageCutSetting: ImageCutSetting?, page: Page) {
        this.imageCutSetting = imageCutSetting

        if (imageCutSetting?.isScrollType() == true) {
            // Use item size on scroll mode
            layoutParams.width = page.getScaledWidth()
            layoutParams.height = page.getScaledHeight()
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Bounds adjust to the image only when the page is active for group items.
        adjustViewBounds = imageCutSetting?.enableGroupItem() == true
    }

    /**
     * Draw order sets stacking: base image (skipped once recycled), then the first layer, then the
     * background region, then the remaining layers on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (drawable?.isRecycled() == false) {
            super.onDraw(canvas)
        }

        val firstLayer = layers.firstOrNull()
        if (firstLayer != null) {
            layerRenderer.draw(canvas, firstLayer)
        }
        backgroundRegionRenderer.draw(canvas)

        for (i in 1 until layers.size) {
            layerRenderer.draw(canvas, layers[i])
        }
    }

    /**
     * Copies into the view's own list, so later changes to the caller's list do not affect
     * drawing.
     */
    fun setLayers(layers: List<LayerState>) {
        this.layers.clear()
        this.layers.addAll(layers)
        invalidate()
    }

    /**
     * A null setting leaves the view as is. Scroll mode disables zoom; zoom, its attacher and the
     * double-tap toggle are set up only for zoom-enabled page mode outside group items.
     */
    fun setupPhotoView(cutSetting: ImageCutSetting?) {
        cutSetting ?: return

        if (cutSetting.isScrollType()) {
            setZoomable(false)
        }

        val isZoomable = cutSetting.isPageType() && cutSetting.enableZoom()
        setScaleTypeOrPending(cutSetting.scaleType, isZoomable)

        if (isZoomable && !cutSetting.enableGroupItem()) {
            initAttacher()
            setZoomable(true)
            setOnDoubleTapListener(cutSetting.createOnDoubleTapListener())
        }
    }

    private fun ImageCutSetting.createOnDoubleTapListener(): GestureDetector.OnDoubleTapListener {
        return object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                // When the setting is disabled the tap is consumed without zooming.
                if (toonSetting?.enabledState?.value.isFalse()) {
                    return true
                }

                try {
                    // Toggles around the tap point: below maximum it zooms fully in, otherwise
                    // back to minimum.
                    if (scale < maximumScale) {
                        zoomTo(maximumScale, event.x, event.y, true)
                    } else {
                        zoomTo(minimumScale, event.x, event.y, true)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                }
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean = false

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false
        }
    }
}
