/*
 * Single-method callback that receives a Boolean collapsed flag.
 */
package com.naver.series.end

interface CollapsingChangedListener {
    fun onChangedCollapsing(collapsed: Boolean)
}
