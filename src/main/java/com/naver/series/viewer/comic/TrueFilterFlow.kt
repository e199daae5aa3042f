/*
 * Collects upstream through TrueFilterCollector, so downstream collectors receive only the true
 * emissions.
 */
package com.naver.series.viewer.comic

import y40.g_2
import y40.h_2

internal class TrueFilterFlow(private val upstream: g_2<Boolean>) : g_2<Boolean> {

    override suspend fun b(collector: h_2<Boolean>) {
        upstream.b(TrueFilterCollector(collector))
    }
}
