/*
 * Room DAO for the rightContents table, whose rows are mostly scoped by userId. The write paths
 * apply batched upserts and deletes in one transaction, clear a user's rows, fill in missing
 * columns through partial updates, and refresh title and badge data from network responses.
 * getAllRightContentNos, getContents and getTotalCount share the same filter WHERE clause, so a
 * number list, a page and a count agree for the same arguments. The raw-query methods take
 * caller-built SQL and observe the table, so paging sources refresh when it changes.
 */
package com.naver.series.core.database.locker

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.recentread.RightContentsBackfillUpdateEntity
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge

@Dao
abstract class RightContentsDao : BaseDAO<RightContentsEntity> {

    @Upsert
    abstract suspend fun upsertAll(entities: Array<RightContentsEntity>)

    /**
     * Only the given user's rows are removed; numbers with no row are ignored.
     */
    @Query("DELETE FROM rightContents WHERE userId = :userId AND contentsNo IN (:idList)")
    abstract suspend fun deleteContentsList(userId: String, idList: List<Int>)

    /**
     * Runs as one transaction, so a failure in either step rolls back both. Upsert runs before
     * delete, so a number present in both lists ends up deleted.
     */
    @Transaction
    open suspend fun upsertAndDeleteInTransaction(
        dataToUpsert: List<RightContentsEntity>,
        userId: String,
        contentsNoListToDelete: List<Int>
    ) {
        // Empty lists skip their statement entirely.
        if (dataToUpsert.isNotEmpty()) {
            upsertAll(dataToUpsert.toTypedArray())
        }
        if (contentsNoListToDelete.isNotEmpty()) {
            deleteContentsList(userId, contentsNoListToDelete)
        }
    }

    /**
     * Clears every locker row of one user.
     */
    @Query(
        "DELETE FROM rightContents WHERE userId = :userID"
    )
    abstract suspend fun deleteBy(
        userID: String
    )

    /**
     * Rows are matched by the partial entity's key; the returned Int counts the rows actually
     * changed.
     */
    @Update(entity = RightContentsEntity::class)
    abstract suspend fun updateBackfill(backFillUpdate: Array<RightContentsBackfillUpdateEntity>): Int

    /**
     * Finds rows where any of serial, buy, hide or genreNo is still NULL; DISTINCT collapses
     * repeated numbers.
     */
    @Query(
        """
        SELECT DISTINCT contentsNo
        FROM rightContents
        WHERE userId = :userId AND (
            serial IS NULL OR
            buy IS NULL OR
            hide IS NULL OR
            genreNo IS NULL
        )
    """
    )
    abstract suspend fun getContentsNosForBackfill(userId: String): List<Int>

    /**
     * Each flag turns a filter off at 0/false: serviceType 'ALL', null searchQuery, and false
     * showGenreFilter disable theirs. hide must equal exactly 1 or 0, so a row with NULL hide
     * matches neither mode. Example: showOnlyHidden=false, serviceType='ALL', searchQuery='abc'
     * returns unhidden rows whose title or displayAuthorName contains abc.
     */
    @Query(
        """
    SELECT contentsNo FROM rightContents
    WHERE
        userId = :userId
        AND hide = CASE WHEN :showOnlyHidden = 1 THEN 1 ELSE 0 END
        AND (:serviceType = 'ALL' OR serviceType = :serviceType)
        AND (:showOnlyPurchased = 0 OR buy = 1)
        AND (:showOnlyNonSerials = 0 OR serial = 0)
        AND (:showGenreFilter = 0 OR genreNo IN (:genreFilterNoList))
        AND (:searchQuery IS NULL OR title LIKE '%' || :searchQuery || '%' OR displayAuthorName LIKE '%' || :searchQuery || '%')
    """
    )
    abstract suspend fun getAllRightContentNos(
        userId: String,
        serviceType: String,
        searchQuery: String?,
        showGenreFilter: Boolean,
        genreFilterNoList: List<Int>?,
        showOnlyNonSerials: Boolean,
        showOnlyPurchased: Boolean,
        showOnlyHidden: Boolean
    ): List<Int>

    /**
     * Same filter as getAllRightContentNos and getTotalCount; changing one without the others
     * makes counts disagree with pages. For 'TITLE' the second CASE yields NULL for every row, so
     * only title ordering applies; any other value sorts by lastPaymentDate descending. With limit
     * 20 and offset 40, rows 41 to 60 of that order are returned.
     */
    @Query(
        """
    SELECT * FROM rightContents
    WHERE
        userId = :userId
        AND hide = CASE WHEN :showOnlyHidden = 1 THEN 1 ELSE 0 END
        AND (:serviceType = 'ALL' OR serviceType = :serviceType)
        AND (:showOnlyPurchased = 0 OR buy = 1)
        AND (:showOnlyNonSerials = 0 OR serial = 0)
        AND (:showGenreFilter = 0 OR genreNo IN (:genreFilterNoList))
        AND (:searchQuery IS NULL OR title LIKE '%' || :searchQuery || '%' OR displayAuthorName LIKE '%' || :searchQuery || '%')
        ORDER BY
            -- 'TITLE'일 경우 title 오름차순 정렬
            CASE WHEN :sortType = 'TITLE' THEN title END ASC,
            -- 그 외의 모든 경우 (기본값) lastPaymentDate 내림차순 정렬
            CASE WHEN :sortType != 'TITLE' THEN lastPaymentDate END DESC
        LIMIT :limit OFFSET :offset
    """
    )
    abstract suspend fun getContents(
        userId: String,
        serviceType: String,
        searchQuery: String?,
        sortType: String,
        limit: Int,
        offset: Int,
        showGenreFilter: Boolean,
        genreFilterNoList: List<Int>?,
        showOnlyNonSerials: Boolean,
        showOnlyPurchased: Boolean,
        showOnlyHidden: Boolean
    ): List<RightContentsEntity>

    /**
     * The query's result columns must map onto RightContentsEntity; observedEntities ties
     * invalidation to this table.
     */
    @RawQuery(observedEntities = [RightContentsEntity::class])
    abstract fun getRightContents(query: SupportSQLiteQuery): DataSource.Factory<Int, RightContentsEntity>

    @RawQuery(observedEntities = [RightContentsEntity::class])
    abstract fun getRightContentsPagingSource(query: SupportSQLiteQuery): PagingSource<Int, RightContentsEntity>

    @RawQuery(observedEntities = [RightContentsEntity::class])
    abstract suspend fun getListByRawQuery(query: SupportSQLiteQuery): List<RightContentsEntity>

    /**
     * The raw query must return a single numeric column.
     */
    @RawQuery(observedEntities = [RightContentsEntity::class])
    abstract suspend fun getTotalCountByRawQuery(query: SupportSQLiteQuery): Int

    @Query("DELETE FROM rightContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract suspend fun deleteByContentsNo(userId: String, contentsNo: Int)

    @Query("""
    SELECT COUNT(*) FROM rightContents
    WHERE
        userId = :userId
        AND hide = CASE WHEN :showOnlyHidden = 1 THEN 1 ELSE 0 END
        AND (:serviceType = 'ALL' OR serviceType = :serviceType)
        AND (:showOnlyPurchased = 0 OR buy = 1)
        AND (:showOnlyNonSerials = 0 OR serial = 0)
        AND (:showGenreFilter = 0 OR genreNo IN (:genreFilterNoList))
        AND (:searchQuery IS NULL OR title LIKE '%' || :searchQuery || '%' OR displayAuthorName LIKE '%' || :searchQuery || '%')
    """)
    abstract suspend fun getTotalCount(
        userId: String,
        serviceType: String,
        searchQuery: String?,
        showGenreFilter: Boolean,
        genreFilterNoList: List<Int>?,
        showOnlyNonSerials: Boolean,
        showOnlyPurchased: Boolean,
        showOnlyHidden: Boolean
    ): Int


    /**
     * Matches on contentsNo alone, so rows of every user holding that number are changed.
     */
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
     * All updates share one transaction. Badge names are mapped through PropertyBadge.findByName,
     * and a null list stays null.
     */
    @Transaction
    open suspend fun updateContentsDataList(data: Collection<ContentsResponse>) {
        data.forEach {
            updateContentsData(
                contentsNo = it.contentsNo,
                title = it.title,
                thumbnail = it.thumbnail,
                displayAuthorName = it.displayAuthorName,
                propertyBadgeList = it.propertyBadgeList?.map { badge -> PropertyBadge.findByName(badge) },
                stateBadge = StateBadge.getBadge(it.stateBadge)
            )
        }
    }

}
