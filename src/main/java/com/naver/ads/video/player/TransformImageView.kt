package com.naver.ads.video.player

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import kotlin.jvm.JvmOverloads

/**
 * An ImageView that supports applying transformations using a [TransformOption].
 *
 * @property transform The current [TransformOption] applied to the image view. Setting this property
 *                    will update the image matrix.
 * @property transformOption The internal [TransformOption] stored by this view.
 *
 * @constructor Creates a new TransformImageView.
 *
 * @param context The context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource.
 */
internal class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var transformOption: TransformOption? = null

    var transform: TransformOption?
        get() = transformOption
        set(value) {
            transformOption = value
            applyTransformMatrix()
        }

    /**
     * Applies a transformation matrix to the image view's drawable.
     *
     * This method calculates a scaling matrix based on the drawable's dimensions and the view's
     * size to fit the image within the view bounds. If a [TransformOption] is set, it also
     * includes the transformation matrix generated from that option.
     *
     * The combined matrix is then set as the image matrix, effectively transforming the image.
     *
     * @see [createScaleMatrix]
     * @see [TransformOption]
     * @see [concatMatrices]
     */
    private fun applyTransformMatrix() {
        // Without a drawable, only the transform, if any, is applied.
        val resourceMatrix = drawable?.let {
            createScaleMatrix(it, this)
        }
        val transformMatrix = transformOption?.buildMatrix(width, height)
        // ImageView draws with this matrix only when scaleType is MATRIX.
        imageMatrix = concatMatrices(resourceMatrix, transformMatrix)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransformMatrix()
    }

    /**
     * Applied before super.setFrame, so width and height still hold the old frame here; onLayout
     * reapplies the matrix with the new size.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        applyTransformMatrix()
        return super.setFrame(l, t, r, b)
    }

    companion object {

        /**
         * Creates a scaling matrix that transforms a drawable to fill a target view.
         *
         * @param drawable The drawable to create a scaling matrix for.
         * @param view The view to which the drawable should be scaled.
         */
        private fun createScaleMatrix(drawable: Drawable, view: View): Matrix {
            val matrix = Matrix().apply {
                // Each axis is scaled independently, so the aspect ratio is not kept: a 200x100
                // drawable in a 400x400 view gets 2 × 4.
                val scaleX = view.width.toFloat() / drawable.intrinsicWidth.toFloat()
                val scaleY = view.height.toFloat() / drawable.intrinsicHeight.toFloat()
                setScale(scaleX, scaleY)
            }
            return matrix
        }
        /**
         * Concatenates multiple [Matrix] objects into a single [Matrix].
         *
         * This function takes a vararg of [Matrix] objects, filters out any null values,
         * and then concatenates them into a single [Matrix] object using the [Matrix.postConcat] method.
         * If the input matrices array is empty or contains only null values, this function returns a new identity matrix.
         *
         * @param matrixs The [Matrix] objects to concatenate.
         */
        private fun concatMatrices(vararg matrixs: Matrix?): Matrix {
            return Matrix().apply {
                // postConcat in argument order: the drawable scale maps first, then the transform,
                // which therefore works in view coordinates.
                matrixs.filterNotNull().forEach {
                    postConcat(it)
                }
            }
        }
    }
}
