/*
 * Room DAO for cached purchase history. It feeds a paged list ordered by id and keeps an itemAtEnd
 * flag that the adapter uses to choose the row carrying the "more" control. Batch inserts move
 * that flag to the last row of the new batch. Cancellation updates load a row by purchase
 * sequence, apply the caller's changes, and write the row back in one transaction.
 */
package com.naver.series.my.purchase

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.common.room.BaseDao
import com.naver.series.my.purchase.model.PurchaseHistory

@Dao
abstract class PurchaseHistoryDao: BaseDao<PurchaseHistory> {

    /**
     * Clearing the old flag before inserting keeps earlier batches unflagged. An empty list still
     * clears the flag but flags nothing.
     */
    @Transaction
    open fun insertHistoryList(list: List<PurchaseHistory>) {
        updateEndPosition()
        // The entities are changed in memory before insertion, so the caller's objects carry the
        // flag too.
        list.lastOrNull()?.itemAtEnd = true
        insert(*list.toTypedArray())
    }

    @Transaction
    open fun updateToCanceled(purchaseSequence: Long, updateProperties: PurchaseHistory.() -> Unit) {
        // If no row matches, the lambda never runs and nothing is written.
        val purchaseHistory = getPurchaseHistory(purchaseSequence)
        if (purchaseHistory != null) {
            with(purchaseHistory) {
                updateProperties()
                update(this)
            }
        }
    }

    @Query("SELECT * FROM purchaseHistory WHERE purchaseSequence = :purchaseSequence")
    abstract fun getPurchaseHistory(purchaseSequence: Long): PurchaseHistory?

    @Query("SELECT * FROM purchaseHistory ORDER BY id ASC")
    abstract fun getPurchaseHistoryList(): DataSource.Factory<Int, PurchaseHistory>

    @Query("UPDATE purchaseHistory SET itemAtEnd = 0 WHERE itemAtEnd = 1")
    abstract fun updateEndPosition()

    @Query("SELECT COUNT(*) FROM purchaseHistory")
    abstract fun count(): Int

    @Query("DELETE FROM purchaseHistory")
    abstract fun deleteAll()

    @Insert
    abstract override fun insert(vararg obj: PurchaseHistory): Array<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun update(vararg obj: PurchaseHistory)

    @Delete
    abstract override fun delete(vararg obj: PurchaseHistory)
}
