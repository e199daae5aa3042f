/*
 * Creates a SavedMap that is persisted under the given key of this handle.
 */
package com.naver.series.extension.android.lifecycle

import androidx.lifecycle.SavedStateHandle

fun <V> SavedStateHandle.savedMap(
    key: String
): PersistentMap<V> {
    return SavedMap(this, key)
}
