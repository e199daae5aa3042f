/*
 * Narrows an upstream of Any? to ErrorResult by collecting it through ErrorFilterCollector, which
 * drops non-error values.
 */
package com.naver.series.viewer.comic

import y40.g_2
import y40.h_2

import result.ErrorResult

internal class ErrorFilterFlow(private val upstream: g_2<Any?>) : g_2<ErrorResult> {

    override suspend fun b(collector: h_2<ErrorResult>) {
        upstream.b(ErrorFilterCollector(collector))
    }
}
