/*
 * Declares a conversion that builds one result R from two sources, S1 and S2.
 */
package com.naver.series.data.mapper

interface MapperPair<S1, S2, R> {
    fun map(source1: S1, source2: S2): R
}
