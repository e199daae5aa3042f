/*
 * Room row for a multi-purchase record of one user and content, keyed only by hashKey, so two
 * records with the same hash share one primary key; isPollingFailed is the only mutable field and
 * starts false.
 */
package com.naver.series.data.model.database.contentshome

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
        tableName = "MultiPurchaseData",
        primaryKeys = ["hashKey"]
)
data class MultiPurchaseDataEntity(val hashKey : String,
                                   val userId : String,
                                   val startDate : Long,
                                   val contentsNo : Int,
                                   val contentsTitle : String,
                                   var isPollingFailed: Boolean = false)
