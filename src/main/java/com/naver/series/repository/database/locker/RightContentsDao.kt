/*
 * Room access to the rightContents table, holding the user's contents list. Sync results arrive as
 * a RightContentsList of rows to upsert and contents numbers to remove, and both are applied in
 * one transaction. Metadata refreshes from ContentsVO objects are batched the same way. A
 * caller-built raw query feeds a paged DataSource that invalidates whenever this table changes.
 */
package com.naver.series.repository.database.locker

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.naver.series.core.database.rightcontents.RightContentsDataAccess
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.locker.model.RightContents
import com.naver.series.locker.model.RightContentsList

@Dao
abstract class RightContentsDao : RightContentsDataAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(rightContents: RightContents)

    /**
     * Deletes run after inserts, so a contents number in both lists ends up removed. A null
     * argument or null list leaves the table untouched.
     */
    @Transaction
    open fun updateData(userId: String, data: RightContentsList?) {
        if (data == null) return

        data.syncList?.let {
            for (content in it) {
                insert(content)
            }
        }

        data.removeList?.let {
            for (id in it) {
                deleteByContentsNo(userId, id)
            }
        }
    }

    @Transaction
    open fun deleteContentsList(userId: String, idList: Collection<Int>) {
        for (id in idList) {
            deleteByContentsNo(userId, id)
        }
    }

    @Query("DELETE FROM rightContents WHERE userId = :userID")
    abstract override suspend fun deleteBy(userID: String)

    @Query("DELETE FROM rightContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun deleteByContentsNo(userId: String, contentsNo: Int)

    /**
     * observedEntities tells Room which table to watch, because it cannot infer that from a raw
     * query. Without it, the paged list would not refresh after writes.
     */
    @RawQuery(observedEntities = [RightContents::class])
    abstract fun getRightContents(query: SupportSQLiteQuery): DataSource.Factory<Int, RightContents>

    @Query("SELECT contentsNo FROM rightContents WHERE userId = :userId")
    abstract fun getAllRightContentNos(userId: String): LiveData<List<Int>>

    @Query("UPDATE rightContents SET title = :title, thumbnail = :thumbnail, displayAuthorName = :displayAuthorName, propertyBadge = :propertyBadgeList, stateBadge = :stateBadge WHERE contentsNo = :contentsNo")
    abstract fun updateContentsData(
        contentsNo: Int,
        title: String,
        thumbnail: String,
        displayAuthorName: String,
        propertyBadgeList: List<PropertyBadge>?,
        stateBadge: StateBadge
    )

    /**
     * Raw badge values are converted through getBadge. All updates share one transaction, so a
     * failure partway rolls back every earlier update in the batch.
     */
    @Transaction
    open fun updateContentsDataList(data: Collection<ContentsVO>) {
        for (vo in data) {
            updateContentsData(
                contentsNo = vo.contentsNo,
                title = vo.title,
                thumbnail = vo.thumbnail,
                displayAuthorName = vo.displayAuthorName,
                propertyBadgeList = vo.propertyBadgeList?.map { PropertyBadge.getBadge(it) },
                stateBadge = StateBadge.getBadge(vo.stateBadge)
            )
        }
    }
}
