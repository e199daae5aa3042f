/*
 * Draws a region image drawable over the visible part of an image cut view, so it stays lined up
 * with the cut as the cut is scrolled, zoomed or scaled from outside. update must run first. It
 * reads the target's clamped visible rect and image matrix, and stores scale, translation and
 * floor/ceil rounding errors in capturedState. Each draw rereads the rect and matrix and rebuilds
 * drawMatrix from that stored state plus the target's current scale and translation. It then
 * paints the drawable through drawMatrix on a saved canvas. clear drops the image, so later draws
 * paint nothing until the next update.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import androidx.core.graphics.withSave
import com.naver.webtoon.toonviewer.internal.items.images.view.ImageCutView
import com.naver.webtoon.toonviewer.internal.model.MatrixValue
import com.naver.webtoon.toonviewer.internal.util.getClampedVisibleRect
import com.naver.webtoon.toonviewer.internal.util.isRecycled
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.model.RegionImage
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * BackgroundRegionImageRenderer is responsible for rendering a region of background image
 * that is visible within an [ImageCutView].
 * It uses a set of delta matrices to reflect transformations (scale/translate/zoom)
 * and keeps the image aligned with the parent image cut.
 */
internal class BackgroundRegionImageRenderer(private val target: ImageCutView) {

    /** Holds all values captured during region calculation. */
    private data class CapturedState(
        val externalScale: Float = 1f,
        val externalTranslateX: Float = 0f,
        val externalTranslateY: Float = 0f,
        val externalDecimalErrorScaleWidth: Float = 1f,
        val externalDecimalErrorScaleHeight: Float = 1f,
        val externalDecimalErrorTranslateX: Float = 0f,
        val externalDecimalErrorTranslateY: Float = 0f,
        val internalScale: Float = 1f,
        val internalTranslateX: Float = 0f,
        val internalTranslateY: Float = 0f,
        val internalDecimalErrorScaleWidth: Float = 1f,
        val internalDecimalErrorScaleHeight: Float = 1f,
        val internalDecimalErrorTranslateX: Float = 0f,
        val internalDecimalErrorTranslateY: Float = 0f,
        val drawableWidthScale: Float = 1f,
        val drawableHeightScale: Float = 1f,
    )

    /** Snapshot of region image data used for rendering. Null if not initialized. */
    private var regionImage: RegionImage? = null
    /**
     * Clamped visible rect of the target, refilled in both update and draw; its left and top feed
     * the external translation and its size feeds the drawable scale.
     */
    private val regionBounds = Rect()
    /**
     * Translation values of the target's image matrix, refreshed on update and draw; a positive
     * transX or transY switches several captures to their inset-image branch.
     */
    private val imageMatrixValue = MatrixValue(Matrix())
    /**
     * Reused for every draw and reset first, so no transform carries over between frames.
     */
    private val drawMatrix = Matrix()

    /** Captured transformation values for decimal error correction and layout adaptation. */
    private var capturedState = CapturedState()

    /** Resets the drawable bounds to its own intrinsic size. */
    private fun resetDrawableBounds() {
        // Bounds equal to the intrinsic size keep the drawable in its own pixel space, so
        // drawMatrix alone maps it onto the view.
        regionImage?.regionImageDrawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Captures scale values to align the drawable with its visible bounds,
     * accounting for translation and zoom overflow.
     */
    private fun captureDrawableScale(externalScale: Float) {
        // Scale is the target's on-screen size divided by the intrinsic size. If the matrix
        // translation on an axis is positive, the image is inset by that amount on both sides, so
        // twice the inset and any overhang of the bounds past the image are removed. Otherwise the
        // bounds are only divided by the external scale. Example: width 1080, external scale 1,
        // left 0 and transX 40 give both offsets 0 and finalWidth 1080 − 80 = 1000, so an
        // intrinsic width of 500 gives a width scale of 2.
        regionImage?.regionImageDrawable?.let { drawable ->
            val doubledTransX = (imageMatrixValue.transX.coerceAtLeast(0f) * 2)
            val doubledTransY = (imageMatrixValue.transY.coerceAtLeast(0f) * 2)
            val startOffsetX =
                ((regionBounds.left / externalScale) - imageMatrixValue.transX.coerceAtLeast(0f))
                    .coerceAtLeast(0f)
            val startOffsetY =
                ((regionBounds.top / externalScale) - imageMatrixValue.transY.coerceAtLeast(0f))
                    .coerceAtLeast(0f)
            // Only a shortfall counts here: transX plus the scaled right edge minus the bounds
            // width is clamped to at most 0 and then made positive.
            val endOffsetX = abs(
                (imageMatrixValue.transX + (regionBounds.right / externalScale) - regionBounds.width()).coerceAtMost(
                    0f,
                ),
            )
            val endOffsetY = abs(
                (imageMatrixValue.transY + (regionBounds.bottom / externalScale) - regionBounds.height()).coerceAtMost(
                    0f,
                ),
            )
            val finalWidth = if (imageMatrixValue.transX > 0f) {
                regionBounds.width() - doubledTransX - startOffsetX - endOffsetX
            } else {
                (regionBounds.width() / externalScale)
            }
            val finalHeight = if (imageMatrixValue.transY > 0f) {
                regionBounds.height() - doubledTransY - startOffsetY - endOffsetY
            } else {
                (regionBounds.height() / externalScale)
            }

            capturedState = capturedState.copy(
                drawableWidthScale = finalWidth / drawable.intrinsicWidth,
                drawableHeightScale = finalHeight / drawable.intrinsicHeight,
            )
        }
    }

    /** Captures the decimal error between visible region and transformed region due to matrix zoom. */
    private fun captureRegionError(externalScale: Float) {
        // Maps the visible region, given as fractions, onto origin image pixels and compares the
        // exact span with the span widened to whole pixels by floor and ceil. Example: width 1000,
        // left 0.1234 and right 0.5 give 123.4..500 against 123..500, so scaleWidth = 377 / 376.6
        // ≈ 1.0011 and translateX = −0.4. On an axis with positive image translation no correction
        // is taken: scale 1, translate 0.
        regionImage?.let {
            val relativeVisibleRegion =
                target.getVisibleRelativeRegion(externalScale = externalScale)
            val startX = it.originImageSize.width * relativeVisibleRegion.left
            val startY = it.originImageSize.height * relativeVisibleRegion.top
            val endX = it.originImageSize.width * relativeVisibleRegion.right
            val endY = it.originImageSize.height * relativeVisibleRegion.bottom
            val decimalStartX = floor(it.originImageSize.width * relativeVisibleRegion.left)
            val decimalStartY = floor(it.originImageSize.height * relativeVisibleRegion.top)
            val decimalEndX = ceil(it.originImageSize.width * relativeVisibleRegion.right)
            val decimalEndY = ceil(it.originImageSize.height * relativeVisibleRegion.bottom)
            val scaleWidth = if (imageMatrixValue.transX > 0f) 1f else (
                (decimalEndX - decimalStartX) / (endX - startX)
            )
            val scaleHeight = if (imageMatrixValue.transY > 0f) 1f else (
                (decimalEndY - decimalStartY) / (endY - startY)
            )
            val translateX = if (imageMatrixValue.transX <= 0f) {
                decimalStartX - startX
            } else {
                0f
            }
            val translateY = if (imageMatrixValue.transY <= 0f) {
                decimalStartY - startY
            } else {
                0f
            }

            capturedState = capturedState.copy(
                externalDecimalErrorScaleWidth = scaleWidth,
                externalDecimalErrorScaleHeight = scaleHeight,
                externalDecimalErrorTranslateX = translateX,
                externalDecimalErrorTranslateY = translateY,
            )
        }
    }

    /** Captures external scale applied to the renderer. */
    private fun captureExternalScale(externalScale: Float) {
        // Kept because the translation steps in draw divide by it; a value of exactly 1 also picks
        // the plain branch of applyTranslationCorrection.
        capturedState = capturedState.copy(externalScale = externalScale)
    }

    /** Captures external translation values from the region bounds. */
    private fun captureExternalTranslate() {
        // Top-left of the bounds at update time, in view pixels; draw divides it by externalScale.
        capturedState = capturedState.copy(
            externalTranslateX = regionBounds.left.toFloat(),
            externalTranslateY = regionBounds.top.toFloat(),
        )
    }

    /** Captures the rounding error of the image region. */
    private fun captureImageRegion() {
        regionImage?.let {
            // Same floor/ceil comparison as captureRegionError, but over the target's image region
            // instead of its visible region, stored in the internal fields read by
            // applyDrawableScale and applyDrawableTranslate.
            val region = target.getImageRelativeRegion()
            val startX = it.originImageSize.width * region.left
            val startY = it.originImageSize.height * region.top
            val endX = it.originImageSize.width * region.right
            val endY = it.originImageSize.height * region.bottom
            val decimalStartX = floor(it.originImageSize.width * region.left)
            val decimalStartY = floor(it.originImageSize.height * region.top)
            val decimalEndX = ceil(it.originImageSize.width * region.right)
            val decimalEndY = ceil(it.originImageSize.height * region.bottom)
            val scaleWidth = if (imageMatrixValue.transX > 0f) 1f else (
                (decimalEndX - decimalStartX) / (endX - startX)
            )
            val scaleHeight = if (imageMatrixValue.transY > 0f) 1f else (
                (decimalEndY - decimalStartY) / (endY - startY)
            )
            val translateX = if (imageMatrixValue.transX <= 0f) {
                decimalStartX - startX
            } else {
                0f
            }
            val translateY = if (imageMatrixValue.transY <= 0f) {
                decimalStartY - startY
            } else {
                0f
            }

            capturedState = capturedState.copy(
                internalDecimalErrorScaleWidth = scaleWidth,
                internalDecimalErrorScaleHeight = scaleHeight,
                internalDecimalErrorTranslateX = translateX,
                internalDecimalErrorTranslateY = translateY,
            )
        }
    }

    /** Captures current scale applied in internal transformation. */
    private fun captureInternalScale() {
        // Zoom at update time; applyInternalScale and applyInternalTranslate use target.scale
        // divided by it, so zooming after update scales the drawing by the ratio, e.g. 1.5 at
        // update and 3 now gives 2.
        capturedState = capturedState.copy(internalScale = target.scale)
    }

    /** Captures the internal offset from a negative image matrix translation. */
    private fun captureInternalScaleError() {
        // Keeps only how far the image is shifted left or up: transX −120 gives 120, and any
        // positive value gives 0.
        capturedState = capturedState.copy(
            internalTranslateX = abs(imageMatrixValue.transX.coerceAtMost(0f)),
            internalTranslateY = abs(imageMatrixValue.transY.coerceAtMost(0f)),
        )
    }

    /** Applies internal scale delta matrix. */
    private fun applyInternalScale() {
        drawMatrix.postScale(
            target.scale / capturedState.internalScale,
            target.scale / capturedState.internalScale,
        )
    }

    /** Applies the drawable width and height scale. */
    private fun applyExternalScale() {
        drawMatrix.postScale(
            capturedState.drawableWidthScale,
            capturedState.drawableHeightScale,
        )
    }

    /** Applies decimal-scale correction to eliminate scaling drift. */
    private fun applyExternalDecimalScale() {
        drawMatrix.postScale(
            capturedState.externalDecimalErrorScaleWidth,
            capturedState.externalDecimalErrorScaleHeight,
        )
    }

    /** Applies the external decimal-error translation. */
    private fun applyExternalTranslate() {
        // Every scale is posted before this step, so the matrix does not scale this offset; the
        // decimal error is scaled here by hand with the drawable and decimal scales and brought to
        // unscaled units through externalScale.
        drawMatrix.postTranslate(
            (capturedState.externalDecimalErrorTranslateX * capturedState.drawableWidthScale / capturedState.externalScale) * capturedState.externalDecimalErrorScaleWidth,
            (capturedState.externalDecimalErrorTranslateY * capturedState.drawableHeightScale / capturedState.externalScale) * capturedState.externalDecimalErrorScaleHeight,
        )
    }

    /** Applies the external translation taken from the region bounds. */
    private fun applyExternalDecimalTranslate() {
        drawMatrix.postTranslate(
            capturedState.externalTranslateX / capturedState.externalScale,
            capturedState.externalTranslateY / capturedState.externalScale,
        )
    }

    /** Applies the image matrix translation, less the external translation when externally scaled. */
    private fun applyTranslationCorrection() {
        val correctedTranslateX: Float
        val correctedTranslateY: Float
        // Together with applyExternalDecimalTranslate, scale 1 gives left + transX, and any other
        // scale gives left/scale + max(transX − left/scale, 0), i.e. the larger of the two.
        // Example: scale 2 and left 100 give 50 for transX 30 and 80 for transX 80.
        if (capturedState.externalScale == 1f) {
            correctedTranslateX = imageMatrixValue.transX
            correctedTranslateY = imageMatrixValue.transY
        } else {
            correctedTranslateX = (
                imageMatrixValue.transX - (
                    capturedState.externalTranslateX / capturedState.externalScale
                    )
                ).coerceAtLeast(0f)
            correctedTranslateY = (
                imageMatrixValue.transY - (
                    capturedState.externalTranslateY / capturedState.externalScale
                    )
                ).coerceAtLeast(0f)
        }
        drawMatrix.postTranslate(correctedTranslateX, correctedTranslateY)
    }

    /** Applies scale correction obtained from internal image region error. */
    private fun applyDrawableScale() {
        drawMatrix.postScale(
            capturedState.internalDecimalErrorScaleWidth,
            capturedState.internalDecimalErrorScaleHeight,
        )
    }

    /** Applies corrected translation obtained from internal image region error. */
    private fun applyDrawableTranslate() {
        // Scaled by hand for the same reason as the external decimal translation, since these
        // offsets come after every scale.
        drawMatrix.postTranslate(
            (capturedState.internalDecimalErrorTranslateX * capturedState.drawableWidthScale) * capturedState.internalDecimalErrorScaleWidth,
            (capturedState.internalDecimalErrorTranslateY * capturedState.drawableHeightScale) * capturedState.internalDecimalErrorScaleHeight,
        )
    }

    /** Applies zoom-adjusted internal translation. */
    private fun applyInternalTranslate() {
        drawMatrix.postTranslate(
            capturedState.internalTranslateX * target.scale / capturedState.internalScale,
            capturedState.internalTranslateY * target.scale / capturedState.internalScale,
        )
    }

    /**
     * Posting every scale before any translation makes the scales act in drawable pixel space
     * about the origin, while translations land in view pixels unscaled; plain scales commute, so
     * their order among themselves does not change the product.
     */
    private fun applyScaleMatrices() {
        applyExternalDecimalScale()
        applyDrawableScale()
        applyExternalScale()
        applyInternalScale()
    }

    /**
     * Translations commute, so only their sum matters; applyTranslationCorrection shows how the
     * image-matrix and bounds offsets combine.
     */
    private fun applyTranslateMatrices() {
        applyExternalDecimalTranslate()
        applyExternalTranslate()
        applyInternalTranslate()
        applyDrawableTranslate()
        applyTranslationCorrection()
    }

    /** Draws the image onto the given canvas. */
    fun draw(canvas: Canvas) {
        // Skips the frame for a recycled drawable; with no drawable at all, the safe call below
        // draws nothing.
        if (regionImage?.regionImageDrawable?.isRecycled().isTrue()) return

        drawMatrix.reset()
        // The rect and matrix are reread every frame so the current translation reaches
        // applyTranslationCorrection, while capturedState stays as update left it.
        target.getClampedVisibleRect(regionBounds)
        imageMatrixValue.updateValues(target.imageMatrix)

        applyScaleMatrices()
        applyTranslateMatrices()

        // withSave restores the canvas afterwards, so the concatenated matrix does not leak into
        // later drawing.
        canvas.withSave {
            concat(drawMatrix)
            regionImage?.regionImageDrawable?.draw(canvas)
        }
    }

    /** Releases the current region image. */
    fun clear() {
        // capturedState is kept; the next update overwrites it.
        regionImage = null
    }

    /** Updates the renderer state to prepare for the next draw. */
    fun update(
        regionImage: RegionImage?,
        externalScale: Float,
    ) {
        // The bounds and matrix values must be fresh before any capture reads them. With a null
        // image, the captures that need it keep their old values, while the scale and translate
        // captures still update.
        this.regionImage = regionImage
        target.getClampedVisibleRect(regionBounds)
        imageMatrixValue.updateValues(target.imageMatrix)

        captureExternalScale(externalScale)
        captureExternalTranslate()

        captureRegionError(externalScale)
        captureInternalScale()
        captureInternalScaleError()
        captureImageRegion()

        resetDrawableBounds()
        captureDrawableScale(externalScale)
    }
}
