/*
 * Builds the contents home screen from two view model state flows, both collected only while the
 * lifecycle is at least STARTED. Keyed effects start the remote load once, then route network
 * errors, load failures, volume list changes and contents changes back to the activity. Every
 * effect sits above the early return, so they run while contents are still null. The coordinators
 * and the screen below are composed only once contents exist. The single screen also reads its
 * launch options from intent extras.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.appsflyer.AppsFlyerLib
import com.naver.series.common.ui.purchase.PurchaseCoordinator
import com.naver.series.common.ui.viewer.starter.ViewerStarterCoordinator
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.feature.contents.home.bundle.ContentsHomeBundleScreen
import com.naver.series.feature.contents.home.single.ContentsHomeSingleScreen
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.common.ui.extension.showNetworkErrorToast
import timber.log.Timber

/**
 * Content set by [ContentsHomeActivity] in onCreate: shows the bundle screen or the single
 * contents screen once the contents are loaded.
 */
@Composable
internal fun ContentsHomeActivityOnCreateContent(activity: ContentsHomeActivity) {
    // Captured here because the network error toast is shown from inside a coroutine, where
    // composition locals cannot be read.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each change to this state recomposes the function and re-evaluates every effect key below.
    val uiState by activity.contentsHomeViewModel.uiState.collectAsStateWithLifecycle()
    val volumeListUiState by activity.contentsHomeViewModel.volumeListUiState.collectAsStateWithLifecycle()

    // Replaces the default back dispatch, so the activity is finished here. For contentsNo 123 the
    // removed cache key is "ContentsHomeViewModel_123_uiState".
    BackHandler {
        // clear the cached ui state of these contents before leaving
        MemoryCachedStateFlowWrapper.removeFromCache("ContentsHomeViewModel_" + activity.contentsHomeViewModel.contentsNo + "_uiState")
        activity.finish()
    }

    // The Unit key makes this run once when the content enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        activity.loadRemoteResource(lifecycleOwner)
    }

    // Keyed on the error, so the toast appears once per new error value. When the error returns to
    // null the effect restarts but does nothing.
    LaunchedEffect(uiState.networkState.error) {
        uiState.networkState.error?.let { error ->
            Timber.e(error)
            context.showNetworkErrorToast()
        }
    }

    // A failed load of the contents goes to the screen's error handling (terms, age, the API's message).
    LaunchedEffect(uiState.contentsHome) {
        (uiState.contentsHome as? UiLoadState.Error)?.let { activity.handleError(it.exception) }
    }

    // Restarts only when the volume list state changes. The uiState passed along is whatever value
    // is current at that moment, and a change to uiState alone does not rerun this.
    LaunchedEffect(volumeListUiState) {
        activity.showVolumeLoadErrorIfNeeded(volumeListUiState, uiState)
    }

    // Runs on every ON_RESUME and reads the latest uiState through the delegate. Only the first
    // event named af_list_view is sent; if the events are null or none match, nothing is logged.
    LifecycleResumeEffect(Unit) {
        uiState.appsFlyerEvents
            ?.firstOrNull { it.eventName == "af_list_view" }
            ?.let { event ->
                AppsFlyerLib.getInstance().logEvent(activity, "af_list_view", event.properties)
            }
        // The API requires a pause or dispose block, and this one has nothing to undo.
        onPauseOrDispose { }
    }

    // Passes the whole uiState each time the contents value changes.
    LaunchedEffect(uiState.contents) {
        activity.onContentsChanged(uiState)
    }

    // Until contents load, only the effects above are composed, so the screen stays empty and
    // neither coordinator is active.
    if (uiState.contents == null) {
        return
    }

    // Reads uiState inside the derived block, so recomposition happens only when the boolean
    // flips. Moving from one single title to another leaves isBundleMode false and skips it.
    val isBundleMode by remember {
        derivedStateOf {
            val contents = uiState.contents
            contents != null && contents.isBundleContents
        }
    }

    // Both coordinators share the activity's purchaseViewModel, so purchase flows started from the
    // viewer starter and from the screens reach the same state.
    ViewerStarterCoordinator(
        activity.downloadNetworkUtils,
        activity.networkStateCheckerImpl,
        activity.deprecatedAlertDialogHelper,
        activity.viewerStarterViewModel,
        activity.purchaseViewModel
    )
    PurchaseCoordinator(activity.purchaseViewModel, activity.notificationManagerHelper)

    Box(modifier = Modifier.fillMaxSize()) {
        when (isBundleMode) {
            true -> {
                // The bundle screen gets only the contents number and the viewer starter view
                // model.
                ContentsHomeBundleScreen(activity.contentsHomeViewModel.contentsNo, activity.viewerStarterViewModel)
            }

            false -> {
                val contentsHomeRecommendViewModel = activity.contentsHomeRecommendViewModel
                val purchaseViewModel = activity.purchaseViewModel
                // Passed through as a nullable string when the extra is absent.
                val stringExtra = activity.intent.getStringExtra("passPaybackType")
                // API 33 and higher use the typed overload. Older versions use the untyped one and
                // check the type on the next line.
                val recommendInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getParcelableExtra("viewerEndRecommendInfo", ViewerEndRecommendBannerIssueResponse::class.java) else activity.intent.getParcelableExtra<Parcelable>("viewerEndRecommendInfo"))
                // A missing extra, or one of another Parcelable type, becomes null.
                var viewerEndRecommendBannerIssueResponse = if (recommendInfo is ViewerEndRecommendBannerIssueResponse) recommendInfo else null
                val contentsHomeViewModel = activity.contentsHomeViewModel
                val viewerStarterViewModel = activity.viewerStarterViewModel
                val downloadNetworkUtils = activity.downloadNetworkUtils
                val networkStateChecker = activity.networkStateCheckerImpl
                val serviceClock = activity.serviceClock
                val deprecatedAlertDialogHelper = activity.deprecatedAlertDialogHelper
                val snsDialogBuilder = activity.snsDialogBuilder

                val stringExtra2 = activity.intent.getStringExtra("contentsHomeTabType")
                // valueOf throws on a name that is not an enum constant, so a value like "FOO" or
                // a missing extra both yield null.
                val tabType = try {
                        stringExtra2?.let { ContentsHomeTabType.valueOf(it) }
                    } catch (e2: Exception) {
                        null
                    }
                // The alert method is passed as a function reference, so the screen decides when
                // to call it.
                ContentsHomeSingleScreen(
                    contentsHomeRecommendViewModel,
                    purchaseViewModel,
                    stringExtra,
                    viewerEndRecommendBannerIssueResponse,
                    contentsHomeViewModel,
                    viewerStarterViewModel,
                    downloadNetworkUtils,
                    networkStateChecker,
                    serviceClock,
                    deprecatedAlertDialogHelper,
                    snsDialogBuilder,
                    activity::showNotificationEnableAlertIfNecessary,
                    tabType
                )
            }
        }
    }
}
