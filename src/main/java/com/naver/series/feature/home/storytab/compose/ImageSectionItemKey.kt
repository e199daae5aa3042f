/*
 * Returns keyFn's key for the receiver index and the item at that index.
 */
package com.naver.series.feature.home.storytab.compose

private fun <T> Int.itemKey(items: List<T>, keyFn: (Int, T) -> Any): Any =
    keyFn(this, items[this])
