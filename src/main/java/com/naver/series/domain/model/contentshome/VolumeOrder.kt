/*
 * Two volume orderings; LAST is declared first, so its ordinal is 0.
 */
package com.naver.series.domain.model.contentshome

enum class VolumeOrder {
    LAST,
    FIRST,
}
