/*
 * Lists the recent-page data types, which can be looked up by name.
 */
package com.naver.series.domain.model.recentread

enum class RecentReadDataType {
    RECENT_PAGE_TYPE_DEFAULT,
    RECENT_PAGE_TYPE_1,
    RECENT_PAGE_TYPE_2,
    RECENT_PAGE_TYPE_3;
    
    companion object {
        /**
         * The name match is exact and case-sensitive, so null or unknown names return null.
         */
        fun findByName(name: String?): RecentReadDataType? {
            return entries.find { it.name == name }
        }
    }
}
