/*
 * Exception that carries a message and a required cause for mission ad watches.
 */
package com.naver.series.domain.model.reward.exception

class MissionAdWatchException(errorMessage: String?, cause: Throwable) : RuntimeException(errorMessage, cause)
