/*
 * Draws the drawer as a three-stop gradient with a centered label and a direction icon, using
 * attributes read once from a style resource at construction. The last style hint is kept so that
 * a direction change can reapply it, which flips the gradient orientation and swaps the icon.
 * Before any style is set, a direction change only stores the value.
 */
package com.cymenix.android.epubreader.external.indicator.drawer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.cymenix.android.epubreader.R
import com.cymenix.android.epubreader.external.indicator.IndicatorStyleHint
import com.cymenix.android.epubreader.external.model.EPubReaderDirection

class DrawerLayout : FrameLayout {

    private val labelView: TextView

    private var labelTextAppearance: Int

    private var downIcon: Drawable?
    private var rightIcon: Drawable?
    private var leftIcon: Drawable?
    private val labelIconSpacing: Int
    private var indicatorStyle: IndicatorStyleHint? = null

    var direction: EPubReaderDirection = EPubReaderDirection.RIGHTWARD
        set(value) {
            field = value
            // This runs only after setStyle has been called once; until then, orientation and icon
            // are applied by the first setStyle call.
            indicatorStyle?.let { setStyle(it) }
        }

    @JvmOverloads
    constructor(
        context: Context,
        defStyleRes: Int = -1,
    ) : super(context) {
        labelView = TextView(context)

        // No attribute set and no default style attribute are passed, so values come only from
        // defStyleRes. Absent attributes fall back to -1 for the text appearance, null for the
        // icons and zero for the spacing.
        val typedArray = context.obtainStyledAttributes(
            /* set = */ null,
            /* attrs = */ R.styleable.DrawerLayout,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ defStyleRes
        )
        labelTextAppearance = typedArray.getResourceId(
            R.styleable.DrawerLayout_android_textAppearance,
            -1
        )
        downIcon = typedArray.getDrawable(R.styleable.DrawerLayout_drawerIconDown)
        rightIcon = typedArray.getDrawable(R.styleable.DrawerLayout_drawerIconRight)
        leftIcon = typedArray.getDrawable(R.styleable.DrawerLayout_drawerIconLeft)
        labelIconSpacing = typedArray.getDimensionPixelOffset(
            R.styleable.DrawerLayout_labelIconSpace,
            0
        )
        // The array is released once all values are copied into fields, since it is not read
        // again.
        typedArray.recycle()

        setupLabelView()
    }

    private fun setupLabelView() {
        labelView.apply {
            setTextAppearance(labelTextAppearance)
            layoutParams = LayoutParams(
                /* width = */ LayoutParams.WRAP_CONTENT,
                /* height = */ LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            // Gap in pixels between the label text and the icon placed after it.
            compoundDrawablePadding = labelIconSpacing
        }.also {
            addView(it)
        }
    }

    private fun updateIconForDirection() {
        when (direction) {
            // If the style gives no icon for a direction, the label keeps whatever icon it already
            // shows.
            EPubReaderDirection.RIGHTWARD -> rightIcon?.let { setIconDrawable(it) }
            EPubReaderDirection.DOWNWARD -> downIcon?.let { setIconDrawable(it) }
            EPubReaderDirection.LEFTWARD -> leftIcon?.let { setIconDrawable(it) }
        }
    }

    private fun setIconDrawable(drawable: Drawable) {
        indicatorStyle?.let { indicatorStyleHint ->
            indicatorStyleHint.foregroundColor?.let {
                // This tints the drawable object held by this view, so the tint stays on it when
                // the same icon is shown again.
                drawable.setTint(
                    Color.parseColor(it)
                )
            }
        }
        // The icon goes in the end slot, to the right of the text, sized by its intrinsic bounds.
        labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Sets the text to be used in the content view of the custom drawer.
     * @param labelText text shown in the label.
     */
    fun setLabelText(labelText: String) {
        labelView.text = labelText
    }

    fun setStyle(indicatorStyleHint: IndicatorStyleHint) {
        this.indicatorStyle = indicatorStyleHint
        val gradientOrientation = when (direction) {
            // The edge color starts at the first-named side; e.g. RIGHT_LEFT puts it at the right
            // edge and fades to transparent at the left.
            EPubReaderDirection.RIGHTWARD -> GradientDrawable.Orientation.RIGHT_LEFT
            EPubReaderDirection.DOWNWARD -> GradientDrawable.Orientation.BOTTOM_TOP
            EPubReaderDirection.LEFTWARD -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        val edgeColor = Color.parseColor(indicatorStyleHint.backgroundColor)
        // Same RGB as the edge with alpha 229; e.g. "#FF336699" gives argb(229, 0x33, 0x66, 0x99).
        val centerColor = Color.argb(
            DrawerEndIndicator.GRADIENT_CENTER_ALPHA,
            Color.red(edgeColor),
            Color.green(edgeColor),
            Color.blue(edgeColor),
        )
        this.background = GradientDrawable(
            gradientOrientation,
            intArrayOf(
                edgeColor,
                centerColor,
                Color.TRANSPARENT
            )
        )
        this.labelView.setTextColor(Color.parseColor(indicatorStyleHint.foregroundColor))
        // This runs last so the icon is tinted with the foreground color of the hint just stored.
        this.updateIconForDirection()
    }
}
