/*
 * Represents an event lookup as five color flags or the error that ended it.
 */
package com.naver.webtoon.event

sealed class EventInfo {
    data class Result(
        val hasRedEvent: Boolean,
        val hasGreenEvent: Boolean,
        val hasBlueEvent: Boolean,
        val hasPurpleEvent: Boolean,
        val hasTealEvent: Boolean,
    ) : EventInfo() {
        /**
         * Fixed at construction; true if any flag is.
         */
        val hasAnyEvent = hasRedEvent || hasGreenEvent || hasPurpleEvent || hasBlueEvent || hasTealEvent
    }

    data class Error(
        val throwable: Throwable,
    ) : EventInfo()
}
