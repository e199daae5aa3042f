package com.naver.series.core.architecture.mapper

/**
 * Maps four sources to R.
 */
interface MapperQuadruple<S1, S2, S3, S4, R> {
    fun map(source1: S1, source2: S2, source3: S3, source4: S4): R
}
