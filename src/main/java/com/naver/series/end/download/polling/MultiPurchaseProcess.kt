/*
 * Polls the server for the outcome of large multi-purchase requests, each identified by hashKey,
 * and updates the local pending-purchase table to match. Every processPurchase call starts its own
 * interval poll, and each subscription goes into one CompositeDisposable, so clear() cancels them
 * all at once. Each terminal response type except an unexpected one removes the stored record. An
 * error in the stream instead marks the record failed and passes it to the network-fail callback.
 * validateMultiPurchasing checks whether the user still has stored purchases and, if so, schedules
 * a WorkManager retry of the failed ones instead of running the new purchase.
 */
package com.naver.series.end.download.polling

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.naver.series.auth.SLoginManager
import com.naver.series.my.model.AsyncMultiPurchaseResult
import com.naver.series.my.model.ResponsePollingType
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.MultiPurchaseData
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.Flowable
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MultiPurchaseProcess {
    private val disposables = CompositeDisposable()

    /**
     * Each call enqueues a separate one-time request for the worker with KEY_FOR_RETRY_FAIL set to
     * true. The tag only labels the request.
     */
    private fun enqueueRetryWork(context: Context) {
        val inputData = Data.Builder()
            .putBoolean(BackgroundPollingWorker.KEY_FOR_RETRY_FAIL, true)
            .build()
        val request = OneTimeWorkRequest.Builder(BackgroundPollingWorker::class.java).addTag(
            "BackgroundPollingWorker_RetryFaileds"
        ).setInputData(inputData).build()

        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Every tick sends the same hashKey request. A Maybe that completes empty emits nothing for
     * that tick.
     */
    private fun requestMultiPurchase(data: MultiPurchaseData, it: Long): MaybeSource<AsyncMultiPurchaseResult> {
        return SeriesApiRepository.service.doLargeMultiPurchase(data.hashKey)
    }

    /**
     * Any type other than START, including ERROR and INVALID, ends polling. takeUntil still emits
     * that final item before completing.
     */
    private fun isPollingComplete(it: AsyncMultiPurchaseResult): Boolean {
        return it.syncResponseType != ResponsePollingType.START
    }

    /**
     * The error ends the stream, so no further ticks are requested for this purchase.
     */
    private fun onPollingError(data: MultiPurchaseData, doOnNetworkFail: ((MultiPurchaseData) -> Unit)?, e: Throwable?) {
        data.isPollingFailed = true
        doOnNetworkFail?.invoke(data)
        Timber.tag("MULTI_PURCHASE_POLLING").e(e)
    }

    private fun handlePollingResult(
        data: MultiPurchaseData,
        doOnComplete: ((MultiPurchaseData, AsyncMultiPurchaseResult?) -> Unit)?,
        doOnFail: ((MultiPurchaseData) -> Unit)?,
        it: AsyncMultiPurchaseResult?
    ) {
        // takeUntil passes intermediate START items downstream, so every START tick reaches the
        // no-op branch. A null result falls through to else.
        when (it?.syncResponseType) {
            ResponsePollingType.START -> {}
            ResponsePollingType.COMPLETE -> {
                SeriesDatabase.getInstance().multiPurchaseDao().deleteCompletedPurchase(data.hashKey, data.userId)
                doOnComplete?.invoke(data, it)
            }

            ResponsePollingType.ERROR -> {
                SeriesDatabase.getInstance().multiPurchaseDao().deleteCompletedPurchase(data.hashKey, data.userId)
                doOnFail?.invoke(data)
            }

            ResponsePollingType.INVALID -> {
                SeriesDatabase.getInstance().multiPurchaseDao().deleteCompletedPurchase(data.hashKey, data.userId)
            }

            else -> {
                Timber.tag("MULTI_PURCHASE_POLLING").e("unexpected polling response $it")
            }
        }
    }

    /**
     * The count covers any stored record of the user, not just one matching the purchase being
     * attempted. For example, one leftover record means onDuplicatePurchase runs and retry work is
     * enqueued.
     */
    private fun checkDuplicatePurchase(
        onDuplicatePurchase: () -> Unit,
        process: MultiPurchaseProcess,
        context: Context,
        onPurchase: () -> Unit
    ) {
        // Requires a logged-in user id.
        val userId = SLoginManager.getUserId()!!
        val hasDuplicate = SeriesDatabase.getInstance().multiPurchaseDao().getMultiPurchaseDataCount(userId) > 0
        if (hasDuplicate) {
            onDuplicatePurchase()
            process.enqueueRetryWork(context)
        } else {
            onPurchase()
        }
    }

    fun clear() {
        disposables.clear()
    }

    /**
     * For example, responses START, START, COMPLETE at 500, 1000 and 1500 ms call the result
     * handler three times. Only the last call deletes the record and invokes doOnComplete, and
     * then the subscription completes.
     */
    fun processPurchase(
        data: MultiPurchaseData,
        doOnComplete: ((MultiPurchaseData, AsyncMultiPurchaseResult?) -> Unit)?,
        doOnFail: ((MultiPurchaseData) -> Unit)?,
        doOnNetworkFail: ((MultiPurchaseData) -> Unit)?,
    ) {
        // Poll every 500 ms until the response leaves the START state
        val disposable = Flowable.interval(500L, TimeUnit.MILLISECONDS)
            .flatMapMaybe { requestMultiPurchase(data, it) }
            .takeUntil { isPollingComplete(it) }
            .doOnError { onPollingError(data, doOnNetworkFail, it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ handlePollingResult(data, doOnComplete, doOnFail, it) }, { })

        disposables.add(disposable)
    }

    /**
     * Both callbacks are invoked from the callable on the IO scheduler. observeOn only moves the
     * empty success delivery to the main thread.
     */
    fun validateMultiPurchasing(context: Context, onDuplicatePurchase: () -> Unit, onPurchase: () -> Unit) {
        val disposable = Single.fromCallable {
            checkDuplicatePurchase(onDuplicatePurchase, this, context, onPurchase)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        disposables.add(disposable)
    }
}
