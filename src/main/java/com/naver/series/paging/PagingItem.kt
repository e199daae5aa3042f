/*
 * A list slot holding either loaded data or a data-less placeholder usable in any PagingItem list.
 */
package com.naver.series.paging

sealed class PagingItem<out T> {
    data class Item<T>(val data: T) : PagingItem<T>()
    object PlaceHolder : PagingItem<Nothing>()
}
