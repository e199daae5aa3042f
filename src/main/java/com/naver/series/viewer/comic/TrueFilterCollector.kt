/*
 * Forwards only true values to the wrapped collector, always passing the constant true; false
 * values are dropped.
 */
package com.naver.series.viewer.comic

import y40.h_2

internal class TrueFilterCollector(private val collector: h_2<Boolean>) : h_2<Boolean> {

    override suspend fun a(value: Boolean) {
        if (value) {
            collector.a(true)
        }
    }
}
