/*
 * Room data access for the recentOpenContents table, where every query is scoped to one userId.
 * Filtered list, count and summary queries share the same optional clauses for service type,
 * non-serial only and genre. Backfill support finds rows missing genreNo or serial and patches
 * them through a partial update entity. The transactional getRecentReadSummariesAndDelete first
 * collects the target summaries, then deletes them in chunks, so the rows it returns are the ones
 * it removed.
 */
package com.naver.series.core.database.locker

import androidx.annotation.IntRange
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.data.model.database.recentread.RecentReadContentsBackfillUpdateEntity
import com.naver.series.data.model.database.recentread.RecentReadSummaryEntity
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentReadDao {

    /**
     * A row that clashes on the primary key is replaced, so re-opening a content overwrites its
     * earlier record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg contents: RecentOpenContentsEntity)

    @Update
    suspend fun update(vararg contents: RecentOpenContentsEntity)

    /**
     * Updates only the columns of the backfill entity on matching RecentOpenContentsEntity rows
     * and returns how many rows changed.
     */
    @Update(entity = RecentOpenContentsEntity::class)
    suspend fun updateBackfill(vararg backFillUpdate: RecentReadContentsBackfillUpdateEntity): Int

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    suspend fun get(userId: String, contentsNo: Int): RecentOpenContentsEntity?

    @Query(
        """
        SELECT DISTINCT contentsNo
        FROM recentOpenContents
        WHERE userId = :userId AND (genreNo IS NULL OR serial IS NULL)
    """
    )
    /**
     * DISTINCT keeps each content number once even if several rows for it lack genreNo or serial.
     */
    suspend fun getContentsNosForBackfill(userId: String): List<Int>

    @Query(
        """
            SELECT contentsNo, volumeNo
            FROM recentOpenContents
            WHERE userId = :userId
            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링
            AND (:serviceType IS NULL OR serviceType = :serviceType)
            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)
            AND (:nonserialOnly = 0 OR serial = 0)
            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링
            AND (:showGenreFilter = 0 OR genreNo IN (:genreFilter))
        """
    )
    /**
     * A false flag binds as 0, which makes its clause true and disables that filter, while a null
     * serviceType matches every service type.
     */
    suspend fun getRecentReadSummariesByFilter(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        showGenreFilter: Boolean,
        genreFilter: List<Int>
    ): List<RecentReadSummaryEntity>

    @Query(
        """
            SELECT contentsNo, volumeNo
            FROM recentOpenContents
            WHERE userId = :userId
            -- contentsNo 목록에 포함된 항목만 조회
            AND contentsNo IN (:contentsNos)
        """
    )
    /**
     * Callers must keep contentsNos small enough for the bound-argument limit, which
     * getRecentReadSummariesAndDelete does by chunking.
     */
    suspend fun getRecentReadSummariesBy(
        userId: String,
        contentsNos: List<Int>
    ): List<RecentReadSummaryEntity>

    @Query(
        """
            DELETE
            FROM recentOpenContents
            WHERE userId = :userId
            -- contentsNo 목록에 포함된 항목만 조회
            AND contentsNo IN (:contentsNos)
        """
    )
    /**
     * Returns the number of deleted rows and removes every row of a listed contentsNo for this
     * user.
     */
    suspend fun deleteBy(
        userId: String,
        contentsNos: List<Int>
    ): Int

    @Query(
        """
            SELECT *
            FROM recentOpenContents
            WHERE userId = :userId
            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링
            AND (:serviceType IS NULL OR serviceType = :serviceType)
            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)
            AND (:nonserialOnly = 0 OR serial = 0)
            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링
            AND (:showGenreFilter = 0 OR genreNo IN (:genreFilter))
            ORDER BY viewDate DESC
            LIMIT :limit
            OFFSET :offset
        """
    )
    /**
     * Newest first by viewDate; for example, offset 20 with limit 20 returns the third page.
     */
    suspend fun getListBy(
        userId: String,
        serviceType: String?,
        @IntRange offset: Int,
        @IntRange limit: Int,
        nonserialOnly: Boolean = false,
        showGenreFilter: Boolean = false,
        genreFilter: List<Int> = emptyList()
    ): List<RecentOpenContentsEntity>

    /**
     * A non-suspending variant with no filters, so it blocks the calling thread.
     */
    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId ORDER BY viewDate DESC LIMIT :limit OFFSET :offset")
    fun getListWithoutSuspend(
        userId: String,
        offset: Int,
        limit: Int
    ): List<RecentOpenContentsEntity>

    @Query("SELECT contentsNo FROM recentOpenContents WHERE userId = :userId ORDER BY viewDate DESC")
    suspend fun getContentsNoListBy(
        userId: String
    ): List<Int>

    @Query(
        """
            SELECT COUNT(*)
            FROM recentOpenContents
            WHERE userId = :userId
            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링
            AND (:serviceType IS NULL OR serviceType = :serviceType)
            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)
            AND (:nonserialOnly = 0 OR serial = 0)
            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링
            AND (:showGenreFilter = 0 OR genreNo IN (:genreFilter))
        """
    )
    /**
     * Uses the same filter clauses as getListBy, so the count matches the number of rows that
     * paging can reach.
     */
    suspend fun getTotalCount(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        showGenreFilter: Boolean,
        genreFilter: List<Int>
    ): Int

    @Query("SELECT COUNT(*) FROM recentOpenContents WHERE userId = :userId")
    fun getTotalCountStream(userId: String): Flow<Int>

    /**
     * Emits a new count whenever Room sees the table change, limited to one serviceType.
     */
    @Query("SELECT COUNT(*) FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType")
    fun getTotalCountStream(userId: String, serviceType: String): Flow<Int>

    /**
     * Keeps only rows whose contentsNo is among the newest limit rows; with 5 rows and limit 3,
     * the 2 oldest are deleted.
     */
    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND contentsNo NOT IN (SELECT contentsNo FROM recentOpenContents WHERE userId = :userId ORDER BY viewDate DESC LIMIT :limit)")
    suspend fun deleteMoreThanLimit(userId: String, limit: Int)

    /**
     * The comparison is inclusive, so a row viewed exactly at baseTime is removed too.
     */
    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND viewDate <= :baseTime")
    suspend fun deleteBefore(userId: String, baseTime: Long)

    @Transaction
    suspend fun getRecentReadSummariesAndDelete(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        genreFilter: List<Int>,
        selectedContents: SelectedContents?
    ): List<RecentReadSummaryEntity> {
        val deleteTargets: List<RecentReadSummaryEntity>
        // A null selection falls into the else branch and deletes everything that matches the
        // filters.
        if (selectedContents?.mode == SelectMode.INCLUDE) {
            // 채번 포함 선택 삭제
            deleteTargets = selectedContents
                .items
                .chunked(500)
                .fold(ArrayList<RecentReadSummaryEntity>()) { acc, chunk ->
                    acc.apply {
                        // 1200 selected items become chunks of 500, 500 and 200, which is three
                        // queries whose results are appended in order.
                        addAll(getRecentReadSummariesBy(userId, chunk))
                    }
                }
        } else {
            // 특정 채번 제외 선택 삭제 or 전체 삭제
            val deleteContentsNos = selectedContents?.items ?: emptySet()
            // The genre clause is enabled only for a non-empty list, because an empty IN list
            // would match no rows.
            deleteTargets = getRecentReadSummariesByFilter(
                userId, serviceType, nonserialOnly, genreFilter.isNotEmpty(), genreFilter
            ).filterNot { deleteContentsNos.contains(it.contentsNo) }
        }
        // distinct avoids a second delete for a contentsNo, since deleteBy already removes all of
        // its rows.
        deleteTargets.map { it.contentsNo }
            .distinct()
            .chunked(500)
            .forEach { contentsNos -> deleteBy(userId, contentsNos) }
        // The summaries were read before the deletes, so callers receive what was removed.
        return deleteTargets
    }
}
