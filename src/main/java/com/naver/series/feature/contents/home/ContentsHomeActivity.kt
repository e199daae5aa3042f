/*
 * Shows the home screen for one work or bundle. It takes the content number from a link's query
 * parameter or the intent extras and renders Compose content that gets the activity itself. Load
 * failures go through handleError, which either starts a terms-agreement screen whose result
 * refreshes or closes this one, shows a message, or finishes. The screen reloads every time it
 * returns to STARTED, drives a loading dialog from the volume paging state, and asks about
 * notifications in two steps: first the app's own alarm setting, then the OS setting.
 */
package com.naver.series.feature.contents.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.common.ui.extension.showNetworkErrorToast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.paging.PagingState
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.common.ui.inducerating.InduceRatingPopup
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.viewer.ViewerResult
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.core.exception.ContentsNotFoundException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.dialog.SuspendableConfirmDialogFragment
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.extension.android.QueryParamMapping
import com.naver.series.extension.android.putQueryParamsToExtras
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.DialogResult
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.sns.SNSDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ContentsHomeActivity : Hilt_ContentsHomeActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var deprecatedAlertDialogHelper: DeprecatedAlertDialogHelper

    @Inject
    lateinit var networkStateCheckerImpl: NetworkStateChecker

    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * The view models are created lazily on first access and are scoped to this activity, so they
     * survive configuration changes.
     */
    internal val contentsHomeViewModel by viewModels<ContentsHomeViewModel>()
    internal val contentsHomeRecommendViewModel by viewModels<ContentsHomeRecommendViewModel>()
    /**
     * The loading dialog manager is created lazily, so it is only built when loading state is
     * first shown or dismissed.
     */
    internal val loadingDialogManager by lazy { LoadingDialogManager(this) }

    @Inject
    internal lateinit var notificationManagerHelper: NotificationManagerHelper

    @Inject
    internal lateinit var snsDialogBuilder: SNSDialogBuilder

    @Inject
    internal lateinit var fragmentCreator: FragmentCreator

    internal val viewerStarterViewModel: ViewerStarterViewModel by viewModels()
    internal val purchaseViewModel: PurchaseViewModel by viewModels()

    /**
     * The launcher is registered as a property initializer, which runs before the activity is
     * STARTED, as registerForActivityResult requires.
     */
    private val termsAgreementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 333 is the result code of a completed terms agreement
        if (result.resultCode != 333) {
            showToastRes(R.string.msg_need_adult_agreement)
            // If this activity is the only one in its task and has no fragment back stack, the
            // parent screen is opened so that finishing does not leave the app.
            if (isTaskRoot && (supportFragmentManager.backStackEntryCount == 0)) {
                startActivity(parentActivityIntent)
            }
            finish()
        } else {
            // 약관 동의 success 응답 시 작품 정보 다시 요청
            contentsHomeViewModel.refreshAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mapping runs before the first access to contentsHomeViewModel below, so a link query
        // value such as contentId=123 is already in the extras as contentsNo 123 when the view
        // model is created.
        putQueryParamsToExtras(
            QueryParamMapping("contentId", "contentsNo") {
                toIntOrNull()
            }
        )

        // A missing number is only logged here, and the screen still goes on to build its UI.
        if (contentsHomeViewModel.contentsNo == -1) {
            Timber.w("contentsNo is empty ${contentsHomeViewModel.contentsNo}")
        }
        showInduceRatingPopupIfReceivedGift()

        enableEdgeToEdgeCompose(
            navigationBarBackgroundColor = ResourcesCompat.getColor(resources, R.color.b09, theme),
        ) {
            SeriesTheme {
                ContentsHomeActivityOnCreateContent(this)
            }
        }
    }

    /**
     * Returning from the viewer after its last volume moves a single work, but not a bundle, to
     * its recommend tab and reloads the recommendations. The stored intent is not replaced here,
     * so `intent` still holds the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val result = ViewerResult.fromIntent(intent)
        if (result.isLastVolume) {
            val contents = contentsHomeViewModel.uiState.value.contents
            if (contents != null && !contents.isBundleContents) {
                contentsHomeViewModel.selectTab(ContentsHomeTabType.RECOMMEND)
                contentsHomeRecommendViewModel.refresh()
            }
        }
    }

    /**
     * The number is saved under the same "contentsNo" key that the query mapping in onCreate
     * writes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsHomeViewModel.contentsNo)
    }

    /**
     * The loading state is reset before any branch runs. Each error then leads to exactly one
     * outcome: a terms flow, a toast and finish, a message, or a network toast.
     */
    internal fun handleError(error: Throwable) {
        Timber.e(error)
        contentsHomeViewModel.setLoadingState()

        when (error) {
            is ContentsAccessDeniedException -> {
                // The appointed-adult check comes first, so if both flags are set, the
                // appointed-adult terms are the ones requested.
                if (error.isTermsCheckNeededForAppointedAdult) {
                    val intent = navigator.getIntent(this, IntentProvider.UniqueName.TERMS_AGREEMENT).putExtra("type", "TERMS_ADULT_APPOINTED")
                    termsAgreementLauncher.launch(intent)
                } else if (error.isTermsCheckNeededForSelfCertifiedAdult) {
                    val intent = navigator.getIntent(this, IntentProvider.UniqueName.TERMS_AGREEMENT).putExtra("type", "TERMS_ADULT_SELF")
                    termsAgreementLauncher.launch(intent)
                } else {
                    // With no terms that could be agreed to, the user is told the required age and
                    // the screen closes.
                    showToast(
                        getString(R.string.msg_not_available_under, error.requiredAge)
                    )

                    finish()
                }
            }

            is ContentsNotFoundException -> {
                showErrorMessage(getString(R.string.network_error_message))
            }

            is SeriesApiException -> {
                showErrorMessage(error.apiError.message)
            }

            else -> {
                showNetworkErrorToast()
            }
        }
    }

    /**
     * Reloads the work each time the screen comes back to STARTED, so purchases and reading done
     * elsewhere show on return.
     */
    internal suspend fun loadRemoteResource(owner: LifecycleOwner) {
        // This suspends until the owner is destroyed, so it must be called from a coroutine. The
        // block restarts on every move to STARTED and is cancelled on STOPPED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            contentsHomeViewModel.refreshAll()
        }
    }

    /**
     * The loading dialog covers the screen while the first volume page of a loaded work is on its
     * way; a failed volume load shows the network error toast.
     */
    internal fun showVolumeLoadErrorIfNeeded(volumeListUiState: VolumeListUiState, uiState: ContentsHomeUiState) {
        val pagingState = volumeListUiState.pagingState
        val loading = pagingState is PagingState.Loading || pagingState is PagingState.NotInitialized
        // The dialog is shown only while a loaded work has no volumes yet. For example, with
        // contents present, Loading, and an empty list, it is shown. Once one page has items, it
        // is dismissed even while later pages load.
        loadingDialogManager.showOrDismiss(uiState.contents != null && loading && volumeListUiState.volumeList.isNullOrEmpty())
        // Every call that sees an Error state shows the toast again.
        if (pagingState is PagingState.Error) {
            showNetworkErrorToast()
        }
    }

    internal fun onContentsChanged(uiState: ContentsHomeUiState) {
        // Nothing is logged until contents exist. After that, the page name depends on whether the
        // contents are a bundle.
        val contents = uiState.contents ?: return
        clientLogger.onPageView(if (contents.isBundleContents) "BUNDLE_HOME" else "CONTENTS_HOME", null)
    }

    /**
     * Before any contents have loaded, the screen has nothing to show, so a blocking dialog closes
     * it. After that, a toast is enough and the loaded content stays.
     */
    private fun showErrorMessage(errorMessage: String) {
        if (contentsHomeViewModel.uiState.value.contents == null) {
            deprecatedAlertDialogHelper.showMessageDialog(errorMessage, blockingAction = { finish() })
        } else {
            showNetworkErrorToast()
        }
    }

    private fun showInduceRatingPopupIfReceivedGift() {
        // The popup is tried only when the intent says a gift was received, and it runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed.
        if (intent.getBooleanExtra("receivedGift", false)) {
            lifecycleScope.launch {
                val properties = contentsHomeViewModel.induceRatingProperties

                when (InduceRatingPopup.showIfCan(
                    activity = this@ContentsHomeActivity,
                    category = "presentBox",
                    screenName = "present",
                    isFullVersion = properties.isFullVersion,
                    lastRatingInducedTime = properties.lastRatingInducedTime
                )) {
                    // Showing the popup, whether accepted or cancelled, records the time.
                    // CannotShow leaves the last-induced time unchanged.
                    InduceRatingPopup.Result.Ok, InduceRatingPopup.Result.Cancel -> contentsHomeViewModel.updateLastInduceRatingTime()
                    InduceRatingPopup.Result.CannotShow -> Unit
                }
            }
        }
    }

    /**
     * The app-level prompt runs only when the app's alarm is off. The OS-level check below runs
     * after it in every case, whatever the user answered.
     */
    fun showNotificationEnableAlertIfNecessary() {
        lifecycleScope.launch {
            if (!contentsHomeViewModel.isAlarmEnabled) {
                if (deprecatedAlertDialogHelper.awaitUserConfirmation() == DialogResult.OK) {
                    clientLogger.onClick(areaName = "POPUP_NOTIFICATION", elementName = "OK", integrationLogList = null, properties = null)
                    val pushInfo: PushInfo? = contentsHomeViewModel.enableConcernPushSetting()
                    // A null PushInfo means no confirmation toast is shown.
                    if (pushInfo != null) {
                        showToastRes(R.string.update_alarm_setting_message)
                    }
                } else {
                    clientLogger.onClick(areaName = "POPUP_NOTIFICATION", elementName = "CANCEL", integrationLogList = null, properties = null)
                }
            }
            // Ask for the OS-level permission only when notifications are still disabled
            if (OSNotificationSettings.isEnablePushFromSystem(baseContext)) {
                return@launch
            }
            val dialog: SuspendableConfirmDialogFragment = OsNotificationDialogFragment()
            // The dialog's result is awaited but not used. The coroutine only finishes once it
            // closes.
            dialog.showAndAwait(supportFragmentManager, null)
        }
    }

    companion object
}
