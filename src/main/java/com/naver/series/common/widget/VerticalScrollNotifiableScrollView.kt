/*
 * A ScrollView that calls one argument-less callback on every change of scroll offset, horizontal
 * or vertical, after the base handling runs; setting a new callback replaces the previous one.
 */
package com.naver.series.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class VerticalScrollNotifiableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: (() -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke()
    }

    fun setOnScrollChangeListener(listener: () -> Unit) {
        scrollListener = listener
    }
}
