/*
 * Lets a paged response report whether more pages remain after it.
 */
package com.naver.series.data.model.network.shared.common

interface PageAwareResponse {
    val hasMore: Boolean
}
