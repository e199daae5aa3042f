/*
 * Hosts the comment screen inside a ComposeView. Hilt injects the event emitters, the clean bot
 * dialog controller and a DataStateProvider. onCreateView then passes them, together with the
 * fragment's own commentStateProvider, to TotalCommentsRoute under AppPlatformTheme.
 * commentStateProvider must be non-null by the time the view is created, and its episode name
 * state is copied into dataStateProvider before any content is composed.
 */
package com.naver.webtoon.comment.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.naver.webtoon.comment.data.DataStateProvider
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController
import com.naver.webtoon.comment.presenter.ui.TotalCommentsRoute
import com.naver.webtoon.comment.state.CommentStateProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected fields when the fragment attaches, so they are ready by onCreateView.
 */
@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment() {
    @Inject
    lateinit var libraryEventEmitter: LibraryEventEmitter

    @Inject
    lateinit var clientEventEmitter: ClientEventEmitter

    @Inject
    lateinit var writeCleanBotDialogController: WriteCleanBotDialogController

    @Inject
    lateinit var dataStateProvider: DataStateProvider

    companion object

    /**
     * Stays null until assigned; onCreateView throws IllegalArgumentException while it is still
     * null.
     */
    private var commentStateProvider: CommentStateProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view detaches from its window.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        // Fails early, before setContent, so the later !! cannot be the first place a null
        // surfaces.
        require(commentStateProvider != null) { "stateProvider is null" }
        // Hands the episode name state to the data layer; a null episodeNameState is stored as
        // null.
        dataStateProvider.episodeNameState = commentStateProvider?.episodeNameState

        composeView.setContent {
            AppPlatformTheme {
                // The !! depends on the require above, and would throw if the field were cleared
                // before composition runs.
                val commentStateProvider = this@CommentsFragment.commentStateProvider!!

                TotalCommentsRoute(
                    stateProvider = commentStateProvider,
                    onNavBack = { activity?.finish() },
                    writeCleanBotDialogController = writeCleanBotDialogController,
                    libraryEventEmitter = libraryEventEmitter,
                    clientEventEmitter = clientEventEmitter,
                )
            }
        }
        return composeView
    }
}
