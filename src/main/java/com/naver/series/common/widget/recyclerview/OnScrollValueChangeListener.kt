/*
 * Scroll listener that reports a value derived from the RecyclerView only when it differs from the
 * last reported one.
 */
package com.naver.series.common.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class OnScrollValueChangeListener<T> : RecyclerView.OnScrollListener() {

    private var lastValue: T? = null

    abstract fun getValue(recyclerView: RecyclerView): T

    abstract fun onValueChanged(value: T)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        var item: T? = getValue(recyclerView)

        // Null values and repeats are dropped, and lastValue changes only when a value is
        // reported.
        if (lastValue == item) {
            item = null
        }

        item?.let {
            lastValue = item
            onValueChanged(it)
        }
    }

}
