/*
 * Pulls volumeNo out of a ViewerContentsKey; the cast to O on return is unchecked, so O must match
 * volumeNo's type.
 */
package com.naver.series.viewer

import androidx.arch.core.util.Function

internal class VolumeNoMap<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        val value = input as ViewerContentsKey
        val volumeNo = value.volumeNo
        @Suppress("UNCHECKED_CAST")
        return volumeNo as O
    }
}
