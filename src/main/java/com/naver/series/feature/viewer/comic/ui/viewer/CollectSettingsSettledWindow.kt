/*
 * Suspend function object that returns its Boolean flag and nullable-field triple unchanged,
 * paired as a Pair, without reading either value.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

internal class CollectSettingsSettledWindow :
    suspend (Boolean, Triple<Int?, Int, Float?>) -> Pair<Boolean, Triple<Int?, Int, Float?>> {

    override suspend fun invoke(flag: Boolean, triple: Triple<Int?, Int, Float?>): Pair<Boolean, Triple<Int?, Int, Float?>> {
        return flag to triple
    }
}
