/*
 * Converts a nullable item-type string to an EventDetailItemType, yielding NONE for null or for
 * any name that valueOf does not match exactly.
 */
package com.naver.series.home.novel.event.detail

enum class EventDetailItemType {
    THUMBNAIL,
    BANNER,
    GRID,
    NONE;

    companion object {
        fun getType(type: String?) : EventDetailItemType {
            return type?.let {
                try {
                    EventDetailItemType.valueOf(type)
                } catch (e: Exception) {
                    NONE
                }
            } ?: NONE
        }
    }
}
