/*
 * Reports true only for a non-null, non-empty list; null and empty lists give false.
 */
package com.naver.series.viewer.oldcomic

private class HasItemsCheck {
    suspend fun check(list: List<*>?): Boolean {
        return list?.isNotEmpty() == true
    }
}
