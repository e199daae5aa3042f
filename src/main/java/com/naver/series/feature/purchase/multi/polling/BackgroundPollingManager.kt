/*
 * Polls the logged-in user's stored multi-purchase records in the background. It loads the records
 * from MultiPurchaseCheckoutDao on an IO thread and passes each one to CheckoutProcess, together
 * with a completion callback and a network-failure callback. On completion it posts a notification
 * and forwards the response's Braze and AppsFlyer events. On network failure it writes the record
 * back to the DAO. stopPolling disposes the shared CheckoutProcess.
 */
package com.naver.series.feature.purchase.multi.polling

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.naver.series.common.ui.extension.sendBrazePurchaseEventResponses
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity
import com.naver.series.data.model.network.my.AsyncMultiPurchaseResponse
import com.naver.series.feature.purchase.multi.R
import com.naver.series.login.SeriesLoginManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * 멀티 결제 데이터의 백그라운드 폴링을 관리하는 클래스입니다.
 */
class BackgroundPollingManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val process: CheckoutProcess,
    private val seriesLoginManager: SeriesLoginManager,
    private val multiPurchaseCheckoutDao: MultiPurchaseCheckoutDao, // MultiPurchaseCheckoutDao 주입
    private val notificationManagerHelper: NotificationManagerHelper,
) {
    /**
     * 폴링을 시작하는 메서드입니다.
     */
    fun startPolling(isRetryFails: Boolean) {
        if (seriesLoginManager.isLoggedIn()) {
            // A logged-in session with no user id also ends here without polling.
            val userId = seriesLoginManager.getUserId() ?: return

            // DB에서 멀티 결제 정보 가져오기
            Single.fromCallable { pollingPurchases(multiPurchaseCheckoutDao.getMultiPurchaseData(userId), isRetryFails) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    /**
     * 폴링을 중지하는 메서드입니다.
     */
    fun stopPolling() {
        process.dispose()
    }

    private fun pollingPurchases(purchases: List<MultiPurchaseDataEntity>, isFailRetry: Boolean) {
        // In retry mode only records flagged as failed are polled. For example, with three stored
        // records and one flagged, only that one is processed.
        val targetPurchases = if (isFailRetry) {
            // Each flagged record's flag is cleared and the list is saved before polling, so a
            // record is only flagged again if it fails again.
            purchases.filter { it.isPollingFailed }.also {
                it.forEach { entity ->
                    entity.isPollingFailed = false
                }
                multiPurchaseCheckoutDao.insertMultiPurcahseDataList(it)
            }
        } else {
            purchases
        }

        // Every target record goes through the same callbacks, one processPurchase call per
        // record.
        targetPurchases.forEach {
            process.processPurchase(
                it,
                false,
                ::doOnBackgroundPurchaseComplete,
                null,
                ::doOnNetworkFail
            )
        }
    }

    /**
     * 구매 완료 시 실행할 작업을 정의합니다.
     */
    private fun doOnBackgroundPurchaseComplete(
        data: MultiPurchaseDataEntity,
        asyncResponse: AsyncMultiPurchaseResponse?,
    ) {
        // 알림을 표시합니다.
        notificationManagerHelper.showContentNotification(
            context,
            context.resources.getString(R.string.multi_purchase_success),
            data.contentsNo
        )
        // Gathers the non-null Braze lists from every item in the response into one list. A null
        // response or null datas gives null, so nothing is sent.
        val brazeEventResponses = asyncResponse
            ?.datas
            ?.mapNotNull { it.brazeEventList }
            ?.flatten()
        if (brazeEventResponses != null) {
            context.sendBrazePurchaseEventResponses(brazeEventResponses)
        }

        // Only events named af_purchase or use_ticket are logged to AppsFlyer; all other names are
        // dropped.
        asyncResponse?.appsFlyerEventList
            ?.filter { it.eventName == "af_purchase" || it.eventName == "use_ticket" }
            ?.forEach {
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    it.eventName,
                    it.properties
                )
            }
    }

    private fun doOnNetworkFail(
        data: MultiPurchaseDataEntity,
        throwable: Throwable
    ) {
        // Saves the failed record on an IO thread without waiting for the result. The throwable is
        // not used.
        Single.fromCallable { multiPurchaseCheckoutDao.insertMultiPurcahseData(data) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
