/*
 * Returns the wrapped data, or null for a placeholder.
 */
@file:JvmName("PagingItemKt")

package com.naver.series.paging

fun <T> PagingItem<T>.getItemData(): T? = when (this) {
    is PagingItem.Item -> data

    is PagingItem.PlaceHolder -> null
}
