/*
 * Declares a string-keyed mutable map that supports batched, persisted edits.
 */
package com.naver.series.extension.android.lifecycle

interface PersistentMap<V> : MutableMap<String, V> {
    fun edit(block: (MutableMap<String, V>) -> Unit);
}
