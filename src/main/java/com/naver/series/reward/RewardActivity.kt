/*
 * Hosts the reward page. On first creation it attaches the viewer starter fragment and a tagged
 * purchase fragment, watches purchase events through PurchaseEventCollector, and sets RewardScreen
 * as the Compose content. The screen reads the view model's UI state and starts the activity's
 * collectors for effects, errors, reloads, ad results and page views. A rewarded ad takes two
 * calls: handleLoadAd loads one and reports its id to the view model as AdLoaded, and
 * handleStartAd later shows it with that id and a watch token.
 */
package com.naver.series.reward

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.common.ui.viewer.starter.addViewerStarterFragmentToActivity
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.FragmentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.resource.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class RewardActivity : Hilt_RewardActivity() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var rewardedAdMissionCoordinator: RewardedAdMissionCoordinator

    @Inject
    lateinit var seriesBuildConfig: SeriesBuildConfig

    /**
     * This and the two view models below are internal so that PurchaseEventCollector and
     * RewardScreen can reach them through the activity.
     */
    internal val viewModel: RewardViewModel by viewModels()

    internal val starterViewModel: ViewerStarterViewModel by viewModels()

    internal val purchaseViewModel: PurchaseViewModel by viewModels()

    @Inject
    lateinit var fragmentCreator: FragmentCreator

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragments already added, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            // 뷰어 시작용 fragment 와 구매 fragment 를 미리 붙여 둔다.
            addViewerStarterFragmentToActivity()
            // The tag check stops a second purchase fragment from being added when one is already
            // present.
            if (supportFragmentManager.findFragmentByTag(PURCHASE_FRAGMENT_TAG) == null) {
                supportFragmentManager.beginTransaction().add(
                    fragmentCreator.createFragment(FragmentProvider.UniqueName.PURCHASE),
                    PURCHASE_FRAGMENT_TAG
                ).commit()
            }
        }

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the activity drops below STARTED and resumes
            // when it returns, so purchase events are handled only while the activity is started.
            purchaseViewModel.purchasingEventLiveData.asFlow().flowWithLifecycle(lifecycle)
                .collect(PurchaseEventCollector(this@RewardActivity))
        }

        enableEdgeToEdgeCompose(
            navigationBarBackgroundColor = ResourcesCompat.getColor(resources, R.color.b11, theme),
        ) {
            SeriesTheme {
                RewardScreen(activity = this)
            }
        }
    }

    internal fun handleLoadAd(wrapper: SeriesSnackbarHostStateWrapper) {
        // Runs on lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val adId = rewardedAdMissionCoordinator.load(
                    activity = this@RewardActivity,
                    platformType = seriesBuildConfig.platformName,
                    versionName = seriesBuildConfig.versionName,
                )
                viewModel.onIntent(RewardIntent.AdLoaded(adId))
            } catch (e: CancellationException) {
                viewModel.onIntent(RewardIntent.WatchAdFailed)
                throw e
            } catch (e: Exception) {
                // Any other load error is logged, sent to the view model as WatchAdFailed and
                // shown in the page's snackbar.
                Timber.e(e, "GFP rewarded 광고 load 실패")
                viewModel.onIntent(RewardIntent.WatchAdFailed)
                wrapper.showSnackbar(getString(R.string.error_message_in_rewarded_advertisement))
            }
        }
    }

    /**
     * Takes the id that handleLoadAd passed to the view model as AdLoaded; nothing here loads or
     * checks the ad.
     */
    internal fun handleStartAd(adId: String, adWatchToken: String) {
        rewardedAdMissionCoordinator.show(this, adId, adWatchToken)
    }

    companion object {
        /**
         * Tag used to find the purchase fragment on later creations.
         */
        private const val PURCHASE_FRAGMENT_TAG = "PurchaseFragment"
    }
}

/**
 * The activity's screen: the state-driven [RewardScreen] fed from the activity's view model, with
 * the activity's effect, error, reload, ad result and page view collectors running while it is
 * shown, and the snackbar host on top.
 */
@Composable
internal fun RewardScreen(activity: RewardActivity) {
    val uiState by activity.viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SeriesSnackbarHostStateWrapper() }
    // Set by the effect collector and cleared to null when the inner screen calls
    // onClickNavigation.
    val missionToScrollTo = remember { mutableStateOf<String?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val clientLogger = LocalClientLogger.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Scope tied to this composition and handed to the effect collector.
    val scope = rememberCoroutineScope()

    // Keyed on the activity, so the five collectors start once and are cancelled together when
    // RewardScreen leaves composition.
    LaunchedEffect(activity) {
        launch { activity.collectRewardEffects(scope, snackbarHostState, missionToScrollTo) }
        launch { activity.collectRewardErrors(errorMessage) }
        launch { activity.observeReloads(lifecycleOwner, activity) }
        launch { activity.observeAdResults(lifecycleOwner, activity, snackbarHostState) }
        launch { activity.observePageView(lifecycleOwner, activity, clientLogger) }
    }
    // an error the view model reports shows in the page's snackbar, as the rewarded ad's error does
    LaunchedEffect(errorMessage.value) {
        errorMessage.value?.let { snackbarHostState.showSnackbar(it) }
    }

    Box {
        // serverNow reads the service clock on every call, so the screen gets the current server
        // time rather than a value fixed at composition.
        RewardScreen(
            uiState = uiState,
            serverNow = { Instant.ofEpochMilli(activity.serviceClock.getCurrentTimeMillis()) },
            onIntent = activity.viewModel::onIntent,
            // the mission a shortcut asks for: scrolled to, then cleared
            toastMessage = missionToScrollTo.value,
            onClickNavigation = { missionToScrollTo.value = null },
        )
        SnackbarHostContent(snackbarHostState).Content()
    }
}
