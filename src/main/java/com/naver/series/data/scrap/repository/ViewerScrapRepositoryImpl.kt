/*
 * Stores a user's viewer scraps in the local database through ViewerScrapDao. Domain ViewerScrap
 * objects become entities on the way in and are mapped back to ViewerScrap on the way out. Every
 * query and delete is scoped by userId. Single-scrap reads and deletes use the five fields of
 * ViewerScrap.PrimaryKey, while the extra getters narrow by contents, volume or type. Batch
 * changes go through one dao.update call carrying both entities to insert and keys to delete, and
 * listen exposes a Flow that re-maps each emitted list.
 */
package com.naver.series.data.scrap.repository

import com.naver.series.core.database.scrap.ViewerScrapDao
import com.naver.series.data.mapper.scrap.toViewerScrap
import com.naver.series.data.mapper.scrap.toViewerScrapEntity
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class ViewerScrapRepositoryImpl @Inject constructor(
    private val viewerScrapDao: ViewerScrapDao
) : ViewerScrapRepository {
    override suspend fun insertViewerScrap(novelViewerScrap: ViewerScrap) {
        viewerScrapDao.insert(novelViewerScrap.toViewerScrapEntity())
    }

    override suspend fun syncViewerScraps(
        insertList: List<ViewerScrap>,
        deleteList: List<ViewerScrap.PrimaryKey>
    ) {
        // Makes the same dao call as updateViewerScrapBatch. Deletes are passed as keys, not
        // converted to entities.
        viewerScrapDao.update(
            insertList.map { it.toViewerScrapEntity() },
            deleteList
        )
    }

    override suspend fun getViewerScrap(primaryKey: ViewerScrap.PrimaryKey): List<ViewerScrap> =
        with(primaryKey) {
            // The result is a list rather than one scrap, so a key with no match gives an empty
            // list.
            viewerScrapDao.getFromPrimaryKey(userId, contentsNo, volumeNo, scrapType, uniqueLocation)
        }.map { it.toViewerScrap() }

    override suspend fun deleteViewerScrap(primaryKey: ViewerScrap.PrimaryKey) {
        with(primaryKey) {
            viewerScrapDao.delete(userId, contentsNo, volumeNo, scrapType, uniqueLocation)
        }
    }

    override suspend fun deleteAll(userId: String) {
        viewerScrapDao.deleteAll(userId)
    }

    override suspend fun updateViewerScrapBatch(
        insertList: List<ViewerScrap>,
        deleteList: List<ViewerScrap.PrimaryKey>
    ) {
        viewerScrapDao.update(insertList.map { it.toViewerScrapEntity() }, deleteList)
    }

    suspend fun getByContentNoVolumeNoAndType(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        type: String
    ): List<ViewerScrap> {
        // Differs from getByContentNoAndVolumeNo only in passing the type filter to the dao.
        return viewerScrapDao.getFromContentNoAndVolumeNoByTimeStamp(userId, contentsNo, volumeNo, type)
            .map {
                it.toViewerScrap()
            }
    }

    suspend fun getByContentNoAndVolumeNo(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): List<ViewerScrap> {
        return viewerScrapDao.getFromContentNoAndVolumeNo(userId, contentsNo, volumeNo)
            .map {
                it.toViewerScrap()
            }
    }

    suspend fun getByContentNo(
        userId: String,
        contentsNo: Int
    ): List<ViewerScrap> {
        return viewerScrapDao.getFromContentNo(userId, contentsNo)
            .map { it.toViewerScrap() }
    }

    suspend fun getByUserId(userId: String): List<ViewerScrap> {
        return viewerScrapDao.get(userId)
            .map {
                it.toViewerScrap()
            }
    }

    override fun listen(userId: String, contentsNo: Int, volumeNo: Int): Flow<List<ViewerScrap>> {
        // The outer map transforms the Flow and the inner one each list, so every emission from
        // the dao is converted anew.
        return viewerScrapDao.listen(userId, contentsNo, volumeNo).map { list ->
            list.map { it.toViewerScrap() }
        }
    }
}
