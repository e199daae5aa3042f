/*
 * A full-size overlay view that, while enabled, takes clicks and reports each one to a single
 * listener with no arguments; while disabled it is not clickable and does not consume taps.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class EPubReaderInterceptClickView : View {
    /**
     * With null, clicks are still consumed while enabled but reported nowhere.
     */
    private var listener: InterceptClickListener? = null

    constructor(context: Context) : super(context) {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        // Starts disabled until setEnable(true) is called.
        isClickable = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        isClickable = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        isClickable = false
    }

    fun setOnInterceptClickListener(l: InterceptClickListener?) {
        listener = l
    }

    private fun notifyListener(v: View) {
        listener?.onIntercepted()
    }

    /**
     * The click lambda reads the listener field at click time, so a listener set later still
     * receives clicks.
     */
    fun setEnable(isEnable: Boolean) {
        setOnClickListener { view ->
            notifyListener(view)
        }

        // Set after the listener, which makes the view clickable.
        isClickable = isEnable
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed as the listener.
     */
    fun interface InterceptClickListener {
        fun onIntercepted()
    }
}
