/*
 * Declares per-user access to recently opened contents: paged factories for all items or those of
 * one service type, single lookups, LiveData streams for the recommend list and one entry, and
 * insert, update and delete operations. Only updateContinuousReadProperties has a body, and it
 * chains get and update.
 */
package com.naver.series.repository.database.locker

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import com.naver.series.end.model.VolumeModel
import com.naver.series.recommend.setContinuousReadProperties
import com.naver.series.repository.model.RecentOpenContents

abstract class LockerUserRecentOpenContentsDao {

    abstract fun getAll(userId: String): DataSource.Factory<Int, RecentOpenContents>

    abstract fun get(userId: String, contentsNo: Int): RecentOpenContents?

    abstract fun getLastReadVolumeNo(userId: String, contentsNo: Int): Int

    abstract fun getListForWidget(userId: String): List<RecentOpenContents>

    abstract fun getListForRecommend(userId: String): LiveData<List<RecentOpenContents>>

    abstract fun getListForRecommendRefresh(userId: String): List<RecentOpenContents>

    abstract fun insert(contents: RecentOpenContents)

    abstract fun update(contents: List<RecentOpenContents?>)

    abstract fun delete(contents: List<RecentOpenContents?>): Int

    abstract fun deleteAll(userId: String): Int

    abstract fun deleteWithout(contentNos: List<Int>, userId: String): Int

    abstract fun getContentsByServiceType(userId: String, serviceType: String): DataSource.Factory<Int, RecentOpenContents>

    abstract fun getRecentContentsObservable(userId: String, contentsNo: Int): LiveData<RecentOpenContents?>

    /**
     * If get finds no row, nothing happens; otherwise the found object is changed in place from
     * lastReadVol and written back as a one-element list.
     */
    open fun updateContinuousReadProperties(userId: String, contentsNo: Int, lastReadVol: VolumeModel) {
        // 파라미터를 받아 최근열람 update
        get(userId, contentsNo)?.let {
            it.setContinuousReadProperties(lastReadVol)
            update(listOf(it))
        }
    }
}
