package com.naver.series.core.architecture.mapper

/**
 * Maps three sources to R.
 */
interface MapperTriple<S1, S2, S3, R> {
    fun map(source1: S1, source2: S2, source3: S3): R
}
