/*
 * Backs a multi-reward ad detail screen. It starts from values in SavedStateHandle, fetches the ad
 * detail when the passed-in ad is missing or incomplete, and exposes the ad, participation result,
 * loading, error, title and badge-dot state as LiveData. It also observes a lifecycle and reloads
 * the ad on every resume after the first, unless the error view is showing. All failures go
 * through handleNetworkError, which picks a DNS event, a message event or the error view. A saved
 * flag limits the detail tracking request to one send, and init keeps collecting the badge-dot
 * state for the whole life of viewModelScope.
 */
package co.vellezo.offerwall.ui.multireward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException
import co.vellezo.g.offerwall.model.entity.AOGParticipate
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.MyPageBadgeDotState
import co.vellezo.offerwall.utils.DnsHandler
import co.vellezo.offerwall.utils.Event
import co.vellezo.offerwall.utils.trackProgress
import kotlinx.coroutines.launch

class DefaultOfwMultiRewardDetailViewModel(
    private val pubAdDetailRepository: PubAdDetailRepository,
    private val participateRepository: ParticipateRepository,
    private val trackingRepository: TrackingRepository,
    private val savedStateHandle: SavedStateHandle,
    vellezoGlobalCore: VellezoGlobalCore = VellezoGlobalCore,
) : ViewModel(), LifecycleEventObserver {

    private val pubAd: AOGPubAd? = savedStateHandle["pubAd"]
    /**
     * Prefers the passed-in ad's id, then a saved "campaignId", and falls back to 0 when neither
     * exists.
     */
    private val campaignId: Long = pubAd?.campaignId ?: savedStateHandle["campaignId"] ?: 0
    private val adId = pubAd?.adId
    /**
     * Seeded from the passed-in ad; loadPubAd fills it only while it is still null, so an initial
     * title is never replaced.
     */
    private val navigationTitleData: MutableLiveData<String?> =
        MutableLiveData(pubAd?.viewAssets?.navigationTitle)

    private val from: String = savedStateHandle["from"] ?: ""
    private val loading = MutableLiveData<Boolean>()

    private val networkErrorMessage = MutableLiveData<Event<String?>>()
    private val dnsError = MutableLiveData<Event<Unit>>()
    private val errorVisible = MutableLiveData<Boolean>()

    private val pubAdLiveData = MutableLiveData<AOGPubAd?>()
    private val participateLiveData = MutableLiveData<AOGParticipate?>()
    /**
     * Holds 0 until the first badge-dot state arrives from the collector started in init.
     */
    private val badgeDotLiveData = MutableLiveData<Int?>(0)
    private val clientId = vellezoGlobalCore.getCurrentTabSlug()

    /**
     * Set by the first ON_RESUME, so that only later resumes trigger a reload.
     */
    private var resumed = false

    fun getBadgeDot(): LiveData<Int?> = badgeDotLiveData

    fun getParticipate(): LiveData<AOGParticipate?> = participateLiveData

    fun getPubAdLive(): LiveData<AOGPubAd?> = pubAdLiveData

    /**
     * The from argument only tags this fetch; tracking still reports the from value read from
     * saved state.
     */
    fun loadPubAd(from: String) {
        viewModelScope.launch {
            pubAdDetailRepository.getPubAdDetail(
                campaignId = campaignId,
                adActionId = adId,
                from = from,
            )
                .onSuccess { pubAd ->
                    hideError()
                    pubAdLiveData.value = pubAd

                    if (navigationTitleData.value == null) {
                        navigationTitleData.value = pubAd.viewAssets.navigationTitle
                    }

                    // Runs after every successful load, but trackAdDetail's saved flag lets the
                    // request go out only once.
                    trackAdDetail(pubAd.adId)
                }
                .onFailure {
                    handleNetworkError(it)
                }
        }.trackProgress(loading)
    }

    fun getNetworkErrorMessage(): LiveData<Event<String?>> = networkErrorMessage

    fun getDnsError(): LiveData<Event<Unit>> = dnsError

    fun getErrorVisible(): LiveData<Boolean> = errorVisible

    fun getNavigationTitle2(): LiveData<String?> {
        return navigationTitleData
    }

    fun getLoading(): LiveData<Boolean> = loading

    fun participate() {
        viewModelScope.launch {
            // Participation needs a loaded ad; without one the coroutine ends silently and loading
            // state is not touched by a request.
            val pubAd = pubAdLiveData.value ?: return@launch
            participateRepository.requestParticipate(
                campaignId = pubAd.campaignId,
                campaignSetId = pubAd.campaignSetId,
                adActionId = pubAd.adId,
            )
                .onSuccess { participate ->
                    hideError()
                    participateLiveData.value = participate
                }
                .onFailure {
                    // Only a VellezoGlobalNetworkException runs this callback, reloading the ad so
                    // the screen shows its current state after the failed request.
                    handleNetworkError(it) { loadPubAd(from = DetailFrom.REFRESH.from) }
                }
        }.trackProgress(loading)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // No refresh while the error view is shown; the first resume is skipped too.
                if (errorVisible.value == true) return

                if (!resumed) {
                    resumed = true
                } else {
                    // Reloads under the REFRESH origin rather than the origin the screen was
                    // opened with.
                    loadPubAd(from = DetailFrom.REFRESH.from)
                }
            }
            // unused
            Lifecycle.Event.ON_CREATE -> Unit
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_STOP -> Unit
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }


    private fun isAdTracking() = savedStateHandle["isAdTracking"] ?: false

    /**
     * For example, with no ad passed in it returns true; an in-progress ad with null
     * participateInfo also returns true, and init then fetches the detail instead of using the
     * passed-in ad.
     */
    private fun needsParticipationCheck(): Boolean {
        val pubAd = pubAd ?: return true
        return pubAd.isInProgress && pubAd.participateInfo == null
    }

    private fun hideError() {
        errorVisible.value = false
    }

    private fun handleNetworkError(
        throwable: Throwable,
        onVellezoNetworkError: (() -> Unit)? = null
    ) {
        // DNS failures are checked first and return early, so they neither show the error view nor
        // reach the listener.
        if (DnsHandler.isUnresolvableHostError(throwable)) {
            dnsError.value = Event(Unit)
            return
        }
        // A network exception shows its message and runs the optional callback; any other
        // throwable shows the error view, which also stops resume reloads until hideError runs.
        if (throwable is VellezoGlobalNetworkException) {
            networkErrorMessage.value = Event(throwable.message)
            onVellezoNetworkError?.invoke()
        } else {
            errorVisible.value = true
        }
        VellezoInternal.offerwallListener?.onException(throwable)
    }

    private suspend fun trackAdDetail(adId: Long?) {
        // The flag is set before the suspending request and its result is not checked, so a failed
        // request is not retried.
        if (!isAdTracking() && adId != null) {
            setAdTracking(true)
            trackingRepository.requestPubAdDetailTracking(
                campaignId = campaignId,
                adActionId = adId,
                clientId = clientId,
                inflowDetailType = from,
            )
        }
    }

    private fun setAdTracking(value: Boolean) {
        savedStateHandle["isAdTracking"] = value
    }

    init {
        viewModelScope.launch {
            if (needsParticipationCheck()) {
                // loadPubAd launches its own coroutine, so the badge-dot collection below starts
                // without waiting for the fetch.
                loadPubAd(from)
            } else {
                pubAdLiveData.value = pubAd
                trackAdDetail(pubAd?.adId)
            }
            // Never returns, so it must stay the last step in this block.
            loadBadgeDot()
        }
    }

    /**
     * Typed Nothing because the collection never completes normally; it ends only when
     * viewModelScope is cancelled.
     */
    private suspend fun loadBadgeDot(): Nothing = MyPageBadgeDotState.state.collect {
        badgeDotLiveData.value = it
    }

    companion object
}
