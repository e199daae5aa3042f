/*
 * Immutable status plus optional message, which defaults to null.
 */
package com.naver.series.end

class ConcernedState(
    val status: ConcernedStatus,
    val message: String? = null,
)
