package com.naver.gfpsdk

/**
 * How an ad request ended, as reported with tracking events.
 */
enum class EventTrackingStatType(val key: String) {
    NORMAL("normal"),
    ERROR("error"),
    TIMEOUT("timeout"),
    NO_FILL("nofill");

    override fun toString(): String = key
}
