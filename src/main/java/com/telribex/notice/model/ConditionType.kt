/*
 * Comparison operators, each identified by a short string code.
 */
package com.telribex.notice.model

enum class ConditionType(val value: String) {
    GREATER_OR_EQUAL("ge"),
    LESS_OR_EQUAL("le"),
    EQUAL("eq"),
    UNDEFINED("");

    companion object {
        /**
         * Maps a code to its constant; any code other than ge, le or eq yields UNDEFINED.
         */
        operator fun get(value: String): ConditionType = when (value) {
            GREATER_OR_EQUAL.value -> GREATER_OR_EQUAL
            LESS_OR_EQUAL.value -> LESS_OR_EQUAL
            EQUAL.value -> EQUAL
            else -> UNDEFINED
        }
    }
}
