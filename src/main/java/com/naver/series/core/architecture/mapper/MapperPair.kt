package com.naver.series.core.architecture.mapper

/**
 * Maps two sources to R.
 */
interface MapperPair<S1, S2, R> {
    fun map(source1: S1, source2: S2): R
}
