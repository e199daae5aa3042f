/*
 * Blocking counterpart for recent reads: paged reads by user, optionally narrowed by ServiceType,
 * and a list update, none of them suspend.
 */
package com.naver.series.data.repository.recentread

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead

interface RecentReadWithoutSuspendRepository {

    fun getList(
        userId: String,
        offset: Int,
        limit: Int
    ): List<RecentRead>

    fun getList(
        userId: String,
        serviceType: ServiceType,
        offset: Int,
        limit: Int
    ): List<RecentRead>

    fun update(list: List<RecentRead>)
}
