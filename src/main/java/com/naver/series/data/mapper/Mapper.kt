/*
 * Declares a one-way conversion from one source S to a result R.
 */
package com.naver.series.data.mapper

interface Mapper<S, R> {
    fun map(source: S): R
}
