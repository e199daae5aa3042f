/*
 * Connects a pull-to-advance end indicator to a DrawerLayout view. A full pull runs startNextEPub
 * and returns its result. A direction change goes to the observer and then to the view, and style
 * hints are stored and forwarded to the view. Both layout decorators fix the drawer's depth along
 * the pull axis to thresholdPx and stretch it across the other axis.
 */
package com.cymenix.android.epubreader.external.indicator.drawer

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.cymenix.android.epubreader.external.indicator.IndicatorStyleHint
import com.cymenix.android.epubreader.external.indicator.PullEndIndicator
import com.cymenix.android.epubreader.external.model.EPubReaderDirection

class DrawerEndIndicator(
    context: Context,
    @StyleRes private val styleResId: Int,
    private val startNextEPub: () -> Boolean,
    private val onChangeDirection: ((DrawerEndIndicator) -> Unit)?,
) : PullEndIndicator<DrawerLayout>(
    indicatorView = DrawerLayout(context, styleResId),
) {

    private var indicatorStyle: IndicatorStyleHint? = null

    init {
        // These calls dispatch to the overrides below, so the fixed threshold sizing is installed
        // even when no caller decorator is ever set.
        setHorizontalLayoutDecorator { /*no-op*/ }
        setVerticalLayoutDecorator { /*no-op*/ }
    }

    override fun onFullyPulled(): Boolean = startNextEPub.invoke()

    override var direction: EPubReaderDirection
        get() = super.direction
        set(value) {
            // The base value is set before the callback, so the observer reads the new direction;
            // the view then restyles itself for it.
            super.direction = value
            onChangeDirection?.invoke(this)
            indicatorView.direction = value
        }

    override fun onChangeEpubReaderStyle(style: IndicatorStyleHint) {
        indicatorStyle = style
        indicatorView.setStyle(style)
    }

    override fun setHorizontalLayoutDecorator(decorator: (FrameLayout.LayoutParams) -> Unit) {
        super.setHorizontalLayoutDecorator {
            decorator(it)

            // These lines run after the caller's decorator, so they override any size it sets;
            // e.g. thresholdPx 120.6 gives width 120.
            it.width = thresholdPx.toInt()
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun setLabelText(labelText: String) = indicatorView.setLabelText(labelText)

    override fun setVerticalLayoutDecorator(decorator: (FrameLayout.LayoutParams) -> Unit) {
        super.setVerticalLayoutDecorator {
            decorator(it)

            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = thresholdPx.toInt()
        }
    }

    /**
     * Read by DrawerLayout.setStyle as the alpha of the middle gradient stop, out of 255, so about
     * 90% opaque.
     */
    companion object {
        // The alpha value of the gradient center color.
        const val GRADIENT_CENTER_ALPHA = 229
    }
}
