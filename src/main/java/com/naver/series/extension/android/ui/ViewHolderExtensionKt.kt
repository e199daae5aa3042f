/*
 * Builds a rounded two-layer background for a view holder: a faint fill and a stronger stroke in
 * one colour, falling back to resource p03 when no colour is given; also adapter-position getters
 * that give null for NO_POSITION.
 */
package com.naver.series.extension.android.ui

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.extension.android.intDpToPx

fun RecyclerView.ViewHolder.createRoundedBackground(backgroundColor: String?, radius: Float = 4.intDpToPx().toFloat()): Drawable {
    // Eight values, an x and y radius per corner, all equal, so every corner rounds alike.
    val radii = FloatArray(8).also {
        for (i in it.indices) {
            it[i] = radius
        }
    }

    // No inset or inner radii, so the shape is a solid rounded rectangle.
    val roundRectShape = RoundRectShape(
        radii,
        null,
        null
    )

    val background = ShapeDrawable().apply {
        val newBackgroundColor = backgroundColor ?: itemView.context.getString(R.color.p03)
        // Alpha 0.15 gives 38 of 255; an unparseable colour leaves the paint's default colour.
        parseColorWithAlpha(newBackgroundColor, 0.15f)?.let {
            paint.color = it
        }

        shape = roundRectShape
        paint.style = Paint.Style.FILL
    }

    val stroke = ShapeDrawable().apply {
        val newStrokeColor = backgroundColor ?: itemView.context.getString(R.color.p03)
        // Alpha 0.5 gives 127, so the border shows stronger than the fill.
        parseColorWithAlpha(newStrokeColor, 0.5f)?.let {
            paint.color = it
        }

        shape = roundRectShape
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = itemView.context.resources.getDimension(R.dimen.recommend_curation_banner_item_background_stroke_width)
    }

    // Later layers draw on top, so the stroke lies over the fill.
    return LayerDrawable(arrayOf(background, stroke))
}

val RecyclerView.ViewHolder.absoluteAdapterPositionOrNull: Int?
    get() = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }

val RecyclerView.ViewHolder.bindingAdapterPositionOrNull: Int?
    get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }

// The colour of the string with its alpha set to the given fraction; null when it is no colour.
private fun parseColorWithAlpha(color: String, alpha: Float): Int? =
    color.toColorIntOrNull()?.let { androidx.core.graphics.ColorUtils.setAlphaComponent(it, (alpha * 255).toInt()) }
