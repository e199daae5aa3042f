/*
 * List helpers that index items by key and collect non-null results or arguments.
 */
package com.naver.series.extension

inline fun <T, K> List<T>.toMap(getKey: (T) -> K): Map<K, T> {
    val map = hashMapOf<K, T>()
    forEach {
        // A later item with an equal key overwrites the earlier one.
        map[getKey(it)] = it
    }
    return map
}

inline fun <T, K> List<T>.toElementList(getElement: (T) -> K?): List<K> {
    val list = arrayListOf<K>()
    forEach {
        getElement(it)?.let {
            list.add(it)
        }
    }
    return list
}

fun <T> ArrayList<T>.addRequired(vararg items: T?) {
    items.forEach {
        it?.let {
            add(it)
        }
    }
}
