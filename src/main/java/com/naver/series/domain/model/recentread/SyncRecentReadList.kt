/*
 * Groups RecentRead entries to add and to hide with a Long syncDate.
 */
package com.naver.series.domain.model.recentread

data class SyncRecentReadList(
        val addList: List<RecentRead>,
        val hiddenList: List<RecentRead>,
        val syncDate: Long
)
