/*
 * Takes a list of any element type for Braze event tracking; the call does not suspend and returns
 * nothing.
 */
package com.naver.series.domain.repository.common

interface BrazeRepository {
    fun trackBrazeEvents(brazeEvent: List<*>)
}
