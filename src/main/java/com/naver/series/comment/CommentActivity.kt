/*
 * Shows a comment screen drawn by a comment SDK inside this activity. onCreate reads the page id,
 * service ticket id, an optional title and an optional parent post id from the intent. It builds a
 * state provider of settings and callbacks and hands it to the SDK, and the SDK's back navigation
 * finishes the activity. Comment ids reported as deleted are stored in the view model, and each
 * non-empty list is set as the activity result. The page id also decides whether episode names are
 * fetched and supplies the parameters logged for tab and reply page views.
 */
package com.naver.series.comment

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.comment.CommentTicket
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.comment.GetCommentVolumeNameUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.comment.ContentsVolumeId
import com.naver.series.extension.android.showSnackbar
import com.naver.series.web.InAppBrowserActivity
import com.naver.series.domain.model.comment.Comment
import com.naver.webtoon.comment.model.AppBarContentColor
import com.naver.webtoon.comment.model.CommentSdkService
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.sdk.CommentSdk
import com.naver.webtoon.comment.state.AppBarState
import com.naver.webtoon.comment.state.CommentStateProvider
import com.naver.webtoon.comment.state.CoreActionState
import com.naver.webtoon.comment.state.CoreState
import com.naver.webtoon.comment.state.EpisodeNameState
import com.naver.webtoon.comment.state.LoggingState
import com.naver.webtoon.comment.state.LoginState
import com.naver.webtoon.comment.state.RepliesState
import com.naver.webtoon.comment.state.UserHomeState
import com.naver.series.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("UNUSED_PARAMETER")
@AndroidEntryPoint
class CommentActivity : Hilt_CommentActivity() {

    /**
     * Invoked from onRequestLogin to wait for the login state to report loggedIn.
     */
    @Inject
    lateinit var listenLoginStateUseCase: ListenLoginStateUseCase

    /**
     * Used only when isSingleEpisode is true, to resolve episode display names for the SDK.
     */
    @Inject
    lateinit var getCommentVolumeNameUseCase: GetCommentVolumeNameUseCase

    /**
     * Receives the page and tab view events built by trackReplyPageView and trackTabView.
     */
    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Holds the ids of deleted comments and is observed in onCreate to build the activity result.
     */
    private val viewModel: CommentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dark style suits a dark bar background and matches the WHITE app bar content set in
        // getCommentStateProvider.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )

        // requireNotNull throws IllegalArgumentException if the extra is absent;
        // createActivityIntent always puts both pageId and serviceTicketId.
        val pageId = requireNotNull(intent.getStringExtra("pageId"))
        val titleName = intent.getStringExtra("titleName") ?: getString(R.string.viewer_end_view_comment)
        val serviceTicketId = requireNotNull(intent.getStringExtra("serviceTicketId"))
        // When present, the SDK opens the replies view of this post directly; createActivityIntent
        // never sets it.
        val postId = intent.getStringExtra("postId")
        setContent {
            // Not wrapped in remember, so the provider and SDK are built again whenever this
            // content recomposes.
            val stateProvider = getCommentStateProvider(
                serviceTicketId = serviceTicketId,
                pageId = pageId,
                titleName = titleName,
                postId = postId,
            )
            val commentSdk = CommentSdk
                .newBuilder(
                    stateProvider = stateProvider,
                    service = CommentSdkService.SERIES
                ).build()

            // Leaving the SDK's comment screen finishes the activity.
            commentSdk.CommentRoute(
                onNavBack = { finish() },
            )
        }

        // flowWithLifecycle collects only while the activity is at least STARTED. Each non-empty
        // emission replaces the previous result, so the caller receives the latest list when the
        // activity finishes.
        viewModel.deletedCommentIds
            .flowWithLifecycle(lifecycle)
            .filter { it.isNotEmpty() }
            .onEach {
                val intent = Intent()
                // The array is taken from the flow's first value at this moment, not from the
                // emitted list it.
                intent.putExtra("deletedCommentIdList", viewModel.deletedCommentIds.first().toTypedArray())
                setResult(Activity.RESULT_OK, intent)
            }.launchIn(lifecycleScope)
    }

    private fun appendCloseParams(umonUrl: String): String {
        return try {
            Uri.parse(umonUrl)
                .buildUpon()
                .appendQueryParameter("exit", "none")
                .appendQueryParameter("returl", "naverbooks://closeWebView")
                .toString()
        } catch (e: UnsupportedEncodingException) {
            Timber.tag("ReportParams").e(e)
            umonUrl
        }
    }

    private fun getCommentStateProvider(
        serviceTicketId: String,
        pageId: String,
        titleName: String,
        postId: String?,
    ): CommentStateProvider {

        // Exactly one of pageId and pageGroupId is set: "a_b" gives pageId null and pageGroupId
        // "a_b", while "a_b_c" gives pageId "a_b_c" and pageGroupId null.
        val coreState = CoreState(
            serviceTicketId = serviceTicketId,
            pageId = if (isSingleEpisode(pageId)) null else pageId,
            pageGroupId = if (isSingleEpisode(pageId)) pageId else null,
        )

        // isLogin is always true here. onRequestLogin waits until the login flow reports
        // loggedIn, with no timeout.
        val loginState = LoginState(
            isLogin = true,
            onRequestLogin = { _, _, _ ->
                lifecycleScope.launch {
                    // The SDK's three arguments are ignored, nothing is done with the login
                    // result, and the wait is cancelled with lifecycleScope when the activity is
                    // destroyed.
                    listenLoginStateUseCase(Unit)
                        .filter { it.loggedIn }
                        .first()
                }
            }
        )

        // Both alert variants ignore their extra arguments and show the same titled dialog, whose
        // positive button runs positiveAction only if it is not null. The report popup shows no
        // dialog and runs reportAction at once. A completed delete is passed to removeComment,
        // which feeds the activity result.
        val coreActionState = CoreActionState(
            onShowToast = ::showToast,
            onShowAlert = { title, message, _, positiveAction ->
                showConfirmDialogWithTitle(this, title, message, { positiveAction?.invoke() }, {})
            },
            onShowAlertTwoText = { title, message, _, _, positiveAction ->
                showConfirmDialogWithTitle(this, title, message, { positiveAction?.invoke() }, {})
            },
            onShowDeletePopup = { _, _, deleteAction -> showDeleteDialog(this, deleteAction) },
            onShowReportPopup = { _, _, _, reportAction -> reportAction() },
            onShowBlockPopup = { _, message, blockAction -> showBlockDialog(this, message, blockAction) },
            onDeleteCompleted = { commentNo, _ -> removeComment(commentNo) },
        )

        // Built only for pages where isSingleEpisode holds, otherwise null. Each id becomes a
        // ContentsVolumeId, and the result is keyed by volumeNo: ids with episodeNo 3 and 4 give
        // {3 to name3, 4 to name4}. Two contents sharing a volumeNo keep only the later entry, and
        // a failed use case yields an empty map.
        val episodeNameState = if (isSingleEpisode(pageId)) {
            EpisodeNameState { volumeIdList ->
                getCommentVolumeNameUseCase(
                    volumeIdList.map {
                        ContentsVolumeId(
                            contentsId = it.titleNo,
                            volumeNo = it.episodeNo
                        )
                    }
                )
                    .dataOrNull()
                    ?.entries
                    ?.associate { it.key.volumeNo to it.value.displayVolumeName }
                    ?: emptyMap()
            }
        } else null

        // Both callbacks log against the same pageId that the screen was opened with.
        val loggingState = LoggingState(
            onEnterTab = { commentTab ->
                // The SDK names the tab; a name outside CommentTab logs nothing.
                CommentTab.entries.find { it.name == commentTab }?.let { tab ->
                    trackTabView(
                        pageId = pageId,
                        tab = tab
                    )
                }
            },
            onEnterRepliesCommentView = { _ ->
                trackReplyPageView(pageId)
            }
        )

        // Falls back to the default title string from onCreate when no titleName extra was given.
        val appBarState = AppBarState(
            appBarTitleName = titleName,
            appBarContentColor = AppBarContentColor.WHITE
        )

        // Without a postId the SDK gets no replies state.
        val repliesState = if (postId != null) {
            RepliesState(
                parentPostId = postId,
                showDirectReplyView = true,
            )
        } else {
            null
        }

        // Profile images are turned off on the user home view.
        val userHomeState = UserHomeState(
            showUserProfileImage = false
        )

        // Only episodeNameState and repliesState can be null, as decided above.
        return CommentStateProvider(
            coreState = coreState,
            loginState = loginState,
            coreActionState = coreActionState,
            episodeNameState = episodeNameState,
            loggingState = loggingState,
            appBarState = appBarState,
            repliesState = repliesState,
            userHomeState = userHomeState
        )
    }

    private fun weakOpenInAppBrowser(
        context: Context,
        comment: Comment,
        umonUrl: String?,
        onLoadComplete: () -> Unit,
    ) {
        if (umonUrl == null) return
        // The URL gets the close parameters from appendCloseParams before it is put in the intent.
        val intent = Intent(context, InAppBrowserActivity::class.java)
            .apply { putExtra("url", appendCloseParams(umonUrl)) }
        context.startActivity(intent)
        onLoadComplete()
    }

    private fun showToast(message: String, isImportant: Boolean) {
        // Shown as a snackbar on this activity, important or not.
        showSnackbar(message)
    }

    /**
     * Each call adds one id in the view model, which makes deletedCommentIds emit and the activity
     * result update in onCreate.
     */
    private fun removeComment(commentNo: String) {
        viewModel.addDeletedCommentId(commentNo)
    }

    /**
     * Examples: "a_b" splits into [a, b] and index 2 is null, so true; "a_b_c" gives false; ""
     * splits into [""], so true.
     */
    private fun isSingleEpisode(pageId: String): Boolean {
        // true when the page id has no third "_"-separated part
        val splitPageId = pageId.split("_")
        return splitPageId.getOrNull(2) == null
    }

    /**
     * Logged each time the SDK reports entering a replies view, with the properties from
     * toCommentLogParams.
     */
    private fun trackReplyPageView(pageId: String) {
        clientLogger.onPageView(
            pageName = "COMMENT_REPLY",
            properties = pageId.toCommentLogParams(),
        )
    }

    private fun trackTabView(
        pageId: String,
        tab: CommentTab,
    ) {
        // The `return` in the FAN branch leaves trackTabView before onPageTabView runs, so the FAN
        // tab is never logged. NEWEST is logged as "ALL".
        clientLogger.onPageTabView(
            pageName = "COMMENT",
            tabName = when (tab) {
                CommentTab.BEST -> "BEST"
                CommentTab.NEWEST -> "ALL"
                CommentTab.FAN -> return
            },
            properties = pageId.toCommentLogParams(),
        )
    }

    /**
     * Each key is added only when its part parses to non-null, so the map can be empty if nothing
     * parses.
     */
    private fun String.toCommentLogParams(): Map<String, String> {
        val serviceType = CommentPageId.parseServiceType(this)
        val contentsNo = CommentPageId.parseContentsNo(this)
        val volumeNo = CommentPageId.parseVolumeNo(this)
        // Missing parts are only logged. The map is still returned, without those keys.
        if (serviceType == null || contentsNo == null) {
            Timber.e("serviceType or contentsNo is null. $serviceType|$contentsNo")
        }
        return buildMap {
            serviceType?.let { put("content_type", it.toString()) }
            contentsNo?.let { put("title_no", it.toString()) }
            volumeNo?.let { put("episode_no", it.toString()) }
        }
    }

    companion object {

        /**
         * Opens the comments of a work (volumeNo null) or of one volume; the page and service ticket ids are the ones
         * onCreate requires, the title is shown in the bar.
         */
        fun createActivityIntent(context: Context, contentsNo: Int, volumeNo: Int?, serviceType: String?, title: String?): Intent {
            // The same type is used for both the page id and the ticket id, so the two extras
            // onCreate requires always agree on service type.
            val type = ServiceType.findByName(serviceType)
            return Intent(context, CommentActivity::class.java)
                .putExtra("pageId", CommentPageId.createPageId(type, contentsNo, volumeNo))
                .putExtra("serviceTicketId", CommentTicket.toTicketId(type))
                .putExtra("titleName", title)
        }

        /**
         * Shows a dialog with no title whose positive button runs onConfirm.
         */
        private fun showConfirmDialog(
            context: Context,
            message: String,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            AlertDialogHelper.showTitledMessageDialog(
                context = context,
                title = null,
                message = message,
                actionPositive = { onConfirm() },
            )
        }

        /**
         * Used by both SDK alert callbacks; the positive button runs onConfirm.
         */
        private fun showConfirmDialogWithTitle(
            context: Context,
            title: String,
            description: String,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            AlertDialogHelper.showTitledMessageDialog(
                context = context,
                title = title,
                message = description,
                actionPositive = { onConfirm() },
            )
        }

        /**
         * The negative button has no action, so cancelling only closes the dialog; the positive
         * button is drawn in the p04 colour and runs onAction.
         */
        private fun showBlockDialog(
            context: Context,
            message: String?,
            onAction: () -> Unit,
        ) {
            // The SDK hands over the message to show; without one the block wording is used.
            AlertDialogHelper.showConfirmCancelDialog(
                context = context,
                message = message ?: context.getString(R.string.comment_block_user_confirm_dialog_message),
                btnPositive = context.getString(R.string.comment_block) to { onAction() },
                btnNegative = context.getString(R.string.cancel) to null,
                positiveButtonColor = R.color.p04,
            )
        }

        /**
         * The message is fixed, not taken from the SDK. The confirm button runs the delete action
         * passed in by the SDK, and cancel only closes the dialog.
         */
        private fun showDeleteDialog(
            context: Context,
            onDelete: () -> Unit
        ) {
            AlertDialogHelper.showConfirmCancelDialog(
                context = context,
                message = context.getString(R.string.comment_delete_alert_message),
                btnPositive = context.getString(R.string.confirm) to { onDelete() },
                btnNegative = context.getString(R.string.cancel) to null,
            )
        }

    }
}
