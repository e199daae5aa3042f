/*
 * A ScrollView that calls one no-argument callback whenever its scroll position changes, whether
 * horizontally or vertically, without passing the offsets.
 */
package com.naver.series.feature.viewer.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class VerticalScrollNotifiableScrollView @JvmOverloads constructor(context: Context,
                                                                   attrs: AttributeSet?,
                                                                   defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: (() -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke()
    }

    /**
     * Takes a Kotlin function instead of View.OnScrollChangeListener; each call replaces the
     * previous callback.
     */
    fun setOnScrollChangeListener(listener: () -> Unit) {
        scrollListener = listener
    }
}
