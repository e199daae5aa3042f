/*
 * Pairs a metadata value with the identifier it is addressed to.
 */
package com.naver.series.core.paging

data class PagingMetadata<I, V>(
    val identifier: I,
    val metadata: V
)
