/*
 * Passes only ErrorResult values on to the wrapped collector; every other value, null included, is
 * dropped.
 */
package com.naver.series.viewer.comic

import y40.h_2

import result.ErrorResult

internal class ErrorFilterCollector(private val collector: h_2<ErrorResult>) : h_2<Any?> {

    override suspend fun a(value: Any?) {
        if (value is ErrorResult) {
            collector.a(value)
        }
    }
}
