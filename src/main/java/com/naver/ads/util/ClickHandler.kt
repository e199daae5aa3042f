package com.naver.ads.util

import android.content.Context

/**
 * The implementations shown try URLs in order, stop at the first one that opens, and return false
 * for an empty list.
 */
interface ClickHandler {

    /**
     * Handle a click-through.
     *
     * @param clickThroughs Possible click-through urls. The 0 index
     *                      string "should" be the preferred string to open first.
     * @return A true value if you were able to open a url from the array or a false value if
     *         none of the urls could be opened.
     */
    fun openClickThrough(context: Context, vararg clickThroughs: String): Boolean
}
