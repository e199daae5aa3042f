package com.naver.series.core.architecture.mapper

/**
 * Maps five sources to R.
 */
interface MapperQuintuple<S1, S2, S3, S4, S5, R> {
    fun map(source1: S1, source2: S2, source3: S3, source4: S4, source5: S5): R
}
