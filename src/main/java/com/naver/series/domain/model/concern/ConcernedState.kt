/*
 * Pairs a ConcernedStatus with an optional message that is private, so code outside the class
 * cannot read it.
 */
package com.naver.series.domain.model.concern

class ConcernedState(
    val status: ConcernedStatus,
    private val message: String? = null,
)
