package com.naver.webtoon.toonviewer.internal.items.images.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnMatrixChangedListener
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.OnViewDragListener
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoViewAttacher

/**
 * 웹툰의 이미지 컷을 표시하며 줌을 지원하기 위한 [ImageView]입니다.
 */
@SuppressLint("AppCompatCustomView")
internal open class PhotoImageView @JvmOverloads constructor(
    context: Context?,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : ImageView(context, attr, defStyle) {
    /**
     * Null while zoom is off; every setter below has no effect until initAttacher or
     * setZoomable(true) creates one.
     */
    private var photoViewAttacher: PhotoViewAttacher? = null

    /**
     * Set only by setScaledMatrix; refreshAttacherState uses it to zoom back to the base scale
     * after every image or frame change.
     */
    private var scaleRestorationListener: ScaleRestorationLayoutListener? = null

    /**
     * Base scale. The public scale values are relative to its X scale, so the attacher holds raw
     * values and this view converts them.
     */
    private val scaledMatrix = Matrix()
    /**
     * Stays set after it is applied, so every later setAttacher applies it again.
     */
    private var pendingScaleType: ScaleType? = null
    /**
     * Held by the view rather than the attacher, so these listeners survive when initAttacher
     * replaces the attacher.
     */
    private val matrixChangedListeners: MutableList<OnMatrixChangedListener> = ArrayList()

    /**
     * Get the current [PhotoViewAttacher] for this view.
     *
     * Be wary of holding on to references to this attacher, as it has a reference to this
     * view, which, if a reference is held in the wrong place, can cause memory leaks.
     *
     * @return the attacher.
     */
    internal val attacher: PhotoViewAttacher?
        get() = photoViewAttacher

    internal val displayRect: RectF
        /**
         * Returns the bounds of the current drawable.
         *
         * @return the bounds of the current displayed drawable.
         *
         * @see PhotoViewAttacher.getDisplayRect
         */
        get() = attacher?.getDisplayRect() ?: RectF()

    /**
     * While an attacher exists, the matrix it drives replaces the view's own matrix.
     */
    override fun getImageMatrix(): Matrix {
        return attacher?.imageMatrix ?: super.getImageMatrix()
    }

    internal var maximumScale: Float
        /**
         * Returns the current maximum level of scale allowed in this [PhotoImageView].
         *
         * @return the maximum scale level the image can be zoomed to.
         */
        get() = attacher?.maximumScale?.let {
            // Raw attacher value divided by the base, e.g. raw 6 with a base of 2 reads as 3.
            it / scaledMatrixValue
        } ?: 1f
        /**
         * Changes the current maximum level of scale allowed in this [PhotoImageView].
         *
         * @param maximumScale maximum scale level allowed to zoom the image to.
         *
         * @see PhotoViewAttacher.setMaximumScale
         */
        set(maximumScale) {
            // Stored as relative times base, e.g. 3 with a base of 2 stores 6 in the attacher.
            attacher?.maximumScale = maximumScale * scaledMatrixValue
        }

    internal var mediumScale: Float
        /**
         * Returns the current medium level of scale allowed in this [PhotoImageView].
         *
         * @return the medium scale level the image can be zoomed to.
         */
        get() = attacher?.mediumScale?.let {
            it / scaledMatrixValue
        } ?: 1f
        /**
         * Changes the current medium level of scale allowed in this [PhotoImageView].
         *
         * @param mediumScale medium scale level allowed to zoom the image to
         *
         * @see PhotoViewAttacher.setMediumScale
         */
        set(mediumScale) {
            attacher?.mediumScale = mediumScale * scaledMatrixValue
        }

    internal var minimumScale: Float
        /**
         * Returns the current minimum level of scale allowed in this [PhotoImageView].
         *
         * @return the minimum scale level the image can be zoomed out to.
         */
        get() = attacher?.minimumScale?.let {
            it / scaledMatrixValue
        } ?: 1f
        /**
         * Changes the current minimum level of scale allowed in this [PhotoImageView].
         *
         * @param minimumScale minimum scale level allowed to zoom the image to.
         *
         * @see PhotoViewAttacher.setMinimumScale
         */
        set(minimumScale) {
            attacher?.minimumScale = minimumScale * scaledMatrixValue
        }

    internal var scale: Float
        /**
         * Returns the current scale value with which this [PhotoImageView] displays its image.
         *
         * @return the current scale value.
         *
         * @see PhotoViewAttacher.getScale
         */
        get() {
            // Without an attacher this returns the view's scaleX property, not an image scale.
            val scale = attacher
                ?.scale
                ?: return super.getScaleX()

            return scale / scaledMatrixValue
        }
        /**
         * Changes the current scale with which this [PhotoImageView] displays its image.
         *
         * @param scale the scale to which it'll animate the image to.
         *
         * @see PhotoViewAttacher.setScale
         */
        set(scale) {
            attacher?.scale = scale * scaledMatrixValue
        }

    /**
     * Returns the current [ScaleType] with which this [PhotoImageView] displays its image.
     *
     * @return the current scale type.
     *
     * @see PhotoViewAttacher.getScaleType
     */
    override fun getScaleType() = attacher
        ?.scaleType
        ?: super.getScaleType()

    /**
     * Identity, so 1, until setScaledMatrix is called; only the X scale is read.
     */
    val scaledMatrixValue: Float
        get() {
            val matrixValues = FloatArray(9)
            scaledMatrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    /**
     * Set the field first, because the scaleType setter called below reads attacher.
     */
    private fun setAttacher(attacher: PhotoViewAttacher?) {
        photoViewAttacher = attacher

        if (attacher == null) {
            // Without an attacher nothing moves the matrix, so reset to a plain fitted image.
            super.setScaleType(ScaleType.FIT_CENTER)
            imageMatrix = Matrix()
            return
        }

        // MATRIX scale type lets the attacher control the drawn image through the image matrix.
        super.setScaleType(ScaleType.MATRIX)

        pendingScaleType?.let {
            // Goes through the overridden setter, which forwards to the new attacher.
            scaleType = it
        }
    }

    private fun setOnMatrixChangeListener(matrixChangeListener: OnMatrixChangedListener?) {
        attacher?.setOnMatrixChangeListener(matrixChangeListener)
    }

    fun addOnMatrixChangedListener(matrixChangedListener: OnMatrixChangedListener) {
        matrixChangedListeners.add(matrixChangedListener)
    }

    fun initAttacher() {
        // Creates a new attacher on each call. Listeners set through the other setters belong to
        // the old attacher and must be set again.
        removeOnLayoutChangeListener(attacher)
        setAttacher(WebtoonPhotoViewAttacher(this))

        // One listener on the attacher fans out to the view's list, so callers can add and remove
        // listeners at any time.
        setOnMatrixChangeListener { rect ->
            for (listener in matrixChangedListeners) {
                listener.onMatrixChanged(rect)
            }
        }
    }

    fun removeOnMatrixChangedListener(matrixChangedListener: OnMatrixChangedListener) {
        matrixChangedListeners.remove(matrixChangedListener)
    }

    fun resetScaledMatrix() {
        // Back to identity, so the relative scales equal the attacher's raw scales.
        scaledMatrix.reset()
        removeOnLayoutChangeListener(scaleRestorationListener)
    }

    /**
     * Set the zoom to the specified scale.
     * See [PhotoViewAttacher.setScale] for more information.
     */
    fun zoomTo(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        // Focal point is in view pixels; the scale is relative to the base.
        attacher?.setScale(scale * scaledMatrixValue, focalX, focalY, animate)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)

        // Refresh only when the size or position actually changed, so the attacher recomputes its
        // fit for new bounds.
        if (changed) {
            refreshAttacherState()
        }

        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        refreshAttacherState()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        refreshAttacherState()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        refreshAttacherState()
    }

    private fun refreshAttacherState() {
        // Recompute the attacher's base fit for the new drawable or bounds first, then zoom back
        // to relative scale 1 without animation.
        attacher?.update()
        scaleRestorationListener?.restoreScale()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        attacher?.setOnClickListener(listener)
    }

    internal fun setOnDoubleTapListener(onDoubleTapListener: GestureDetector.OnDoubleTapListener?) {
        attacher?.setOnDoubleTapListener(onDoubleTapListener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        attacher?.setOnLongClickListener(listener)
    }

    fun setOnOutsidePhotoTapListener(onOutsidePhotoTapListener: OnOutsidePhotoTapListener?) {
        attacher?.setOnOutsidePhotoTapListener(onOutsidePhotoTapListener)
    }

    internal fun setOnPhotoTapListener(onPhotoTapListener: OnPhotoTapListener?) {
        attacher?.setOnPhotoTapListener(onPhotoTapListener)
    }

    internal fun setOnScaleChangeListener(onScaleChangedListener: OnScaleChangedListener?) {
        attacher?.setOnScaleChangeListener(onScaleChangedListener)
    }

    fun setOnSingleFlingListener(onSingleFlingListener: OnSingleFlingListener?) {
        attacher?.setOnSingleFlingListener(onSingleFlingListener)
    }

    fun setOnViewDragListener(onViewDragListener: OnViewDragListener?) {
        attacher?.setOnViewDragListener(onViewDragListener)
    }

    internal fun setOnViewTapListener(onViewTapListener: OnViewTapListener?) {
        attacher?.setOnViewTapListener(onViewTapListener)
    }

    /**
     * [PhotoViewAttacher.setRotationBy]
     * @param rotationDegree
     */
    internal fun setRotationBy(rotationDegree: Float) {
        attacher?.setRotationBy(rotationDegree)
    }

    /**
     * [PhotoViewAttacher.setRotationTo]
     * @param rotationDegree
     */
    internal fun setRotationTo(rotationDegree: Float) {
        attacher?.setRotationTo(rotationDegree)
    }

    override fun setScaleType(scaleType: ScaleType) {
        val attacher = attacher
        if (attacher == null) {
            super.setScaleType(scaleType)
            return
        }

        attacher.scaleType = scaleType
    }

    internal fun setScaleLevels(minimumScale: Float, mediumScale: Float, maximumScale: Float) {
        attacher?.setScaleLevels(
            minimumScale * scaledMatrixValue,
            mediumScale * scaledMatrixValue,
            maximumScale * scaledMatrixValue,
        )
    }

    internal fun setScaledMatrix(scaledMatrix: Matrix) {
        this.scaledMatrix.set(scaledMatrix)
        removeOnLayoutChangeListener(scaleRestorationListener)
        // Each call registers a new layout listener.
        ScaleRestorationLayoutListener().also {
            addOnLayoutChangeListener(it)
            scaleRestorationListener = it
        }
    }

    /**
     * Sets the scale type of the attacher.
     *
     * If [attacher] is null or [isPending] is true, [scaleType] is kept
     * and applied later in [setAttacher].
     */
    fun setScaleTypeOrPending(scaleType: ScaleType, isPending: Boolean) {
        val attacher = attacher
        // With isPending, the type waits for the next setAttacher even when an attacher exists.
        if (attacher == null || isPending) {
            pendingScaleType = scaleType
            return
        }

        attacher.scaleType = scaleType
    }

    /**
     * Whether the parent may intercept touch events when the image is at an edge.
     * @param allow passed to [PhotoViewAttacher.setAllowParentInterceptOnEdge]
     */
    internal fun setAllowParentInterceptOnEdge(allow: Boolean) {
        attacher?.setAllowParentInterceptOnEdge(allow)
    }

    /**
     * Set the zoom animation duration
     * @param milliseconds Animation duration
     */
    fun setZoomTransitionDuration(milliseconds: Int) {
        attacher?.setZoomTransitionDuration(milliseconds)
    }

    fun setZoomable(zoomable: Boolean) {
        if (zoomable) {
            initAttacher()
            attacher?.isZoomable = true
            return
        }

        // The attacher registers itself as touch and layout listener, so both are removed before
        // it is dropped.
        setOnTouchListener(null)
        removeOnLayoutChangeListener(attacher)
        removeOnLayoutChangeListener(scaleRestorationListener)

        attacher?.isZoomable = zoomable
        // Clears the field and restores FIT_CENTER with an identity matrix.
        setAttacher(null)
    }

    private inner class ScaleRestorationLayoutListener : OnLayoutChangeListener {
        fun restoreScale() {
            zoomTo(1f, 0f, 0f, false)
        }

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // True when the image is zoomed out below the base scale. With no attacher it compares
            // 1 to the base, and the zoom it triggers has no effect.
            val isMinimumScale = (attacher?.scale ?: 1f) < scaledMatrixValue

            if (isMinimumScale) {
                restoreScale()
            }
        }
    }
}
