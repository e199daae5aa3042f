/*
 * An ArrayList of keys that reports each add and remove to its callback after the change, and
 * reports each clearAll as an all-click. toggle flips a key's membership.
 */
package com.naver.series.feature.locker

class CheckableList<K>(private val onListChanged: (CheckableList<K>, Boolean) -> Unit) :
    ArrayList<K>() {

    override fun remove(element: K): Boolean {
        return super.remove(element).also {
            onListChanged(this, false)
        }
    }

    fun toggle(item: K) {
        if (contains(item)) remove(item) else add(item)
    }

    override fun add(element: K): Boolean {
        return super.add(element).also {
            onListChanged(this, false)
        }
    }

    fun clearAll() {
        super.clear()
        onListChanged(this, true)
    }
}
