/*
 * Hosts the home screen's story tab as Compose content inside a fragment, turning StoryTabScreen
 * callbacks into analytics logs, navigation and view-model calls. State flows from
 * StoryTabViewModel.uiState and MemberViewModel.adultCertState into the composable. Concern
 * toggles go to the view model, and its success and error event flows come back here to update
 * local state and show toasts. Content homes opened through the activity-result launcher can
 * return a changed concern, which is written back to the view model. serviceType must be read in
 * onCreate before onResume and the share dialog use it.
 */
package com.naver.series.feature.home.storytab

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.concern.ConcernResult
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showToastText
import com.naver.series.feature.home.storytab.compose.StoryTabScreen
import com.naver.series.feature.home.storytab.ui.StoryTabUiState
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.member.MemberViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.StackPriorityHandlerManager
import com.naver.series.sns.SNSDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.sns.data.SNSConstants
import old.com.nhn.android.nbooks.sns.data.SNSData

@AndroidEntryPoint
internal class StoryTabFragment : Hilt_StoryTabFragment() {

    /**
     * Only handed through to StoryTabScreen; this class makes no other use of it.
     */
    @Inject
    lateinit var stackPriorityHandlerManager: StackPriorityHandlerManager

    /**
     * Reused for every share: setData is called with fresh data before each create.
     */
    @Inject
    lateinit var snsDialogBuilder: SNSDialogBuilder

    /**
     * Builds the intents for the content home and the in-app browser screens.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Receives every click, impression and page view, tagged with an area name and an element
     * name.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Scoped to this fragment, so it outlives configuration changes and is shared by all Compose
     * callbacks below.
     */
    private val storyTabViewModel by viewModels<StoryTabViewModel>()
    private val memberViewModel by viewModels<MemberViewModel>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created; every launchContentsHome call returns here.
     */
    private val contentsHomeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result with no data gives null, and the block then does nothing.
            val concernResult = result.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later take the typed overload, so no cast is needed.
                    intent.getParcelableExtra("end_concern_result", ConcernResult::class.java)
                } else {
                    // Older versions use the untyped call; any extra that is not a ConcernResult
                    // casts to null and is ignored.
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("end_concern_result") as? ConcernResult
                }
            }
            concernResult?.let {
                // Keeps the tab's favorite state in step with a change made inside the content
                // home.
                storyTabViewModel.updateConcernState(it.contentsNo, it.concern)
            }
        }
    }

    /**
     * Null when the argument is absent; read only once, in onCreate.
     */
    private var serviceType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceType = arguments?.getString("serviceType")
    }

    /**
     * The view is built entirely by Compose in setupComposeContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // Ties disposal of the composition to the fragment view's lifecycle, so it is released
            // when the view is destroyed even though the fragment instance lives on.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. For example, serviceType "NOVEL" and tabId 3 give "novel_story_3";
        // a null serviceType prints as "null" in the template.
        NdsEventLogger.site("${serviceType?.lowercase()}_story_${storyTabViewModel.tabId}")
    }

    /**
     * Every observer and logger here binds to viewLifecycleOwner, so it stops with the view and is
     * set up again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerPageViewLogger()
        observeEvents()
        // The cast holds because onCreateView always returns a ComposeView.
        setupComposeContent(view as ComposeView)
    }

    /**
     * flowWithLifecycle collects only while the view is at least STARTED, so events sent while
     * stopped are not handled on screen at that time.
     */
    private fun observeEvents() {
        // Each success event carries the new concern result, an optional message and the contents
        // number. State is updated before the toast is shown.
        storyTabViewModel.toggleSuccessEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (result, message, contentsNo) ->
                storyTabViewModel.updateConcernState(contentsNo, result)
                // A null message updates state silently; toString is applied because the message
                // is not used as a String directly.
                message?.let {
                    showToastText(message = it.toString())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        storyTabViewModel.toggleErrorEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { throwable ->
                if (throwable is SeriesApiException) {
                    // API errors show the server's message, and any other throwable shows the
                    // generic network-error toast; the null-safe context skips both once the
                    // fragment is detached.
                    context?.showToast(throwable.apiError.message)
                } else {
                    context?.showNetworkErrorToast()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun registerPageViewLogger() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts on each entry to RESUMED and is cancelled on leaving it, so one
            // page view is logged per resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // first() suspends until a Success state appears; if the view pauses before
                // loading finishes, that resume logs nothing.
                with(storyTabViewModel.uiState.filterIsInstance<StoryTabUiState.Success>().first()) {
                    clientLogger.onPageView(
                        "HOME",
                        "STORY",
                        integrationLogList,
                    )
                }
            }
        }
    }

    private fun setupComposeContent(composeView: ComposeView) {
        composeView.setContent {
            SeriesTheme {
                // Collection pauses below STARTED, so the screen does not recompose from
                // background updates.
                val uiState by storyTabViewModel.uiState.collectAsStateWithLifecycle()
                // The adult-certification state drives the screen's dark appearance.
                val adultCertState by memberViewModel.adultCertState.collectAsStateWithLifecycle()

                // Each callback logs to clientLogger first and then acts. Main contents, sub
                // contents and the floating button open through launchContentsHome so a concern
                // result can come back. An image opens the content home directly with no result,
                // using 0 when its contents number is null. Concern clicks with a null contents
                // number log but do not toggle.
                StoryTabScreen(
                    storyTabUiState = uiState,
                    isDark = adultCertState,
                    onRefresh = { storyTabViewModel.refresh() },
                    onClickMainContents = { index, items ->
                        clientLogger.onClick(
                            areaName = "CONTENTS",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                        index?.let { launchContentsHome(it) }

                        NdsEventLogger.eventOnCurrentScreen("mainContent")
                    },
                    onImpressionMainContents = { items ->
                        clientLogger.onImpression(
                            areaName = "CONTENTS",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                    },
                    onClickMainContentsShare = { mainContentsUiState ->
                        clientLogger.onClick(
                            areaName = "CONTENTS",
                            elementName = "SHARE",
                            integrationLogList = mainContentsUiState.logData,
                        )
                        showShareDialog(mainContentsUiState)

                        NdsEventLogger.eventOnCurrentScreen("mainContentShare")
                    },
                    onClickConcern = { contentsNo, isToggled, items ->
                        clientLogger.onClick(
                            properties = mapOf("favorite" to isToggled.toString()),
                            areaName = "CONTENTS",
                            elementName = "FAVORITE",
                            integrationLogList = items,
                        )

                        NdsEventLogger.eventOnCurrentScreen("mainContentFavorite")

                        contentsNo?.let { storyTabViewModel.toggleConcern(it, isToggled) }
                    },
                    onClickSubContents = { index, items ->
                        NdsEventLogger.eventOnCurrentScreen("subContent")
                        clientLogger.onClick(
                            areaName = "SUB_CONTENTS",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                        index?.let { launchContentsHome(it) }
                    },
                    onImpressionSubContents = { items ->
                        clientLogger.onImpression(
                            areaName = "SUB_CONTENTS",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                    },
                    onClickVideo = { view, videoUrl, items ->
                        clientLogger.onClick(
                            areaName = "VIDEO",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                        launchInAppBrowser(view, videoUrl)
                    },
                    onImpressionVideo = { items ->
                        clientLogger.onImpression(
                            areaName = "VIDEO",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                    },
                    onClickImage = { index, items ->
                        clientLogger.onClick(
                            areaName = "IMAGE",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                        val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                            .putExtra("contentsNo", index ?: 0)
                        intent.startActivity(requireContext())
                    },
                    onImpressionImage = { items ->
                        clientLogger.onImpression(
                            areaName = "IMAGE",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                    },
                    onClickBanner = { url, items ->
                        clientLogger.onClick(
                            areaName = "BANNER",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                        startUriActivity(uri = url)

                        NdsEventLogger.eventOnCurrentScreen("banner")
                    },
                    onImpressionBanner = { items ->
                        clientLogger.onImpression(
                            areaName = "BANNER",
                            elementName = "ITEM",
                            integrationLogList = items,
                        )
                    },
                    onClickMainButton = { button ->
                        NdsEventLogger.eventOnCurrentScreen("mainButton")
                        clientLogger.onClick(
                            areaName = "FLOATING_BUTTON",
                            elementName = "ITEM",
                            integrationLogList = button.integrationLogList,
                        )
                        launchContentsHome(button.contentsNo)
                    },
                    stackPriorityHandlerManager = stackPriorityHandlerManager,
                    owner = viewLifecycleOwner,
                )
            }
        }
    }

    /**
     * Maps main contents onto share data: episodeCount becomes the id and items becomes the
     * thumbnail.
     */
    private fun showShareDialog(mainContentsUiState: SubTabSectionUiState.MainContentsUiState) {
        val snsData = SNSData.Builder().apply {
            setId(mainContentsUiState.episodeCount)
            setTitle(mainContentsUiState.title)
            // Can be null if the fragment had no serviceType argument.
            setServiceType(serviceType)
            setThumbnailUrl(mainContentsUiState.items)
            setCallType(SNSConstants.CallType.TITLE_END)
        }.build()
        // The builder is shared, so each share overwrites the previous data before create.
        snsDialogBuilder.setData(snsData).create().showDialogSafely()
    }

    /**
     * Always goes through the result launcher so the callback at the launcher can apply any
     * concern change.
     */
    private fun launchContentsHome(contentsNo: Int) {
        contentsHomeLauncher.launch(
            navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo),
        )
    }

    /**
     * Uses the clicked view's context rather than requireContext; a null videoUrl is still put as
     * the url extra.
     */
    private fun launchInAppBrowser(view: View, videoUrl: String?) {
        navigator.getIntent(
            view.context,
            IntentProvider.UniqueName.IN_APP_BROWSER,
        )
            .putExtra("url", videoUrl)
            .startActivity(view.context)
        // Logged after startActivity returns, so this event is recorded on the screen that is
        // current at that moment.
        NdsEventLogger.eventOnCurrentScreen("video")
    }
}
