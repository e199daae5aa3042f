/*
 * An ArrayList of keys that reports each add, each remove and each select-all to onListChanged
 * after the change, flagging whether select-all caused it.
 */
package com.naver.series.common.manager

/**
 * 리스트에 요소가 변경될 때 onListChanged 를 호출한다.
 */
internal class CheckableList<K>(val onListChanged: (CheckableList<K>, isAllClicked: Boolean) -> Unit) :
    ArrayList<K>() {
    /**
     * Toggles membership, so each call fires exactly one callback.
     */
    fun changeCheck(item: K) {
        if (contains(item)) remove(item) else add(item)
    }

    fun changeCheckedAll() {
        super.clear()
        onListChanged(this, true)
    }

    override fun remove(element: K): Boolean = super.remove(element).also {
        onListChanged(this, false)
    }

    override fun add(element: K): Boolean = super.add(element).also {
        onListChanged(this, false)
    }

    /**
     * removeAt and clear skip the callback.
     */
    override fun removeAt(index: Int): K = super.removeAt(index)

    override val size: Int
        get() = super.size
}
