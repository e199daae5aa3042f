/*
 * Provides a single-child measure policy that lays the content out at its natural size. When the
 * content is taller than the parent allows, the policy shrinks it uniformly through a graphics
 * layer anchored at the top center.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Measures the content unconstrained and scales it down so that its height fits the max height
internal object ScaleDownMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Only the first child is measured, and an empty list throws. Constraints() puts no limits
        // on the child, so a fixed-size child keeps its full size.
        val contentPlaceable = measurables.first().measure(Constraints())
        // The scale stays 1 when the height is unbounded, the child is empty, or the child fits.
        // Example: a child 800px tall with a 600px maximum gets a scale of 0.75.
        val scale =
            if (!constraints.hasBoundedHeight || contentPlaceable.height <= 0 || contentPlaceable.height <= constraints.maxHeight) {
                1f
            } else {
                constraints.maxHeight.toFloat() / contentPlaceable.height.toFloat()
            }
        val layoutWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else contentPlaceable.width
        // The reported height is the scaled height, truncated to a whole pixel.
        val scaledHeight = (contentPlaceable.height * scale).toInt()

        return layout(layoutWidth, scaledHeight) {
            placeScaled(contentPlaceable, layoutWidth, scale)
        }
    }

    private fun Placeable.PlacementScope.placeScaled(
        placeable: Placeable,
        layoutWidth: Int,
        scale: Float,
    ) {
        // The child is centered horizontally, and x goes negative when the child is wider than the
        // layout. Scaling around (0.5, 0) keeps the top edge at y = 0, so the shrunk drawing fills
        // the reported height while the child's measured size stays the same.
        placeable.placeWithLayer(
            x = (layoutWidth - placeable.width) / 2,
            y = 0,
        ) {
            scaleX = scale
            scaleY = scale
            transformOrigin = TransformOrigin(0.5f, 0f)
        }
    }
}
