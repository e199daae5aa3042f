/*
 * Generic one-way conversion contract from a non-null source type to a non-null result.
 */
package com.naver.series.core.architecture

interface Mapper<S : Any, R : Any> {

    fun map(source: S): R
}
