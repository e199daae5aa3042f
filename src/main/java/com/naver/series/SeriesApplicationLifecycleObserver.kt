package com.naver.series

import android.content.Context
import android.net.Uri
import android.view.accessibility.AccessibilityManager
import android.webkit.CookieManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.naver.series.advertisement.gfp.GfpPropertyManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator
import com.naver.series.core.device.secure.NeloHealthChecker
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.event.usecase.ClearEventParticipationStateUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.ValidateTermsUseCase
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * Follows the whole process going to the foreground (ON_START) and the background (ON_STOP) through
 * ProcessLifecycleOwner, and the login state for as long as the process lives.
 */
@Singleton
class SeriesApplicationLifecycleObserver @Inject constructor(
    @ApplicationContext private val context: Context,
    private val validateTermsUseCase: ValidateTermsUseCase,
    private val listenLoginStateUseCase: ListenLoginStateUseCase,
    private val clearResponsiveI2IDataUseCase: ClearResponsiveI2IDataUseCase,
    private val cookiePurchaseRecoveryDelegator: CookiePurchaseRecoveryDelegator,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val clientLogger: ClientLogger,
    private val accessibilityManager: AccessibilityManager,
    private val gfpPropertyManager: GfpPropertyManager,
    private val neloHealthChecker: NeloHealthChecker,
    private val clearEventParticipationStateUseCase: ClearEventParticipationStateUseCase,
) : LifecycleObserver {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A deep link that came in before the app could open it; the launcher screen takes it.
     */
    var pendingDeeplink: Uri? = null
        private set

    init {
        // The logged-in user is passed on to the health log and the ad SDK whenever it changes.
        scope.launch {
            listenLoginStateUseCase(Unit)
                .distinctUntilChangedBy { it.userId to it.loggedIn }
                .collect { state ->
                    neloHealthChecker.setUserId(state.userId.orEmpty())
                    val cookies = if (state.loggedIn) nidCookies() else emptyMap()
                    gfpPropertyManager.setNidCookies(cookies["NID_AUT"], cookies["NID_SES"])
                }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        clientLogger.onForeground()
        neloHealthChecker.logServiceClock()
        cookiePurchaseRecoveryDelegator.recoverPurchases()
        // Terms that expired while the app was in the background are checked again.
        scope.launch { validateTermsUseCase(Unit) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        clientLogger.onBackground()
        clearResponsiveI2IDataUseCase(Unit)
        clearEventParticipationStateUseCase(Unit)
    }

    /**
     * Called for an install-referrer deep link while the app can't open it yet.
     */
    fun handleDeeplink(uri: Uri) {
        pendingDeeplink = uri
    }

    fun consumePendingDeeplink(): Uri? = pendingDeeplink.also { pendingDeeplink = null }

    private fun nidCookies(): Map<String, String> {
        val cookie = runCatching { CookieManager.getInstance().getCookie(".naver.com") }.getOrNull() ?: return emptyMap()
        return cookie.split(";").mapNotNull {
            val pair = it.trim().split("=", limit = 2)
            if (pair.size == 2) pair[0] to pair[1] else null
        }.toMap()
    }
}
