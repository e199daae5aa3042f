/*
 * Declares a conversion that builds one result R from three sources, S1, S2 and S3.
 */
package com.naver.series.data.mapper

interface MapperTriple<S1, S2, S3, R> {
    fun map(source1: S1, source2: S2, source3: S3): R
}
