/*
 * Runs a multi-volume purchase checkout and publishes its progress as a CheckoutProcessState flow
 * that starts at Idle. proceedCheckout calls the checkout use case, and a synchronous result goes
 * straight to Success or Failure. An ASYNC result is saved as a pending record on an IO thread and
 * handed to CheckoutProcess, whose callbacks set the final state. pendingEntity and isInkFreebie
 * carry that async checkout from proceedCheckout into processPendingPurchase. resetCheckout, which
 * onCleared also runs, marks a pending record as polling-failed, disposes CheckoutProcess and
 * returns the state to Idle.
 */
package com.naver.series.feature.purchase.multi.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.download.repository.LegacyMultiPurchaseRepositoryImpl
import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity
import com.naver.series.domain.contents.home.CheckoutMultiPurchaseUseCase
import com.naver.series.domain.contents.home.PutMultiPurchaseEventUseCase
import com.naver.series.domain.download.RenewExistingDrmFileLicenseUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.CheckoutProcessType
import com.naver.series.feature.purchase.multi.model.CheckoutProcessState
import com.naver.series.feature.purchase.multi.polling.CheckoutProcess
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MultiPurchaseCheckoutViewModel @Inject constructor(
    private val repository: LegacyMultiPurchaseRepositoryImpl,
    private val serviceClock: ServiceClock,
    private val checkoutUseCase: CheckoutMultiPurchaseUseCase,
    private val brazeEventMapper: BrazeEventMapper,
    private val appsFlyerEventMapper: AppsFlyerEventMapper,
    private val putEventUseCase: PutMultiPurchaseEventUseCase,
    private val renewLicenseUseCase: RenewExistingDrmFileLicenseUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    val checkoutProcess: CheckoutProcess
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Written from the viewModelScope coroutine, from the IO thread that saves the pending record,
     * and from CheckoutProcess callbacks, so any of them may set the latest value.
     */
    private val checkoutStateFlow = MutableStateFlow<CheckoutProcessState>(CheckoutProcessState.Idle)
    val state: StateFlow<CheckoutProcessState> = checkoutStateFlow

    /**
     * Null until an async checkout has been saved. While it is null, processPendingPurchase
     * returns without changing the state.
     */
    private var pendingEntity: MultiPurchaseDataEntity? = null

    /**
     * Volatile because proceedCheckout writes it on the caller's thread, while
     * createPendingPurchase reads it on an IO thread through processPendingPurchase.
     */
    @Volatile
    private var isInkFreebie: Boolean = false

    /**
     * Started eagerly so that startAsyncCheckout can read loginState.value synchronously. The
     * value stays null until the first emission, which counts as not logged in.
     */
    private val loginState = listenLoginStateUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun resetCheckout() {
        // Only a record with a non-empty hashKey and userId is marked failed. The update runs on
        // an IO thread without being awaited, so the state returns to Idle before it finishes.
        pendingEntity
            ?.takeIf { it.hashKey.isNotEmpty() && it.userId.isNotEmpty() }
            ?.let {
                Single.fromCallable { repository.updatePollingFailed(it.hashKey, it.userId) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
        checkoutProcess.dispose()
        checkoutStateFlow.value = CheckoutProcessState.Idle
    }

    fun proceedCheckout(
        contentsNo: Int,
        volumes: List<Int>,
        multiPurchaseVerifyToken: Int,
        isBuy: Boolean,
        contentsTitle: String,
        type: MultiPurchaseType
    ) {
        // Kept in a field because the async path reads it later as renewLicenseOnComplete.
        isInkFreebie = (type == MultiPurchaseType.FOR_FREE)

        viewModelScope.launch {
            checkoutStateFlow.value = CheckoutProcessState.InProgress
            val result = checkoutUseCase.executeSafely(
                CheckoutMultiPurchaseUseCase.Parameters(
                    contentsNo,
                    volumes,
                    isBuy,
                    multiPurchaseVerifyToken,
                    type == MultiPurchaseType.FOR_FREE
                )
            )
            val entity = result.dataOrNull()
            // If there is neither an entity nor an exception, no branch sets a state, so the state
            // stays InProgress.
            if (entity == null) {
                result.exceptionOrNull()?.let {
                    checkoutStateFlow.value = CheckoutProcessState.Failure(CheckoutProcessType.SYNC, it)
                }
            } else if (entity.processType == CheckoutProcessType.ASYNC) {
                // Only the hash key is passed on. The state stays InProgress until CheckoutProcess
                // calls back.
                startAsyncCheckout(entity.hashKey, contentsNo, contentsTitle)
            } else {
                // A FOR_FREE sync checkout renews the licenses of the requested volumes before
                // Success is published. For example, volumes [3, 4] become two PurchasedVolume
                // entries, each with a null second value.
                if (isInkFreebie) {
                    withContext(NonCancellable) {
                        // 화면이 닫혀도 라이선스 갱신은 끝까지 수행
                        val purchasedVolumes = volumes.map {
                            RenewExistingDrmFileLicenseUseCase.PurchasedVolume(it, null)
                        }
                        renewLicenseUseCase.executeSafely(
                            RenewExistingDrmFileLicenseUseCase.Parameters(contentsNo, purchasedVolumes)
                        )
                    }
                }
                // Joins the per-detail Braze lists and skips details without one. For example, [a,
                // b], null and [c] give [a, b, c], and a null detailList gives null. These events
                // are not passed through brazeEventMapper.
                val brazeList = entity.detailList
                    ?.mapNotNull { it.brazeEventList }
                    ?.flatten()
                checkoutStateFlow.value = CheckoutProcessState.Success(
                    brazeList,
                    entity.appsFlyerEventList,
                    CheckoutProcessType.SYNC
                )
            }
        }
    }

    fun sendEvent(event: MultiPurchaseEvent) {
        putEventUseCase.invoke(event)
    }

    private fun startAsyncCheckout(hashKey: String?, contentsNo: Int, contentsTitle: String) {
        // The empty fallback for userId is only used after the login check below passes.
        val userId = loginState.value?.userId ?: ""
        // Fails if there is no hash key, or if the login state is not logged in or not yet known.
        if (hashKey == null || loginState.value?.loggedIn != true) {
            checkoutStateFlow.value = CheckoutProcessState.Failure(CheckoutProcessType.ASYNC)
            return
        }

        // The result of the Single is discarded. Because of this, createPendingPurchase and
        // processPendingPurchase run on the IO thread.
        Single.fromCallable {
            createPendingPurchase(hashKey, userId, contentsNo, contentsTitle)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun createPendingPurchase(
        hashKey: String,
        userId: String,
        contentsNo: Int,
        contentsTitle: String
    ) {
        // Replaces any earlier pending record, stamped with the service clock's current time.
        pendingEntity = repository.saveMultiPurchaseData(
            hashKey,
            userId,
            contentsNo,
            contentsTitle,
            serviceClock.getCurrentTimeMillis()
        )
        processPendingPurchase()
    }

    fun processPendingPurchase() {
        // Returns immediately when no record has been saved.
        val entity = pendingEntity ?: return
        checkoutStateFlow.value = CheckoutProcessState.InProgress
        checkoutProcess.processPurchase(
            data = entity,
            renewLicenseOnComplete = isInkFreebie,
            doOnComplete = { _, result ->
                val brazeEvents = result?.datas?.mapNotNull { data ->
                    data.brazeEventList?.map {
                        brazeEventMapper.map(BrazeEventMapper.Source.API(it))
                    }
                }?.flatten()
                val appsFlyerEvents = result?.appsFlyerEventList?.map { appsFlyerEventMapper.map(it) }
                checkoutStateFlow.value = CheckoutProcessState.Success(
                    brazeEvents,
                    appsFlyerEvents,
                    CheckoutProcessType.ASYNC
                )
            },
            doOnFail = {
                checkoutStateFlow.value = CheckoutProcessState.Failure(CheckoutProcessType.ASYNC)
            },
            doOnNetworkFail = { _, error ->
                checkoutStateFlow.value = CheckoutProcessState.Failure(CheckoutProcessType.ASYNC, error)
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // When the ViewModel is destroyed, an unfinished async record is marked failed and
        // CheckoutProcess is disposed.
        resetCheckout()
    }
}
