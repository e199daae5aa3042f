package com.naver.series.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.livedata.SingleLiveEvent
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.repository.alarm.PushSettingRepository
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.my.setting.alarm.SettingAlarmViewModel
import com.naver.series.recommend.model.EventPushPromotion
import com.naver.series.recommend.model.EventPushPromotionResult
import com.naver.series.recommend.model.EventPushPromotionState
import com.naver.series.recommend.model.FrontPopup
import com.naver.series.recommend.model.HomePromotion
import com.naver.series.recommend.model.RecommendHomeDialogType
import com.naver.series.repository.remote.SeriesApiRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.reactivestreams.Publisher

import retrofit2.Response

import timber.log.Timber

/**
 * Loads the front popups and the event-push promotion once, when the view model is created, and
 * publishes them together as one HomePromotion; it also sends the user's push-promotion choices
 * and reports each outcome through eventPushPromotionResult.
 */
@HiltViewModel
class HomePromotionViewModel @Inject constructor(
    private val pushSettingRepository: PushSettingRepository,
    private val appPreferences: SeriesPreference
) : ViewModel() {

    /**
     * Set on the main thread, and only after both the popup list and the promotion have emitted.
     */
    val homePromotion = MutableLiveData<HomePromotion>()
    /**
     * Fired by participatePushPromotion and requestAllowPushApi, only when their server call
     * yields a result.
     */
    val eventPushPromotionResult = SingleLiveEvent<EventPushPromotionResult>()

    /**
     * Holds the init subscription so that onCleared can stop it when the view model ends.
     */
    val disposable = CompositeDisposable()

    var lastVisibleDialog: RecommendHomeDialogType? = null
    var isDialogSequenceComplete: Boolean? = null

    init {
        val frontPopups = SeriesApiRepository.service
            .getFrontPopupBanners()
            .subscribeOn(Schedulers.io())

        // With no stored token this is empty, and loadEventPushPromotion then skips the network
        // request.
        val pushToken = SeriesPreference.pushToken.orEmpty()
        val eventPushPromotion = Flowable.just(pushToken)
            .flatMap { loadEventPushPromotion(it) }

        // zip pairs the first emission of each source; if either source errors, the error is only
        // logged and homePromotion is never set.
        val homePromotion = Flowable.zip(frontPopups, eventPushPromotion,
            BiFunction<List<FrontPopup>, EventPushPromotion, HomePromotion> { frontPopups, eventPush ->
                HomePromotion().apply {
                    // Keeps only popups whose target type is known, so three popups with one
                    // UNDEFINED type leave two.
                    frontPopup = frontPopups.filter { TargetType.getType(it.targetType) != TargetType.UNDEFINED }
                    this.eventPushPromotion = eventPush
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(homePromotion.subscribe(
            { result -> this.homePromotion.value = result },
            { error -> Timber.e(error) }
        ))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun participatePushPromotion() {
        viewModelScope.launch {
            // Writing the same threshold that loadEventPushPromotion compares against means the
            // promotion is not requested again on later launches.
            appPreferences.pushPromotionDisplayAppVer = 3350400
            val pushToken = appPreferences.pushToken.orEmpty()
            // Without stored push info nothing is sent and no result is emitted.
            val pushInfo = pushSettingRepository.getPushInfo(pushToken) ?: return@launch

            // execute() blocks, so the call runs on the IO dispatcher; any failure is logged and
            // turns into null, which emits nothing.
            val promotionResult = withContext(Dispatchers.IO) {
                try {
                    val deviceId = appPreferences.deviceId
                    val requestBody = SettingAlarmViewModel.createBody(deviceId, pushToken, pushInfo.toPushSettings(), null)
                    val response = SeriesApiRepository.service
                        .participatePushPromotion(requestBody).execute()
                    getApiResultOrThrow(response)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }

            // The event-push flag is saved to preferences before observers get the result.
            promotionResult?.let { result ->
                SeriesPreference.isEventPush = result.pushConfig.isEventPush
                eventPushPromotionResult.setValue(result)
            }
        }
    }

    fun requestAllowPushApi(allowEventPush: Boolean, isEventPushAtNight: Boolean? = null) {
        // Set before the coroutine starts, so the promotion is marked as handled even if the
        // update below fails.
        appPreferences.pushPromotionDisplayAppVer = 3350400
        viewModelScope.launch {
            val pushToken = appPreferences.pushToken.orEmpty()
            // This call sits outside the try, so only failures from the update below are caught
            // and logged.
            val pushInfo = pushSettingRepository.getPushInfo(pushToken)
            try {
                if (pushInfo != null) {
                    // Copies every current setting except the two event-push flags; night push can
                    // only be on when event push is allowed.
                    val newPushInfo = PushSettings(
                        pushInfo.isConcernPush,
                        pushInfo.isConcernEventPush,
                        allowEventPush,
                        allowEventPush && (isEventPushAtNight ?: pushInfo.isEventPushAtNight),
                        pushInfo.isEventFreePassExtinction,
                        pushInfo.isDailyFreePush,
                        pushInfo.isAutoPassPush,
                        pushInfo.isHourlyFreePush
                    )
                    val updatedPushInfo = pushSettingRepository.updatePushSettings(newPushInfo)
                    updatedPushInfo?.let {
                        // Emitted only when the repository returns updated settings.
                        eventPushPromotionResult.setValue(EventPushPromotionResult(false, it))
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * Returns a publisher that emits a single promotion value, used as the second source of
         * the zip in init.
         */
        private fun loadEventPushPromotion(pushToken: String): Publisher<EventPushPromotion> {
            // Only ask for the promotion until it has been marked as displayed
            return if (pushToken.isNotEmpty() && SeriesPreference.pushPromotionDisplayAppVer < 3350400) {
                val eventPushPromotion = SeriesApiRepository.service.getEventPushPromotion(
                    SeriesPreference.deviceId,
                    pushToken
                )
                    .map { response ->
                        toEventPushPromotion(response)
                    }
                    .subscribeOn(Schedulers.io())
                eventPushPromotion
            } else {
                Flowable.just(EventPushPromotion(EventPushPromotionState.INVALID, 0))
            }
        }

        private fun toEventPushPromotion(response: Response<EventPushPromotion>): EventPushPromotion {
            // A non-successful HTTP response becomes EVENT_CLOSE with 0 instead of an error, so
            // the zip still emits.
            return if (!response.isSuccessful) EventPushPromotion(EventPushPromotionState.EVENT_CLOSE, 0) else response.body()!!
        }
    }
}
