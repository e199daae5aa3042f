/*
 * Event kinds, looked up by exact name with DEFAULT for null or unknown names.
 */
package com.naver.series.domain.model.event

enum class EventType {
    DEFAULT, RANDOM;

    companion object {
        @JvmStatic
        fun getType(name: String?): EventType {
            return values().firstOrNull { it.name == name } ?: DEFAULT
        }
    }
}
