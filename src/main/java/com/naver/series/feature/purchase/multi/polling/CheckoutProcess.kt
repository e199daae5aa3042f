/*
 * Polls the server for the result of an asynchronous multi-volume purchase and removes the stored
 * checkout record once the server reports a final state. processPurchase polls the API service
 * every half second, and on a final response it deletes the DAO row and calls back. On COMPLETE it
 * can first renew DRM licenses for the returned volumes on AppScope. checkDuplicatePurchase counts
 * the stored checkouts for the logged-in user and, if any remain, enqueues a
 * BackgroundPollingWorker. Every subscription goes into one CompositeDisposable, so once dispose()
 * has run, any later subscription is disposed as soon as it is added.
 */
package com.naver.series.feature.purchase.multi.polling

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity
import com.naver.series.data.model.network.my.AsyncMultiPurchaseResponse
import com.naver.series.data.model.network.my.PollingTypeResponse
import com.naver.series.domain.download.RenewExistingDrmFileLicenseUseCase
import com.naver.series.login.SeriesLoginManager
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CheckoutProcess @Inject constructor(
    private val multiPurchaseCheckoutDao: MultiPurchaseCheckoutDao,
    private val legacySeriesApiService: LegacySeriesApiService,
    private val loginManager: SeriesLoginManager,
    private val renewExistingDrmFileLicenseUseCase: RenewExistingDrmFileLicenseUseCase
) {
    /**
     * Shared by both operations; disposing it stops every poll and count check that is still
     * running.
     */
    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }

    fun processPurchase(
        data: MultiPurchaseDataEntity,
        renewLicenseOnComplete: Boolean,
        doOnComplete: ((MultiPurchaseDataEntity, AsyncMultiPurchaseResponse) -> Unit)?,
        doOnFail: ((MultiPurchaseDataEntity) -> Unit)?,
        doOnNetworkFail: ((MultiPurchaseDataEntity, Throwable) -> Unit)?
    ) {
        // interval emits first after 500 ms, then every 500 ms. takeUntil passes the first
        // non-START item downstream and then completes. For example, START, START, COMPLETE gives
        // three responses and ends the stream after the third.
        disposables.add(
            Flowable.interval(500L, TimeUnit.MILLISECONDS)
                .flatMapMaybe { legacySeriesApiService.checkAsyncMultiPurchase(data.hashKey) }
                // Keep polling until the server reports something other than START
                .takeUntil { it.syncResponseType != PollingTypeResponse.START }
                .doOnError { e ->
                    data.isPollingFailed = true
                    // An error ends the stream, and subscribe's error handler is empty, so the
                    // failed flag and this callback are the only record of it.
                    doOnNetworkFail?.invoke(data, e)
                    Timber.tag("MULTI_PURCHASE_POLLING").e(e)
                }
                .subscribeOn(Schedulers.computation())
                .subscribe({ response ->
                    when (response?.syncResponseType) {
                        // START items still reach the subscriber because takeUntil lets them pass.
                        PollingTypeResponse.START -> {
                            // still in progress; wait for the next poll
                        }
                        PollingTypeResponse.COMPLETE -> {
                            // Runs on the scheduler thread that delivered the response, not on the
                            // main thread.
                            multiPurchaseCheckoutDao.deleteCompletedPurchase(data.hashKey, data.userId)
                            if (renewLicenseOnComplete) {
                                // In this branch doOnComplete waits until renewal has finished or
                                // failed, and then runs inside the coroutine.
                                AppScope.launch {
                                    try {
                                        renewLicense(data.contentsNo, response)
                                    } catch (e: CancellationException) {
                                        // Rethrown so that cancelling the coroutine is not logged
                                        // as a renewal failure; on the JVM, kotlinx's
                                        // CancellationException is this same class.
                                        throw e
                                    } catch (e: Exception) {
                                        Timber.tag("MULTI_PURCHASE_POLLING")
                                            .w(e, "구매 후 라이선스 재발급 중 예외. contentsNo : ${data.contentsNo}")
                                    }
                                    // Still reached when renewal threw any other exception, so a
                                    // completed purchase is always reported.
                                    doOnComplete?.invoke(data, response)
                                }
                            } else {
                                doOnComplete?.invoke(data, response)
                            }
                        }
                        PollingTypeResponse.ERROR -> {
                            multiPurchaseCheckoutDao.deleteCompletedPurchase(data.hashKey, data.userId)
                            doOnFail?.invoke(data)
                        }
                        // INVALID drops the stored record without calling any callback.
                        PollingTypeResponse.INVALID -> {
                            multiPurchaseCheckoutDao.deleteCompletedPurchase(data.hashKey, data.userId)
                        }
                        else -> {
                            // Covers a null response and any other response type; nothing is
                            // deleted here.
                            Timber.tag("MULTI_PURCHASE_POLLING").e("unexpected polling response $response")
                        }
                    }
                }, { })
        )
    }

    fun checkDuplicatePurchase(
        context: Context,
        onDuplicatePurchase: () -> Unit,
        onPurchase: () -> Unit
    ) {
        disposables.add(
            Single.fromCallable {
                // Requires a logged-in user, because the user id is force-unwrapped.
                val multiPurchaseDataCount = multiPurchaseCheckoutDao.getMultiPurchaseDataCount(loginManager.getUserId()!!)
                if (multiPurchaseDataCount > 0) {
                    // Both callbacks run on the computation thread inside fromCallable; observeOn
                    // only moves the empty result to the main thread.
                    onDuplicatePurchase()
                    scheduleRetryWork(context)
                } else {
                    onPurchase()
                }
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    private fun scheduleRetryWork(context: Context) {
        // The worker receives this single boolean, and the tag groups the enqueued requests for
        // lookup or cancellation by tag.
        val inputData = Data.Builder().putBoolean("KEY_FOR_RETRY_FAIL", true).build()
        val request = OneTimeWorkRequest.Builder(BackgroundPollingWorker::class.java)
            .addTag("BackgroundPollingWorker_RetryFaileds")
            .setInputData(inputData).build()
        WorkManager.getInstance(context).enqueue(request)
    }

    private suspend fun renewLicense(contentsNo: Int, response: AsyncMultiPurchaseResponse) {
        // A null datas list becomes empty, so the function returns before calling the use case.
        val purchasedVolumes = (response.datas?.map {
            RenewExistingDrmFileLicenseUseCase.PurchasedVolume(
                volumeNo = it.volumeNo,
                purchaseSequence = it.purchaseSequence
            )
        }).orEmpty()
        if (purchasedVolumes.isEmpty()) {
            return
        }
        // Exceptions that escape here are caught and logged by the caller in processPurchase.
        renewExistingDrmFileLicenseUseCase.executeSafely(
            RenewExistingDrmFileLicenseUseCase.Parameters(
                contentsNo = contentsNo,
                volumes = purchasedVolumes
            )
        )
    }

    companion object
}
