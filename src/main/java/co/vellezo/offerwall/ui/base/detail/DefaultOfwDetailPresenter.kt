/*
 * Runs an ad detail screen: it loads one ad by id through the repository, switches the view
 * between content, empty, network-error and server-error states, and handles the participate
 * action through LogicApi. Call subscribe when the screen becomes visible and unsubscribe when it
 * leaves. subscribe registers a local receiver for "postback_complete" that reloads the ad, starts
 * collecting the badge count, and settles any pending delayed-CPC record. The last loaded ad,
 * started, loadFailed and delayCpcData persist between these calls; participate sets delayCpcData
 * and the next subscribe consumes it.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.AODelayCpcData
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.MyPageBadgeDotState
import co.vellezo.offerwall.ui.base.detail.OfwDetailContract.View.MessageType
import co.vellezo.offerwall.utils.DnsHandler
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import retrofit2.HttpException

/**
 * adId is the only ad accepted: a loaded ad with another id is shown as the empty state. from sets
 * the load tag only for the first subscribe.
 */
class DefaultOfwDetailPresenter(
    private val adId: Int,
    private val adRepository: AdRepository,
    private val view: OfwDetailContract.View,
    private val context: Context,
    private val from: String?,
) : OfwDetailContract.Presenter {

    /**
     * Set only by a successful load whose id matches adId; participate reports an error while this
     * is null.
     */
    private var ad: Ad? = null
    /**
     * Stays false until the first subscribe; later loads from subscribe use the refresh tag.
     */
    private var started = false

    private val disposables = CompositeDisposable()

    /**
     * Registered in subscribe and unregistered in unsubscribe; any broadcast it receives reloads
     * the ad with the refresh tag.
     */
    private val postbackReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadAd(DetailFrom.REFRESH.from)
        }
    }

    /**
     * Set by participate when the server returns completeDelayTime, and consumed once by
     * processDelayedCpc on the next subscribe.
     */
    override var delayCpcData: AODelayCpcData? = null
    /**
     * True after a non-HTTP load failure or any participate failure; while it is true, subscribe
     * skips its own load.
     */
    private var loadFailed = false
    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child from cancelling the others; unsubscribe cancels only
     * the children, so the scope can be reused by the next subscribe.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    init {
        view.data = this
    }

    private fun processDelayedCpc(){
        delayCpcData?.let {
            // Cleared before any work so the record is handled only once, even if a postback or
            // reload fails.
            delayCpcData = null
            val nowTime = System.currentTimeMillis()
            val participateTime = it.participateTime
            val delayCompletedTime = it.delayCompletedTime.toLong()
            // Elapsed whole seconds, truncated: 59 999 ms gives 59, which is below a delay of 60,
            // so it only reloads; 61 000 ms gives 61, which posts back clickKey and then reloads.
            val diffTime = (nowTime - participateTime) / 1000
            if (diffTime >= delayCompletedTime) {
                val clickKey = it.clickKey
                VellezoInternal.postback(clickKey) {
                    loadAd(DetailFrom.REFRESH.from)
                }
            } else {
                loadAd(DetailFrom.REFRESH.from)
            }
        }
    }

    /**
     * The collector runs on Dispatchers.Default, so showBadgeCount is called off the main thread;
     * each subscribe starts a new collector and unsubscribe cancels it.
     */
    fun observeMyPageDot() {
        scope.launch {
            MyPageBadgeDotState.state.collect { size ->
                view.showBadgeCount(size)
            }
        }
    }

    override fun loadAd(from: String) {
        view.setLoading(true)
        adRepository.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                view.setLoading(false)
                // Loading is hidden before the active check; a null ad changes nothing else.
                if (!view.isActive() || ad == null) return

                if (ad.id == adId) {
                    // Hide empty view
                    loadFailed = false

                    view.showContent()
                    this@DefaultOfwDetailPresenter.ad = ad

                    // Show ad
                    view.showAd(ad)
                } else {
                    // show empty
                    view.showEmptyState()
                    view.showTitle(VellezoInternal.config.title)
                }
            }

            override fun onDataNotAvailable(error: Throwable) {
                // Unlike the success path, an inactive view keeps its loading state.
                if (!view.isActive()) return
                view.setLoading(false)

                // Host-resolution failures return here, so the listener's onException is not
                // called for them.
                if (DnsHandler.isUnresolvableHostError(error)) {
                    view.showNetworkError()
                    return
                }
                // HTTP failures leave loadFailed unchanged, so the next subscribe still reloads;
                // other failures set it and block that reload.
                if (error is HttpException) {
                    val response = error.response()
                    val gson = GsonBuilder().create()
                    try {
                        // A missing body makes fromJson return null, so the !! throws. That
                        // exception and any parse failure show the empty state instead.
                        val errorMessageResponse = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
                        view.showError(errorMessageResponse!!)
                    } catch (e: Exception) {
                        view.showEmptyState()
                    }
                } else {
                    loadFailed = true
                    view.showEmptyState()
                }
                VellezoInternal.offerwallListener?.onException(error)
            }
        })
    }

    override fun participate() {
        // The guards run in order: missing ad, time cap, completed, installed CPI app. The
        // time-cap case shows a message only and does not call the listener.
        val ad = this.ad ?: run {
            VellezoInternal.offerwallListener?.onError(
                VellezoError(
                    code = 304,
                    message = "\ud574\ub2f9 \uad11\uace0\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                )
            )
            return
        }
        if (ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP){
            view.showMessage(MessageType.EXCEED_TIME_CAP)
            return
        }

        if (ad.isCompleted) {
            VellezoInternal.offerwallListener?.onError(
                VellezoError(
                    code = 309,
                    message = "\uc774\ubbf8 \ucc38\uc5ec\ud55c \uc774\ubca4\ud2b8 \uc785\ub2c8\ub2e4."
                )
            )
            view.showMessage(MessageType.ALREADY_DONE)
            return
        }

        if (ad.isCostPerInstall
            && VellezoInternal.isPackageInstalled(ad.packageName!!)
        ) {
            VellezoInternal.offerwallListener?.onError(
                VellezoError(
                    code = 310,
                    message = "\uc571\uc774 \uc774\ubbf8 \uc124\uce58\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."
                )
            )
            view.showMessage(MessageType.ALREADY_INSTALLED)
            return
        }

        val call = LogicApi.participate(adId)
        val disposable = call.subscribe(
            {
                loadFailed = false
                if (ad.isCostPerInstall) {
                    // Stores the click key with the package so the install can be matched to this
                    // ad later.
                    InstallPackages.insertPackageInfo(context, ad.id, ad.packageName, it.clickKey)
                }
                if(it.completeDelayTime != null) { //딜레이 CPC
                    val maxTime = 60 //딜레이 최대값
                    // Caps the delay at 60: 90 becomes 60, while 45 stays 45.
                    val delayTime = if(it.completeDelayTime!!.toInt() > maxTime) maxTime else it.completeDelayTime!!.toInt()
                    delayCpcData = AODelayCpcData(it.clickKey, delayTime)
                }

                val landingUrl = UriHandler.resolveUrl(it.landingUrl)
                // A market link without a Play Store shows a message and stops; delayCpcData stays
                // set, and onClosed is not called.
                if (landingUrl.startsWith("market://") && !VellezoInternal.isPlayStoreAvailable()) {
                    view.showMessage(MessageType.NOT_FOUND_PLAYSTORE)
                    return@subscribe
                }
                VellezoInternal.offerwallListener?.onClosed()
                if (landingUrl.isNotEmpty()) {
                    view.openUrl(landingUrl)
                }
            },
            {
                // Any participate failure sets loadFailed, so subscribe skips its own load until a
                // later success clears it.
                loadFailed = true
                if (DnsHandler.isUnresolvableHostError(it)) {
                    view.showNetworkError()
                    return@subscribe
                }
                var vellezoError = VellezoError()
                // Only status codes from 400 to 499 reach the body parsing (404 / 100 = 4); other
                // errors go to onException and a reload.
                if(it is HttpException && it.code() / 100 == 4){//4xx error 만 처리
                    val response = it.response()
                    val gson = GsonBuilder().create()
                    try {
                        vellezoError = gson.fromJson(response?.errorBody()!!.string(), VellezoError::class.java) ?: VellezoError()
                        loadAd("refresh")
                        // A dialog from the server replaces both showError and the listener's
                        // onError.
                        vellezoError.dialog?.let { dialog ->
                            view.showDialog(dialog)
                            return@subscribe
                        }
                    } catch (e: Exception) {
                    }
                    // If reading the body fails, the default VellezoError() is shown.
                    view.showError(vellezoError)
                    // The listener receives a copy that holds only the code and message.
                    VellezoInternal.offerwallListener?.onError(
                        VellezoError(
                            vellezoError.code,
                            vellezoError.message
                        )
                    )
                } else {
                    VellezoInternal.offerwallListener?.onException(it)
                    loadAd("refresh")
                }
            },
            {
            }
        )
        disposables.add(disposable)
    }

    override fun onUrlNavigationFailed() {
        // Reports the failure both to the listener and to the view with the same error.
        val vellezoError = VellezoError(
            code = 312,
            message = "\ud574\ub2f9 URL\ub85c \uc774\ub3d9\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
        )
        VellezoInternal.offerwallListener?.onError(vellezoError)
        view.showError(vellezoError)
    }

    override fun subscribe() {
        if (!loadFailed) {
            val action = if (!started) { // First loading
                started = true
                // A null or empty from falls back to the ad-list tag.
                if (from.isNullOrEmpty()) DetailFrom.AD_LIST.from else from
            } else {
                DetailFrom.REFRESH.from
            }

            // A pending delayed-CPC record skips this load because processDelayedCpc, at the end,
            // always loads.
            if(delayCpcData == null){
                loadAd(action)
            }
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(
            postbackReceiver, IntentFilter("postback_complete"))

        val vellezo = VellezoInternal.shared
        vellezo?.let {
            // Fetches the advertising id only when the shared instance exists.
            it.params.fetchAdvertisingId(context)
        }

        observeMyPageDot()
        processDelayedCpc()
    }

    override fun unsubscribe() {
        // Unregistering assumes subscribe registered the receiver first.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
        scope.coroutineContext.cancelChildren()
    }

    companion object
}
