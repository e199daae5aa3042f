/*
 * Casts its input to PagedList and returns it; null or any other input makes the cast throw.
 */
package com.naver.series.end.repository

import androidx.arch.core.util.Function
import androidx.paging.PagedList

class PagedListMapper<I, O> : Function<Any?, Any?> {
    override fun apply(o: Any?): Any? = o as PagedList<*>
}
