/*
 * Tracks which volumes of each contentsNo are checked, keeping one check row per volume in
 * VolumeCheckedModel beside the volume rows in VolumeModel, and joins the two so each listed
 * volume carries its isChecked. Volume rows come in through insert and check rows through
 * insertCheckedItems or insertCheckedItem. The bulk and range check updates only change check rows
 * that already exist, so check rows must be inserted before those updates have any effect. Reads
 * return paged DataSource factories, plain lists, or LiveData that Room re-runs when the observed
 * table changes. Several helpers build raw SQL at runtime to switch between ascending and
 * descending volumeOrderNo and to keep or drop volumes by expiredRight.
 */
package com.naver.series.end.model.v2.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.v2.LastUpdateModel
import com.naver.series.end.model.v2.VolumeCheckedModel
import com.naver.series.end.model.v2.VolumeModelResult

@Dao
abstract class DownloadSelectDao {

    @Query("SELECT * FROM VolumeCheckedModel WHERE contentsNo=:contentsNo")
    abstract fun getCheckedItems(contentsNo: Int): List<VolumeCheckedModel>

    /**
     * With IGNORE, an item whose key already exists is skipped, so re-seeding a content keeps the
     * isChecked already stored; insertCheckedItem below overwrites instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCheckedItems(items: List<VolumeCheckedModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCheckedItem(item: VolumeCheckedModel)

    /**
     * Emits null rather than false while no check row exists for this volume.
     */
    @Query("SELECT isChecked FROM VolumeCheckedModel WHERE contentsNo=:contentsNo AND volumeNo=:volumeNo")
    abstract fun getItemIsChecked(contentsNo: Int, volumeNo: Int): LiveData<Boolean>

    /**
     * LEFT JOIN keeps volumes that have no check row; their isChecked comes back NULL. A volume
     * passes the expiredRight filter when the column is SQL NULL or the text null in any letter
     * case. The three variants below differ only in sort direction and in dropping this filter.
     */
    @Query("SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=:userId AND volume.contentsNo=:contentsNo AND (volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) ORDER BY volume.volumeOrderNo ASC")
    abstract fun getItems(userId: String, contentsNo: Int): DataSource.Factory<Int, VolumeModelResult>

    @Query("SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=:userId AND volume.contentsNo=:contentsNo AND (volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) ORDER BY volume.volumeOrderNo DESC")
    abstract fun getItemsOrderStartLast(userId: String, contentsNo: Int): DataSource.Factory<Int, VolumeModelResult>

    @Query("SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=:userId AND volume.contentsNo=:contentsNo  ORDER BY volume.volumeOrderNo ASC")
    abstract fun getItemsWithExpired(userId: String, contentsNo: Int): DataSource.Factory<Int, VolumeModelResult>

    @Query("SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=:userId AND volume.contentsNo=:contentsNo  ORDER BY volume.volumeOrderNo DESC")
    abstract fun getItemsWithExpiredOrderStartLast(userId: String, contentsNo: Int): DataSource.Factory<Int, VolumeModelResult>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(data: VolumeModelVO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(contents: MutableList<VolumeModelVO>)

    @Query("DELETE FROM VolumeModel WHERE contentsNo=:contentsNo")
    abstract fun clearItems(contentsNo: Int)

    /**
     * Deletes only check rows; the volume rows stay until clearItems runs.
     */
    @Query("DELETE FROM VolumeCheckedModel WHERE contentsNo=:contentsNo")
    abstract fun clearCheckItems(contentsNo: Int)

    @Query("UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo =:contentsNo AND volumeNo =:volumeNo")
    abstract fun setItemChecked(contentsNo: Int, volumeNo: Int)

    @Query("UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =:contentsNo AND volumeNo =:volumeNo")
    abstract fun setItemUnChecked(contentsNo: Int, volumeNo: Int)

    /**
     * Unchecks every row after the given order number in ascending order. Example: volumeOrderNo
     * 10 unchecks 11, 12 and so on while 1 to 10 keep their state. The Desc variant below mirrors
     * this for rows before it.
     */
    @Query("UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =:contentsNo AND volumeOrderNo > :volumeOrderNo")
    abstract fun setItemUncheckedOutOfList(contentsNo: Int, volumeOrderNo: Int)

    @Query("UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =:contentsNo AND volumeOrderNo < :volumeOrderNo")
    abstract fun setItemUncheckedOutOfListDesc(contentsNo: Int, volumeOrderNo: Int)

    /**
     * Sets isChecked only where a matching VolumeModel row exists for this user, passes the
     * expiredRight filter and has volumeOrderNo no greater than the bound. Rows outside that set
     * keep their current value rather than being cleared.
     */
    @Query(
        "UPDATE VolumeCheckedModel SET isChecked = 1 " +
            "WHERE contentsNo=:contentsNo AND EXISTS (" +
            "SELECT volumeNo FROM VolumeModel WHERE contentsNo=:contentsNo AND volumeNo=VolumeCheckedModel.volumeNo " +
            "AND userId=:userId AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL) AND VolumeModel.volumeOrderNo <= :lastestVolumeOrderNo " +
            ")"
    )
    abstract fun setItemsCheckedAll(contentsNo: Int, userId: String, lastestVolumeOrderNo: Int)

    @Query(
        "UPDATE VolumeCheckedModel SET isChecked = 1 " +
            "WHERE contentsNo=:contentsNo AND EXISTS (" +
            "SELECT volumeNo FROM VolumeModel WHERE contentsNo=:contentsNo AND volumeNo=VolumeCheckedModel.volumeNo " +
            "AND userId=:userId AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL) AND VolumeModel.volumeOrderNo >= :lastestVolumeOrderNo " +
            ")"
    )
    /**
     * Same as setItemsCheckedAll, but the bound is a lower one, for lists that run from the last
     * volume backwards.
     */
    abstract fun setItemsCheckedAllOrderStartLast(contentsNo: Int, userId: String, lastestVolumeOrderNo: Int)

    @Query(
        "UPDATE VolumeCheckedModel SET isChecked = 1 " +
            "WHERE contentsNo=:contentsNo AND EXISTS (" +
            "SELECT volumeNo FROM VolumeModel WHERE contentsNo=:contentsNo AND volumeNo=VolumeCheckedModel.volumeNo " +
            "AND userId=:userId AND VolumeModel.volumeOrderNo <= :lastestVolumeOrderNo " +
            ")"
    )
    /**
     * Drops the expiredRight filter, so volumes at or below the bound are checked whatever their
     * expiredRight.
     */
    abstract fun setItemsCheckedAllWithExpireds(contentsNo: Int, userId: String, lastestVolumeOrderNo: Int)

    @Query(
        "UPDATE VolumeCheckedModel SET isChecked = 1 " +
            "WHERE contentsNo=:contentsNo AND EXISTS (" +
            "SELECT volumeNo FROM VolumeModel WHERE contentsNo=:contentsNo AND volumeNo=VolumeCheckedModel.volumeNo " +
            "AND userId=:userId AND VolumeModel.volumeOrderNo >= :lastestVolumeOrderNo " +
            ")"
    )
    abstract fun setItemsCheckedAllWithExpiredsOrderStartLast(contentsNo: Int, userId: String, lastestVolumeOrderNo: Int)

    @Query("UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =:contentsNo")
    abstract fun setItemsUnChecked(contentsNo: Int)

    /**
     * Reads the check table's own expired column, not VolumeModel.expiredRight, so the two flags
     * must agree for this to match the list filters.
     */
    @Query("UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =:contentsNo AND expired = 1")
    abstract fun setExpiredItemUnChecked(contentsNo: Int)

    /**
     * Room maps only the first result row to the returned object and gives null when the query
     * returns no rows.
     */
    @RawQuery(observedEntities = [VolumeModelVO::class])
    abstract fun selectOrderNo(query: SupportSQLiteQuery): VolumeModelVO?

    // Returns the volume at the given 1-based row in the chosen order.
    private fun selectVolumeAtRow(
        contentsNo: Int,
        includeExpired: Boolean,
        volumeOrder: VolumeOrder,
        row: Int
    ): VolumeModelVO? {
        // The SQL is built by hand so one method covers both sort directions and both expiredRight
        // modes; only contentsNo is bound as an argument.
        val stringBuilder = StringBuilder().apply {
            append("SELECT * FROM VolumeModel WHERE contentsNo=?")
            if (!includeExpired) {
                append("AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL)")
            }
            if (volumeOrder == VolumeOrder.FIRST) {
                append(" ORDER BY volumeOrderNo ASC")
            } else {
                append(" ORDER BY volumeOrderNo DESC")
            }
            // Skips row - 1 rows, so the first row returned is the one at 1-based position row.
            // Example: row 3 gives LIMIT 3 OFFSET 2, and the first row returned is the third
            // volume. row 0 gives LIMIT 0, so nothing matches and the result is null.
            append(" LIMIT $row OFFSET ${row - 1}")
        }
        return selectOrderNo(SimpleSQLiteQuery(stringBuilder.toString(), arrayOf(contentsNo)))
    }

    /**
     * Runs the row lookup and the uncheck in one transaction, so the boundary volume cannot change
     * between the two steps.
     */
    @Transaction
    open fun updateUncheckedOutOfList(
        contentsNo: Int,
        includeExpired: Boolean,
        volumeOrder: VolumeOrder,
        row: Int
    ) {
        // If no volume sits at that row, nothing is unchecked.
        selectVolumeAtRow(contentsNo, includeExpired, volumeOrder, row)?.also {
            // The boundary follows the list direction. Example: ascending volumes 1 to 20 with row
            // 5 pick volumeOrderNo 5, then 6 to 20 are unchecked. Descending with row 5 picks 16,
            // then 1 to 15 are unchecked. A null volumeOrderNo falls back to 0.
            if (volumeOrder == VolumeOrder.FIRST) {
                setItemUncheckedOutOfList(contentsNo, it.volumeOrderNo ?: 0)
            } else {
                setItemUncheckedOutOfListDesc(contentsNo, it.volumeOrderNo ?: 0)
            }
        }
    }

    /**
     * Sets one isChecked value across the inclusive volumeOrderNo range from startNo to endNo;
     * when startNo is greater than endNo no row matches.
     */
    fun updateVolumeCheckedState(
        contentsNo: Int,
        startNo: Int,
        endNo: Int,
        includeExpired: Boolean,
        checked: Boolean
    ) {
        if (includeExpired) {
            updateCheckedStateIncludeExpiredVolume(contentsNo, startNo, endNo, checked)
        } else {
            updateCheckedStateExcludeExpiredVolume(contentsNo, startNo, endNo, checked)
        }
    }

    /**
     * Filters on the check table's expired column; a Boolean checked is bound as 1 or 0.
     */
    @Query("UPDATE VolumeCheckedModel SET isChecked = :checked WHERE contentsNo =:contentsNo AND volumeOrderNo >= :startNo AND volumeOrderNo <= :endNo AND expired=0")
    abstract fun updateCheckedStateExcludeExpiredVolume(
        contentsNo: Int,
        startNo: Int,
        endNo: Int,
        checked: Boolean
    )

    @Query("UPDATE VolumeCheckedModel SET isChecked = :checked WHERE contentsNo =:contentsNo AND volumeOrderNo >= :startNo AND volumeOrderNo <= :endNo")
    abstract fun updateCheckedStateIncludeExpiredVolume(
        contentsNo: Int,
        startNo: Int,
        endNo: Int,
        checked: Boolean
    )

    /**
     * Although this is a LEFT JOIN, the condition on volume.userId drops check rows with no
     * matching volume, so only checked rows that join to this user's volumes come back.
     */
    @Query(
        "SELECT volume.*  " +
            "FROM VolumeCheckedModel checked LEFT JOIN VolumeModel volume ON " +
            "checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE " +
            "checked.contentsNo=:contentsNo AND volume.userId=:userId AND checked.isChecked=1 "
    )
    abstract fun getCheckedVolumeListWithExpired(contentsNo: Int, userId: String): MutableList<VolumeModelVO>

    @Query(
        "SELECT volume.*  " +
            "FROM VolumeCheckedModel checked LEFT JOIN VolumeModel volume ON " +
            "checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE " +
            "checked.contentsNo=:contentsNo AND volume.userId=:userId AND checked.isChecked=1 AND " +
            "(volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) "
    )
    abstract fun getCheckedVolumeListWithOutExpired(contentsNo: Int, userId: String): MutableList<VolumeModelVO>

    /**
     * Picks between the two queries above by whether volumes that fail the expiredRight filter
     * should be returned.
     */
    fun getCheckedVolumeList(
        contentsNo: Int,
        userId: String,
        includeExpired: Boolean
    ): MutableList<VolumeModelVO> =
        if (includeExpired) {
            getCheckedVolumeListWithExpired(contentsNo, userId)
        } else {
            getCheckedVolumeListWithOutExpired(contentsNo, userId)
        }

    /**
     * REPLACE keeps one timing record per key; getLastUpdateInfo returns null until one is written
     * for the content.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLastUpdateTime(timeInfo: LastUpdateModel)

    @Query("SELECT * FROM lastUpdate WHERE contentsNo =:contentsNo")
    abstract fun getLastUpdateInfo(contentsNo: Int): LastUpdateModel?

    @Query(
        "SELECT volumeNo FROM VolumeCheckedModel " +
            "WHERE isChecked=1 AND contentsNo=:contentsNo"
    )
    /**
     * Returns volumeNo values, whereas getCheckedItemList below returns volumeOrderNo values of
     * the same checked rows.
     */
    abstract fun getCheckedVolumeNos(contentsNo: Int): LiveData<List<Int>>

    /**
     * Declaring VolumeCheckedModel as observed makes the LiveData re-run whenever that table
     * changes, even though the SQL is built at runtime.
     */
    @RawQuery(observedEntities = [VolumeCheckedModel::class])
    abstract fun selectCheckedItemOrderNo(query: SupportSQLiteQuery): LiveData<List<Int>>

    fun getCheckedItemList(contentsNo: Int): LiveData<List<Int>> {
        val stringBuilder = StringBuilder().apply {
            append("SELECT volumeOrderNo FROM VolumeCheckedModel WHERE contentsNo=? AND isChecked=1")
        }
        return selectCheckedItemOrderNo(SimpleSQLiteQuery(stringBuilder.toString(), arrayOf(contentsNo)))
    }

    /**
     * Keeps only checked order numbers on the visible side of lastVolumeOrderNo. Example: FIRST
     * order with lastVolumeOrderNo 10 keeps 1 to 10, and any other order keeps 10 and above.
     */
    fun getCheckedItemOrderNo(
        contentsNo: Int,
        volumeOrder: VolumeOrder,
        lastVolumeOrderNo: Int
    ): LiveData<List<Int>> {
        val stringBuilder = StringBuilder().apply {
            append("SELECT volumeOrderNo FROM VolumeCheckedModel WHERE contentsNo=? AND isChecked=1")
            if (volumeOrder == VolumeOrder.FIRST) {
                append(" AND volumeOrderNo <= ?")
            } else {
                append(" AND volumeOrderNo >= ?")
            }
        }
        return selectCheckedItemOrderNo(
            SimpleSQLiteQuery(
                stringBuilder.toString(),
                arrayOf(
                    contentsNo,
                    lastVolumeOrderNo
                )
            )
        )
    }

    @RawQuery(observedEntities = [VolumeCheckedModel::class])
    abstract fun selectCheckedItemCount(query: SupportSQLiteQuery): LiveData<Int>

    /**
     * count of a column skips NULL values, so checked rows with a NULL volumeOrderNo are not
     * counted.
     */
    fun getCheckedItemCount(contentsNo: Int): LiveData<Int> {
        val stringBuilder = StringBuilder().apply {
            append("SELECT count(volumeOrderNo) FROM VolumeCheckedModel WHERE contentsNo=? AND isChecked=1")
        }
        return selectCheckedItemCount(SimpleSQLiteQuery(stringBuilder.toString(), arrayOf(contentsNo)))
    }

    /**
     * Both count queries observe VolumeModel, so the LiveData form re-runs when volume rows
     * change.
     */
    @RawQuery(observedEntities = [VolumeModelVO::class])
    abstract fun selectCountObservable(query: SupportSQLiteQuery): LiveData<Int>

    @RawQuery(observedEntities = [VolumeModelVO::class])
    abstract fun selectCount(query: SupportSQLiteQuery): Int

    /**
     * Counts volumes of the content up to the bound in the chosen direction, with only contentsNo,
     * expiredRight and volumeOrderNo in the filter. Example: volumes 1 to 8, FIRST order and
     * lastVolumeOrderNo 5 give 5, and any other order gives 4 (volumes 5 to 8).
     */
    fun getVolumeCountByOrderNo(
        contentsNo: Int,
        volumeOrder: VolumeOrder,
        includeExpired: Boolean,
        lastVolumeOrderNo: Int
    ): Int {
        val stringBuilder = StringBuilder().apply {
            append("SELECT COUNT(*) FROM VolumeModel WHERE contentsNo=?")
            if (!includeExpired) {
                append("AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL)")
            }
            if (volumeOrder == VolumeOrder.FIRST) {
                append(" AND volumeOrderNo <= ?")
            } else {
                append(" AND volumeOrderNo >= ?")
            }
        }
        return selectCount(
            SimpleSQLiteQuery(
                stringBuilder.toString(),
                arrayOf(
                    contentsNo,
                    lastVolumeOrderNo
                )
            )
        )
    }

    /**
     * Builds the same SQL as getVolumeCountByOrderNo but returns LiveData, so the count updates as
     * volume rows are inserted or cleared.
     */
    fun getVolumeCountByOrderNoObservable(
        contentsNo: Int,
        volumeOrder: VolumeOrder,
        includeExpired: Boolean,
        lastVolumeOrderNo: Int
    ): LiveData<Int> {
        val stringBuilder = StringBuilder().apply {
            append("SELECT COUNT(*) FROM VolumeModel WHERE contentsNo=?")
            if (!includeExpired) {
                append("AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL)")
            }
            if (volumeOrder == VolumeOrder.FIRST) {
                append(" AND volumeOrderNo <= ?")
            } else {
                append(" AND volumeOrderNo >= ?")
            }
        }
        return selectCountObservable(
            SimpleSQLiteQuery(
                stringBuilder.toString(),
                arrayOf(
                    contentsNo,
                    lastVolumeOrderNo
                )
            )
        )
    }

    companion object
}
