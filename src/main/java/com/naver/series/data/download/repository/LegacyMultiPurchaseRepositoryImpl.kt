/*
 * Stores multi-purchase checkout data in the database and marks a checkout's polling as failed by
 * cancel. Saving inserts on the caller's thread and returns the saved entity. The failure update
 * instead runs asynchronously on the RxJava io scheduler.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyMultiPurchaseRepositoryImpl @Inject constructor(
    private val checkoutDao: MultiPurchaseCheckoutDao
) {
    fun saveMultiPurchaseData(
        hashKey: String,
        userId: String,
        contentsNo: Int,
        title: String,
        serverTime: Long
    ): MultiPurchaseDataEntity {
        // The server time is stored as the start date, and the same entity instance that was
        // inserted is returned.
        return MultiPurchaseDataEntity(
            hashKey = hashKey,
            userId = userId,
            startDate = serverTime,
            contentsNo = contentsNo,
            contentsTitle = title
        ).also {
            // The insert runs synchronously before the entity is returned, so callers on the main
            // thread block on the database write.
            checkoutDao.insertMultiPurcahseData(it)
        }
    }

    fun updatePollingFailed(hashKey: String, userId: String) {
        // Fire-and-forget: subscribe has no handlers, so this returns before the update runs, and
        // the caller never learns whether it succeeded or failed.
        Single.fromCallable {
            checkoutDao.updatePollingFailedByCancel(
                hashKey = hashKey,
                userId = userId
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
