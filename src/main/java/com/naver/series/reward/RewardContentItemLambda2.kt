package com.naver.series.reward

// Maps a lazy list index to the value derived from the item at that index.
class RewardContentItemLambda2(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Index must be within items; otherwise the list lookup throws. Transform runs on every call,
     * uncached.
     */
    fun itemAt(index: Int): Any? {
        return transform(items[index])
    }

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }
}
