/*
 * Drives a video ad detail screen. It loads one ad by the id held in the SavedStateHandle,
 * publishes it through adFlow, and reports loading, dialogs, errors and navigation to the screen
 * as one-shot events on a buffered channel. participate() checks the loaded ad and calls the
 * participate API through RxJava. It then either opens the landing URL or maps the failure to a
 * dialog, an error view or a listener callback. A participation that returns a complete delay time
 * is stored as delayCpc in saved state. processDelayCpc() later posts it back or only reloads, and
 * a separate countdown StateFlow ticks once per second and can be paused and resumed.
 */
package co.vellezo.offerwall.ui.videodetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.AODelayCpcData
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.repo.TrackingRepository
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.MyPageBadgeDotState
import co.vellezo.offerwall.utils.DnsHandler
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class AOVideoDetailViewModel(
    private val adRepository: AdRepository,
    private val trackingRepository: TrackingRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds the latest countdown coroutine; cancelTimer resets it to null, and resumeTimer
     * restarts only when it is null.
     */
    private var timerJob: Job? = null
    /**
     * Set by the first startTimer call and never reset here; read through isTimerStarted.
     */
    private var timerStarted = false

    private val disposables = CompositeDisposable()
    /**
     * A scope on the main dispatcher, separate from viewModelScope, used here only by
     * observeMyPageDot. The SupervisorJob keeps one failing child from cancelling the others, and
     * onCleared cancels the scope.
     */
    private val viewModelJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Read once at construction; with no saved "adId" it falls back to 0, which is then passed to
     * getAd.
     */
    private val adId: Int = savedStateHandle["adId"] ?: 0

    private val adMutableFlow = MutableStateFlow<Ad?>(null)
    val adFlow: StateFlow<Ad?> = adMutableFlow.asStateFlow()

    private val mutableCountdown = MutableStateFlow(0)
    val countdown: StateFlow<Int> = mutableCountdown.asStateFlow()

    /**
     * Generated once per ViewModel instance, so every video_complete event from this instance
     * shares one session id; it is not kept in the SavedStateHandle.
     */
    private val detailViewUuid: String by lazy { UUID.randomUUID().toString() }

    /**
     * Buffered, so events sent while no collector is active are queued; receiveAsFlow hands each
     * event to one collector only, unlike a StateFlow.
     */
    private val eventChannel = Channel<AOVideoDetailEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Launches on viewModelScope so the suspending send can be called from repository and Rx
     * callbacks, which are not coroutines.
     */
    private fun sendEvent(event: AOVideoDetailEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun showLoading() {
        sendEvent(AOVideoDetailEvent.ShowLoading)
    }

    private fun hideLoading() {
        sendEvent(AOVideoDetailEvent.HideLoading)
    }

    private fun showErrorMessage(messageType: AODetailErrorMessage) {
        sendEvent(AOVideoDetailEvent.ShowDialog(messageType.message))
    }

    // Decrements the countdown once per second until it reaches zero.
    private fun startTimer() {
        // Cancels any earlier loop first, so two loops never decrement the same counter.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            if (!timerStarted) {
                timerStarted = true
            }
            // The check runs before each wait, so a countdown of 3 emits 2, 1 and 0 over three
            // seconds and then ends; a cancelled job stops at its next delay.
            while (isActive && mutableCountdown.value > 0) {
                delay(1000)
                mutableCountdown.value -= 1
            }
        }
    }

    /**
     * Kept in the SavedStateHandle so a pending delayed participation survives process recreation.
     */
    private var delayCpc: AODelayCpcData?
        get() = savedStateHandle["delayCpc"]
        set(value) {
            savedStateHandle["delayCpc"] = value
        }

    private var isFirstLoad: Boolean
        get() = savedStateHandle["isFirstLoad"] ?: true
        set(value) {
            savedStateHandle["isFirstLoad"] = value
        }

    /**
     * Sent to the repository with each load. It defaults to the ad list and switches to refresh
     * after a successful load, a 4xx participation error or processDelayCpc.
     */
    var from: String
        get() = savedStateHandle["from"] ?: DetailFrom.AD_LIST.from
        set(value) {
            savedStateHandle["from"] = value
        }

    /**
     * The result arrives through the repository callback. A matching ad is published, an ad with
     * another id only resets the title, and a failure becomes the DNS dialog, a server message
     * dialog or the network error view.
     */
    fun loadAd() {
        showLoading()
        if (isFirstLoad) {
            isFirstLoad = false
        }

        adRepository.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                hideLoading()
                ad?.let {
                    // An ad whose id differs from adId is never published to adFlow.
                    if (it.id == adId) {
                        sendEvent(AOVideoDetailEvent.HideNetworkErrorView)
                        adMutableFlow.value = it
                    } else {
                        sendEvent(AOVideoDetailEvent.HideNetworkErrorView)
                        sendEvent(AOVideoDetailEvent.ChangeActionBarTitle(VellezoInternal.config.title))
                    }

                    // Only reached when an ad came back, so every later load of this screen is
                    // reported as a refresh.
                    if (from != DetailFrom.REFRESH.from) {
                        from = DetailFrom.REFRESH.from
                    }
                }
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                hideLoading()
                // The DNS case returns early, so the listener's onException is not called for it.
                if (DnsHandler.isUnresolvableHostError(throwable)) {
                    sendEvent(AOVideoDetailEvent.DnsErrorDialog)
                    return
                } else {
                    if (throwable is HttpException) {
                        val body = throwable.response()
                        val gson = GsonBuilder().create()
                        // If the error body is absent, fromJson yields null and reading its
                        // message throws, so this falls to the network error view just as an
                        // unparseable body does.
                        try {
                            val errorString = body?.errorBody()?.string()
                            val error = gson.fromJson(errorString, VellezoError::class.java)
                            sendEvent(AOVideoDetailEvent.ShowDialog(error.message))
                        } catch (e: Exception) {
                            sendEvent(AOVideoDetailEvent.ShowNetworkErrorView)
                        }
                    } else {
                        sendEvent(AOVideoDetailEvent.ShowNetworkErrorView)
                    }
                }

                VellezoInternal.offerwallListener?.onException(throwable)
            }
        })
    }

    /**
     * Each badge count from MyPageBadgeDotState becomes an UpdateToolTip event; calling this more
     * than once starts more collectors and so sends duplicate events.
     */
    fun observeMyPageDot() {
        coroutineScope.launch {
            MyPageBadgeDotState.state.collect { count ->
                sendEvent(AOVideoDetailEvent.UpdateToolTip(count))
            }
        }
    }

    /**
     * Checks run in order: time cap, already completed, then an installed app for cost-per-install
     * ads; the API is called only when none apply. With no loaded ad, error 304 goes to the
     * listener and nothing is shown.
     */
    fun participate() {
        val ad = adFlow.value ?: run {
            VellezoInternal.offerwallListener?.onError(VellezoError(304, "해당 광고를 찾을 수 없습니다."))
            return
        }

        when {
            ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP -> {
                showErrorMessage(AODetailErrorMessage.EXCEED_TIME_CAP)
            }
            ad.isCompleted -> {
                VellezoInternal.offerwallListener?.onError(VellezoError(309, "이미 참여한 이벤트 입니다."))
                showErrorMessage(AODetailErrorMessage.ALREADY_DONE)
            }
            ad.isCostPerInstall && VellezoInternal.isPackageInstalled(ad.packageName!!) -> {
                VellezoInternal.offerwallListener?.onError(VellezoError(310, "앱이 이미 설치되어 있습니다."))
                showErrorMessage(AODetailErrorMessage.ALREADY_INSTALLED)
            }
            else -> {
                showLoading()

                val observable = LogicApi.participate(adId)
                val disposable = observable.subscribe({ response ->
                    hideLoading()
                    val packageName = ad.packageName
                    if (ad.isCostPerInstall && packageName != null) {
                        sendEvent(AOVideoDetailEvent.PackageInstall(ad.id, packageName, response.clickKey))
                    }

                    // The delay is capped at 60 seconds: a completeDelayTime of 90 is stored as
                    // 60, and 30 stays 30.
                    response.completeDelayTime?.let { time ->
                        delayCpc = AODelayCpcData(response.clickKey, min(60, time.toInt()))
                    }

                    val url = UriHandler.fillUrl(response.landingUrl)
                    if (url.startsWith("market://") && !VellezoInternal.isPlayStoreAvailable()) {
                        showErrorMessage(AODetailErrorMessage.NOT_FOUND_PLAYSTORE)
                    } else {
                        VellezoInternal.offerwallListener?.onClosed()
                        // An empty URL still calls onClosed but sends no Landing event.
                        if (url.isNotEmpty()) {
                            sendEvent(AOVideoDetailEvent.Landing(url))
                        }
                    }
                }, { throwable ->
                    hideLoading()
                    if (DnsHandler.isUnresolvableHostError(throwable)) {
                        sendEvent(AOVideoDetailEvent.DnsErrorDialog)
                    } else if (throwable is HttpException && throwable.code() / 100 == 4) {
                        var error = VellezoError()
                        val responseBody = throwable.response()
                        val gson = GsonBuilder().create()
                        try {
                            val errorString = responseBody?.errorBody()?.string()
                            // A parsed error first triggers a refresh reload. If it carries a
                            // dialog, that dialog replaces the usual message and listener error.
                            // With no body, the default VellezoError is reported and nothing is
                            // reloaded.
                            if (errorString != null) {
                                val jsonError: VellezoError = gson.fromJson(errorString, VellezoError::class.java)
                                error = jsonError
                                from = DetailFrom.REFRESH.from
                                loadAd()

                                if (error.dialog != null) {
                                    sendEvent(AOVideoDetailEvent.ShowAdSettingDialog(error.dialog!!))
                                    return@subscribe
                                }
                            }
                        } catch (e: IOException) {
                            // ignore
                        }

                        // Reached after a read failure, with no body, or with a parsed error that
                        // has no dialog.
                        sendEvent(AOVideoDetailEvent.ShowDialog(error.message))
                        VellezoInternal.offerwallListener?.onError(VellezoError(error.code, error.message))
                    } else {
                        VellezoInternal.offerwallListener?.onException(throwable)
                        sendEvent(AOVideoDetailEvent.ShowNetworkErrorView)
                    }
                })
                disposables.add(disposable)
            }
        }
    }

    /**
     * Leaves the current countdown value in place so resumeTimer can continue from it.
     */
    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun resumeTimer() {
        // Does nothing when the count is already 0 or a loop handle is still held.
        if (mutableCountdown.value > 0 && timerJob == null) {
            startTimer()
        }
    }

    fun startCountdown(time: Int) {
        // Non-positive times are ignored and others are clamped to 1..30, so 45 starts at 30 and 5
        // stays 5.
        if (time > 0) {
            mutableCountdown.value = time.coerceIn(1, 30)
            startTimer()
        }
    }

    fun processDelayCpc() {
        // The stored data is cleared before use, so each participation is handled once.
        val delayCpcData = delayCpc ?: return
        delayCpc = null

        val now = System.currentTimeMillis()
        // Compares elapsed whole seconds with the stored delay. With delay 15 and 20 000 ms
        // elapsed, it posts the click key back and reloads in the postback callback; with only 10
        // s elapsed, it just reloads without posting.
        if ((now - delayCpcData.participateTime) / 1000 >= delayCpcData.delayCompletedTime) {
            VellezoInternal.postback(delayCpcData.clickKey) {
                from = DetailFrom.REFRESH.from
                loadAd()
            }
        } else {
            from = DetailFrom.REFRESH.from
            loadAd()
        }
    }

    fun trackVideoComplete(videoPlayTime: Int) {
        // Does nothing until an ad is loaded; attributes are passed as alternating key and value
        // arguments.
        val ad = adFlow.value ?: return
        trackingRepository.trackAttributes(
            "ad_detail",
            "video_complete",
            "video_play_time", videoPlayTime,
            "video_session_id", detailViewUuid,
            "ad_id", ad.id,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the private scope, which viewModelScope does not cover, and clears pending Rx
        // subscriptions so their callbacks stop running.
        coroutineScope.coroutineContext.cancel()
        disposables.clear()
    }

    /**
     * True while a participation is stored and waiting for processDelayCpc.
     */
    val hasDelayCpc: Boolean get() = delayCpc != null

    val isFirstLoad_: Boolean get() = isFirstLoad

    val isTimerStarted: Boolean get() = timerStarted

    companion object
}
