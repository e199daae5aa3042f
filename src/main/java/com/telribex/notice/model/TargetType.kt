/*
 * Maps target type strings to enum constants.
 */
package com.telribex.notice.model

enum class TargetType(val value: String) {
    PLATFORM("platformVer"),
    APP("appVer"),
    UNDEFINED("");

    companion object {
        /**
         * Compares the string with each constant's value; "appVer" gives APP, and any unmatched
         * string gives UNDEFINED.
         */
        fun get(value: String): TargetType {
            return when(value) {
                PLATFORM.value -> PLATFORM
                APP.value -> APP
                else -> UNDEFINED
            }
        }
    }
}
