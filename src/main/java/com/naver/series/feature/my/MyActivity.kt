/*
 * Composes the My page from two activity-scoped view models. MyViewModel supplies balance, auto
 * charge menu, banner and notification dot, while CookieOvenSettingsViewModel supplies the oven
 * mark and the free-cookie tooltip. Every menu and deep link opens through one result launcher, so
 * any return triggers a balance reload. onResume logs a page view, reloads data and starts
 * purchase recovery; the Compose tree only reads state and forwards clicks.
 */
package com.naver.series.feature.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRowState
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import com.naver.series.feature.oven.CookieOvenSettingsViewModel
import com.naver.series.login.SeriesLoginManager
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * My page: cookie balance and auto charge, purchase/ticket/notification/comment history and the
 * settings entry. The balance and the auto-pass banner are reloaded whenever the screen resumes.
 */
@AndroidEntryPoint
class MyActivity : Hilt_MyActivity() {

    @Inject
    lateinit var seriesLoginManager: SeriesLoginManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    @Inject
    lateinit var cookiePurchaseRecoveryDelegator: CookiePurchaseRecoveryDelegator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Both are scoped to this activity, and the content reads their state flows with
     * collectAsStateWithLifecycle, which pauses collection while the activity is stopped.
     */
    private val myViewModel: MyViewModel by viewModels()
    private val cookieOvenViewModel: CookieOvenSettingsViewModel by viewModels()

    // Screens opened from here may change the balance, so it is reloaded when they return.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for any result code, including a cancel.
        myViewModel.loadMyCookieCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val cookieCount by myViewModel.cookieCountState.collectAsStateWithLifecycle()
            val autoPassMenu by myViewModel.autoPassMenuState.collectAsStateWithLifecycle()
            val promotionBanner by myViewModel.autoPassBannerState.collectAsStateWithLifecycle()
            val newDotVisible by myViewModel.newDotVisibleState.collectAsStateWithLifecycle()
            val ovenSettings by cookieOvenViewModel.settings.collectAsStateWithLifecycle()
            val freeCookie by cookieOvenViewModel.tooltipVisibility.collectAsStateWithLifecycle()
            SeriesTheme {
                // Nullable states fall back to defaults. Missing balance data gives a null count,
                // and a null dot, oven setting or tooltip value counts as false, so a null
                // newDotVisible hides the notification mark.
                MyScreen(
                    userName = seriesLoginManager.getUserId().orEmpty(),
                    cookieCount = cookieCount.dataOrNull?.totalPassCount,
                    cookieAutoChargeMenuState = autoPassMenu,
                    promotionBannerEntity = promotionBanner,
                    hasNewNotification = newDotVisible == true,
                    hasMissingBenefit = false,
                    isShownTabCookieMark = ovenSettings?.icon == true,
                    isFreeCookie = freeCookie == true,
                    onClickNavigation = { onBackPressedDispatcher.onBackPressed() },
                    onClickSetting = { open(IntentProvider.UniqueName.SETTING) },
                    onClickCharge = { open(IntentProvider.UniqueName.COOKIE_CHARGE) },
                    onClickCookieHistory = { open(IntentProvider.UniqueName.COOKIE_HISTORY) },
                    onClickContentsPurchaseHistory = { open(IntentProvider.UniqueName.PURCHASE_HISTORY) },
                    onClickTicketHistory = { open(IntentProvider.UniqueName.TICKET) },
                    onClickNotificationHistory = { open(IntentProvider.UniqueName.SAVED_NOTIFICATION) },
                    onClickCommentHistory = { open(IntentProvider.UniqueName.MY_COMMENT) },
                    onClickDailyFree = { open(IntentProvider.UniqueName.DAILY_FREE) },
                    onImpressionPromotionBanner = {
                        clientLogger.onImpression(PAGE_NAME, "AUTO_PASS_BANNER", "ITEM", null)
                    },
                    onClickPromotionBanner = {
                        clientLogger.onClick(PAGE_NAME, "AUTO_PASS_BANNER", "ITEM", null)
                        promotionBanner?.deeplink?.let(::openDeepLink)
                    },
                    onClickCookieOven = {
                        cookieOvenNavigationHandler.handleNavigationEvent(this, NdsEventModel(null, "TabbarOven"))
                    },
                    onClickCookieOvenTooltip = {
                        cookieOvenNavigationHandler.handleNavigationEvent(this, NdsEventModel(null, "TabbarOventt"))
                    },
                    onClickCookieAutoCharge = { state: CookieAutoChargeMenuRowState ->
                        openDeepLink(state.deeplink)
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a child screen counts as another page view.
        clientLogger.onPageView(PAGE_NAME, null)
        // These loads run on each resume, including the first one after onCreate, so there is no
        // separate initial load.
        myViewModel.loadMyCookieCount()
        myViewModel.loadAutoPassBanner()
        cookieOvenViewModel.refresh()
        // A purchase whose grant was interrupted is finished now that the user is back on this page.
        cookiePurchaseRecoveryDelegator.recoverPurchases()
    }

    private fun open(uniqueName: IntentProvider.UniqueName) {
        // Launching through resultLauncher rather than startActivity is what makes the balance
        // reload when the opened screen returns.
        resultLauncher.launch(navigator.getIntent(this, uniqueName))
    }

    private fun openDeepLink(deepLink: String) {
        // setPackage keeps the deep link inside this app, so other apps handling the same URI are
        // not offered. If nothing in the app handles it, launch throws ActivityNotFoundException.
        resultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(packageName))
    }

    private companion object {
        /**
         * Shared by the page view log and the banner impression and click logs.
         */
        const val PAGE_NAME = "MY"
    }
}
