/*
 * Runs a multi-volume purchase screen. It merges the contents number, hash key, user flag, stored
 * purchase info and filter type into one repository request, and derives a verify token and an
 * error stream from that request. requestMultiPurchase sends the purchase with the current token.
 * A direct answer becomes PURCHASE_SUCCESS, while an "ASYNC" answer creates an async purchase on
 * the IO scheduler and hands it to the polling manager, whose callbacks set the async states.
 * Screen state leaves through purchaseResult, and request and purchase errors both end up in
 * errorResult. releaseResources reports the pending async purchase, detaches sources, clears
 * subscriptions and cancels polling.
 */
package com.naver.series.end.download.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.end.download.polling.PollingManager
import com.naver.series.end.model.MultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseValidateModel
import com.naver.series.extension.applyDefaults
import com.naver.series.extension.applyProgress
import com.naver.series.extension.networkRetry
import com.naver.series.my.model.AsyncMultiPurchaseResult
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.MultiPurchaseData
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import com.naver.series.domain.member.ListenLoginStateUseCase
import logging.EventLogger
import logging.LogEvent
import mediator.PurchaseStateMerger
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.end.download.viewmodel.FilterType
import com.naver.series.end.download.repository.MultiPurchaseRepository
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase

class MultiPurchaseViewModel @Inject constructor(
    private val multiPurchaseRepository: MultiPurchaseRepository,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel(), LifecycleObserver {
    /**
     * Last async purchase created by requestPurchase; releaseResources reads it to report the
     * result.
     */
    private var _purchaseData: MultiPurchaseData? = null

    val purchaseResult = MutableLiveData<MultiPurchaseResult>()

    private val _asyncPurchaseData = MutableLiveData<MultiPurchaseData>()

    val purchaseSuccessData: MutableLiveData<MultiPurchaseData>
        get() = _asyncPurchaseData

    val errorResult = MediatorLiveData<Throwable>()

    private var disposables = CompositeDisposable()

    val pollingManager = PollingManager()

    val purchaseCount = MutableLiveData<Int>()
    /**
     * Each new purchaseCount re-queries the purchase DAO by that id; a null count throws at the
     * non-null assertion.
     */
    val purchaseInfo = purchaseCount.switchMap {
        SeriesDatabase.getInstance().purchaseDao().findByIdLiveData(it!!)
    }

    val purchaseSuccess = MutableLiveData<MultiPurchaseModel>()
    val asyncResult = MutableLiveData<AsyncMultiPurchaseResult>()

    // 작품 번호
    val contentsNo = MutableLiveData<Int>()
    val hashKey = MutableLiveData<String>()
    val userId = MutableLiveData<Boolean>()
    val filterType = MutableLiveData<FilterType>()
    /**
     * Eager sharing starts collecting at once, so requestPurchase can read the current login state
     * synchronously; the value stays null until the first emission, and then the purchase fails.
     */
    private val loginState = listenLoginStateUseCase.execute(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // 구매 조건 LiveData 들을 하나로 묶음
    private val mediator = PurchaseStateMerger.combine(contentsNo, hashKey, userId, purchaseInfo, filterType)
    /**
     * Every mediator emission rebuilds the request from the current values, with defaults for
     * unset ones: with nothing set it gets contents 0, hash key "LEND", user flag false and
     * SERVICE_NONRIGHT_COST.
     */
    private val purchaseRequest = mediator.map {
        val contentsNoValue = contentsNo.value ?: 0
        val purchaseInfoValue = purchaseInfo.value
        val hashKeyValue = hashKey.value ?: "LEND"
        val userIdValue = userId.value ?: false
        val filterTypeValue = filterType.value ?: FilterType.SERVICE_NONRIGHT_COST
        multiPurchaseRepository.buildRequest(contentsNoValue, purchaseInfoValue, hashKeyValue, userIdValue, filterTypeValue)
    }

    /**
     * Both streams follow only the latest built request; switchMap drops the previous one's
     * sources.
     */
    val verifyToken = purchaseRequest.switchMap { it.first() }
    val purchaseError = purchaseRequest.switchMap { it.second }

    val session = SeriesPreferences.sessionLiveData()

    init {
        // Only non-null errors are forwarded, posted so the emission is delivered on the main
        // thread.
        errorResult.addSource(purchaseError) {
            if (it != null && it.error != null) {
                errorResult.postValue(it.error!!)
            }
        }
    }

    fun disableMobileDataAlert() {
        updateMobileDataAlertSettingUseCase.execute(false)
    }

    fun releaseResources() {
        // The result is sent only when both hash key and user id are non-empty, as a
        // fire-and-forget call on the IO scheduler.
        _purchaseData?.let {
            if (it.hashKey.isNotEmpty() && it.userId.isNotEmpty()) {
                Completable.fromCallable {
                    multiPurchaseRepository.sendPurchaseResult(it.hashKey, it.userId)
                }.subscribeOn(Schedulers.io())
                .subscribe()
            }
        }

        removeSources()
        // clear disposes current subscriptions but leaves the container usable for later requests.
        disposables.clear()
        pollingManager.cancel()
    }

    private fun removeSources() {
        mediator.removeSource(contentsNo)
        mediator.removeSource(hashKey)
        mediator.removeSource(userId)
        mediator.removeSource(purchaseInfo)
    }

    private fun requestPurchase(hashKey: String?, requestCount: Int, contentsTitle: String) {
        val userId = loginState.value?.id ?: ""

        // A missing hash key or a login state that is not logged in (including still null) ends at
        // PURCHASE_FAIL without any network call.
        if (hashKey == null || loginState.value?.isLoggedIn != true) {
            purchaseResult.value = MultiPurchaseResult(MultiPurchaseState.PURCHASE_FAIL)
            return
        }

        // The async purchase is created on the IO scheduler, and startAsyncPurchase is then called
        // from that same callable.
        Completable.fromCallable {
            val purchaseData = multiPurchaseRepository.createAsyncPurchase(
                hashKey,
                userId,
                requestCount,
                contentsTitle
            )

            _purchaseData = purchaseData
            startAsyncPurchase(purchaseData)
        }.subscribeOn(Schedulers.io())
        .subscribe()
    }

    /**
     * Null data is ignored; otherwise the data and ASYNC_PURCHASE are published before polling
     * starts, and polling then reports through one of three callbacks: success, failure or network
     * failure.
     */
    fun startAsyncPurchase(data: MultiPurchaseData?) {
        if (data == null) {
            return
        }
        _asyncPurchaseData.value = data
        purchaseResult.value = MultiPurchaseResult(MultiPurchaseState.ASYNC_PURCHASE)

        pollingManager.run {
            poll(
                data,
                { _, response ->
                    purchaseResult.value = MultiPurchaseResult(
                            MultiPurchaseState.ASYNC_SUCCESS,
                        response?.datas?.mapNotNull { dataResponse ->
                            dataResponse.brazeEventList
                        }?.flatten(),
                        appsFlyerEventList = response?.appsFlyerEventList
                    )

                    // The raw polling response is exposed separately from the summarized state.
                    asyncResult.value = response
                },
                {
                    purchaseResult.value = MultiPurchaseResult(MultiPurchaseState.ASYNC_FAIL)
                },
                {
                    purchaseResult.value = MultiPurchaseResult(MultiPurchaseState.ASYNC_NETWORK_FAIL)
                }
            )
        }
    }

    fun requestMultiPurchase(
        contentsNo: Int,
        volumes: List<PurchaseData>?,
        useType: String,
        isUseFreeLendTicket: Boolean,
        contentsTitle: String,
        filterType: FilterType?
    ) {
        // PURCHASE_START is set synchronously, before any network work begins.
        purchaseResult.value = MultiPurchaseResult(MultiPurchaseState.PURCHASE_START)

        // The token comes from the latest verify result and is 0 when none has arrived yet.
        val purchaseToken = (verifyToken.value as MultiPurchaseValidateModel?)?.multiPurchaseVerifyToken ?: 0

        // The last argument is true only for SERVICE_NONRIGHT_FREE, and a null filter counts as
        // false; errors reach errorResult through doOnError.
        disposables.add(
            multiPurchaseRepository.fetchMultiPurchase(contentsNo, volumes, useType, purchaseToken, isUseFreeLendTicket, filterType == FilterType.SERVICE_NONRIGHT_FREE)
                .networkRetry()
                .applyProgress()
                .applyDefaults()
                .doOnError { errorResult.value = it }
                .subscribe {
                    // An "ASYNC" response starts the second phase with its hash key; any other
                    // type counts as a completed purchase.
                    if (it?.type == "ASYNC") {
                        requestPurchase(it.hashKey, contentsNo, contentsTitle)
                    } else {
                        // Events are flattened the same way as in the async success path.
                        purchaseResult.postValue(
                            MultiPurchaseResult(
                                MultiPurchaseState.PURCHASE_SUCCESS,
                                it.datas?.mapNotNull { dataResponse ->
                                    dataResponse.brazeEventList
                                }?.flatten(),
                                appsFlyerEventList = it.appsFlyerEventList
                            ))
                        purchaseSuccess.postValue(it)
                    }
                }
        )
    }

    fun logConfirmEvent(serviceType: String?, ndsCode: String) {
        // Service types other than NOVEL and COMIC log nothing.
        when (serviceType) {
            "NOVEL" -> {
                EventLogger.log(LogEvent("multibuy_novel_confirm", ndsCode))
            }

            "COMIC" -> {
                EventLogger.log(LogEvent("multibuy_comic_confirm", ndsCode))
            }
        }
    }

    fun saveMobileDataCheck(checked: Boolean) {
        SeriesPreferences.setMobileDataCheck(checked)
    }

    fun stopMediator() {
        // Stops the merged condition source, so later changes to the inputs no longer rebuild the
        // request.
        mediator.stop()
    }

    companion object
}
