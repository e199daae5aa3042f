/*
 * Event kinds parsed from strings by exact enum name; getType maps null or any unmatched string to
 * DEFAULT.
 */
package com.naver.series.home.novel.event.model

import kotlin.jvm.JvmStatic

enum class EventType {
    DEFAULT, RANDOM;

    companion object {
        @JvmStatic
        fun getType(string: String?): EventType {
            return if (string != null) {
                // valueOf is case-sensitive, so "random" also falls back to DEFAULT.
                try {
                    valueOf(string)
                } catch (e: Exception) {
                    DEFAULT
                }
            } else {
                DEFAULT
            }
        }
    }
}
