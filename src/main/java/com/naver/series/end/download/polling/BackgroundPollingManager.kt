/*
 * Resumes polling for the logged-in user's pending multi-purchases that are stored in the local
 * database, handing each record to a shared MultiPurchaseProcess on an IO thread. When a purchase
 * completes, a success notification is posted and the result's event list is forwarded. A network
 * failure writes the record back to the database so that a later run can retry it. With
 * isRetryFails set, only records flagged as failed are polled again, after their flag is cleared
 * and saved. clear() cancels every polling subscription the shared process holds.
 */
package com.naver.series.end.download.polling

import android.content.Context
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.sendBrazePurchaseEventWithEntity
import com.naver.series.my.model.AsyncMultiPurchaseResult
import com.naver.series.notification.NotificationManagerHelper
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.MultiPurchaseData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BackgroundPollingManager(
    val context: Context
) {
    private val purchaseProcess = MultiPurchaseProcess()

    /**
     * The process calls this on a COMPLETE response, after it has already deleted the record from
     * the database.
     */
    internal fun doOnBackgroundPurchaseComplete(data: MultiPurchaseData, result: AsyncMultiPurchaseResult?) {
        val msg = context.resources.getString(R.string.multi_purchase_success)
        NotificationManagerHelper.notifyMultiPurchaseComplete(
            context, msg, data.contentsNo
        )
        // The event step is skipped if the result or its brazeEventList is null.
        result?.brazeEventList?.run { context.sendBrazePurchaseEventWithEntity(this) }
    }

    /**
     * onPollingError sets isPollingFailed to true before calling this, so the stored record
     * carries the flag that retry mode filters on.
     */
    internal fun doOnNetworkFail(data: MultiPurchaseData) {
        Single.fromCallable {
            insertPurchaseData(data)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun insertPurchaseData(data: MultiPurchaseData) {
        SeriesDatabase.getInstance().multiPurchaseDao().insertMultiPurcahseData(data)
    }

    /**
     * Runs on the IO thread started by startPolling. doOnFail is null, so an ERROR response
     * deletes the record without any callback here.
     */
    private fun pollingPurchases(purchases: List<MultiPurchaseData>, isRetryFails: Boolean) {
        // On retry, only previously failed purchases are polled again, with their failed flag reset
        val polls = if (isRetryFails) {
            val failedPurchase = purchases.filter { it.isPollingFailed }.onEach {
                it.isPollingFailed = false
            }
            // The cleared flag is saved before polling starts, so a record that fails again is
            // flagged anew by onPollingError.
            SeriesDatabase.getInstance().multiPurchaseDao().insertMultiPurcahseDataList(failedPurchase)
            failedPurchase
        } else purchases
        for (data in polls)
            purchaseProcess.processPurchase(data, ::doOnBackgroundPurchaseComplete, null, ::doOnNetworkFail)
    }

    private fun loadAndPollPurchases(userId: String, isRetryFails: Boolean) {
        pollingPurchases(SeriesDatabase.getInstance().multiPurchaseDao().getMultiPurchaseData(userId), isRetryFails)
    }

    fun clear() {
        purchaseProcess.clear()
    }

    /**
     * Returns without doing anything if no user is logged in or the user id is null.
     */
    fun startPolling(isRetryFails: Boolean = false) {
        if (!SLoginManager.isLogin()) return
        val userId = SLoginManager.getUserId() ?: return
        Single.fromCallable {
            loadAndPollPurchases(userId, isRetryFails)
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
