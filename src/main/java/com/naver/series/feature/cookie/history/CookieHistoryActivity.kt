/*
 * Hosts the cookie history Compose screen. It collects the view model's two toggle flags (`form`,
 * `to`), the list state and the cookie count, and passes the screen callbacks that toggle filters,
 * load more items, or open the charge and refund screens. Both of those screens are launched
 * through one result launcher, and only a RESULT_OK return makes the view model refresh. Each
 * onStart logs a site event, and each onResume asks the purchase recovery delegator to recover
 * purchases.
 */
package com.naver.series.feature.cookie.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.cookie.CookieChargeItem
import com.naver.series.extension.android.launch
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.resource.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CookieHistoryActivity : Hilt_CookieHistoryActivity() {
    @Inject
    lateinit var cookiePurchaseRecoveryDelegator: CookiePurchaseRecoveryDelegator

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: CookieChargeHistoryViewModel by viewModels()

    /**
     * This is registered as a field initializer, so it exists before the activity reaches STARTED,
     * which the Activity Result API requires. Both the charge and refund screens report back
     * through it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forward the deep link's "filter" query parameter to the screen as an extra
        intent.putExtra(EXTRA_COOKIE_HISTORY_FILTER, intent?.data?.getQueryParameter("filter"))
        // The extra is written before super.onCreate, so it is already on the intent while
        // creation runs. If the intent has no data or no "filter" parameter, a null value is
        // stored.
        super.onCreate(savedInstanceState)

        enableEdgeToEdgeCompose(navigationBarBackgroundColor = ResourcesCompat.getColor(resources, R.color.b09, theme)) {
            SeriesTheme {
                val form =
                    viewModel.onlyFreeCheck.collectAsStateWithLifecycle().value
                val to = viewModel.onlyExpireCheck.collectAsStateWithLifecycle().value
                val state = viewModel.uiState.collectAsStateWithLifecycle().value
                val cookieCount = viewModel.cookieCountState.collectAsStateWithLifecycle().value
                // Any state other than Success, such as loading or error, gives false, so the
                // screen offers no "more" action then.
                val hasMore = (state as? CookieListUiState.Success)?.hasMore ?: false

                CookieHistoryRouteScreen(
                    isOnlyFree = form,
                    isOnlyExpire = to,
                    cookieCount = cookieCount,
                    uiState = state,
                    hasMore = hasMore,
                    onToggleOnlyFree = viewModel::toggleOnlyFreeCheck,
                    onToggleOnlyExpire = viewModel::toggleOnlyExpireCheck,
                    onClickMore = viewModel::loadItems,
                    onClickChargeCookie = ::openCookieChargeActivity,
                    onClickRefund = ::openCookieRefundActivity,
                    onClose = ::finish
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so it logs again each time a launched charge or refund screen
        // closes and this screen becomes visible.
        NdsEventLogger.site("pay_cookie_charge")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one and each return from the charge or
        // refund screen.
        cookiePurchaseRecoveryDelegator.recoverPurchases()
    }

    private fun openCookieChargeActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP means that if a charge activity is already in the task, the
        // activities above it are removed instead of another copy being stacked.
        val intent = navigator.getIntent(this, IntentProvider.UniqueName.COOKIE_CHARGE)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.launch(resultLauncher)
    }

    private fun openCookieRefundActivity(item: CookieChargeItem) {
        val intent = navigator.getIntent(this, IntentProvider.UniqueName.COOKIE_REFUND)
            .putExtra("chargeSequence", item.chargeSequence)
            .putExtra("platformGroupTypeName", item.passPlatformGroupType)
        intent.launch(resultLauncher)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK reloads the history. A cancelled result or any other code leaves the
        // current list and count as they are.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    companion object {
        private const val EXTRA_COOKIE_HISTORY_FILTER = "EXTRA_COOKIE_HISTORY_FILTER"
    }
}
