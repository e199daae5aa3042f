package com.naver.series.core.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 의 스크롤 변경 이벤트를 리스닝한다.
 * [readValue] 를 오버라이드하여 읽을 값을 결정한다.
 * [onValueChanged] 을 사용하여 변경된 값을 통지받는다.
 * */
abstract class OnScrollValueChangeListener<T> : RecyclerView.OnScrollListener() {

    private var lastValue: T? = null
    abstract fun readValue(recyclerView: RecyclerView): T?
    abstract fun onValueChanged(value: T)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Null readings are dropped and leave lastValue as it is. onValueChanged fires only for a
        // non-null value unequal to the last one delivered.
        val value = readValue(recyclerView)?.takeIf { it != lastValue } ?: return
        lastValue = value
        onValueChanged(value)
    }
}
