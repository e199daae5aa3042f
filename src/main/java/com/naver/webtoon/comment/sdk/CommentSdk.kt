/*
 * Shows comments either through static composables that validate the state provider and log the
 * service on every call, or through a Builder whose build() does the same checks once and returns
 * an instance. That instance's route composables reuse the stored provider. validate throws unless
 * exactly one of pageId and pageGroupId is non-blank, and it also requires pageId when new best is
 * enabled. logService initialises the HTTP logger with a project picked from the current
 * CommentNetworkManager.phase.
 */
package com.naver.webtoon.comment.sdk

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.manager.CommentPhase
import com.naver.webtoon.comment.model.CommentSdkService
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import com.naver.webtoon.comment.nelo.NeloProject
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformColorTokens
import com.naver.webtoon.comment.sdk.composable.CommentBottomSheetRoute
import com.naver.webtoon.comment.sdk.composable.CommentsRoute
import com.naver.webtoon.comment.state.CommentStateProvider

/**
 * The constructor is private, so instances come only from Builder.build, which means each
 * instance's provider has passed validate.
 */
public class CommentSdk private constructor(private val stateProvider: CommentStateProvider) {

    public companion object {

        public val sheetColor: Long = AppPlatformColorTokens.gray17.value.toLong()
        private val colorB = AppPlatformColorTokens.gray17

        /**
         * Rejects bad input with require, which throws IllegalArgumentException. For example,
         * pageId "12" with a null pageGroupId passes; "12" with "g1" fails the second check; a
         * blank pageId with a null pageGroupId fails the first.
         */
        private fun validate(stateProvider: CommentStateProvider) {
            val pageId = stateProvider.coreState.pageId
            val pageGroupId = stateProvider.coreState.pageGroupId

            require(pageId.isNullOrBlank().not() || pageGroupId.isNullOrBlank().not()) {
                "pageId:$pageId, pageGroupId:$pageGroupId 둘 중 하나는 유효해야합니다."
            }
            require(pageId.isNullOrBlank() || pageGroupId.isNullOrBlank()) {
                "pageId:$pageId, pageGroupId:$pageGroupId 둘 다 있으면 안됩니다."
            }
            // A null optionalState or a false flag skips this check, so only an explicit true
            // needs a non-blank pageId.
            if (stateProvider.optionalState?.enabledNewBest == true) {
                require(pageId.isNullOrBlank().not()) {
                    "NewBest 기능은 회차에서만(pageId:$pageId) 작동합니다."
                }
            }
        }

        private fun logService(service: CommentSdkService) {
            // DEV and STAGE both map to the BETA project, so only REAL logs to the REAL project.
            NeloHttpLogger.init(
                project = when (CommentNetworkManager.phase) {
                    CommentPhase.DEV, CommentPhase.STAGE -> NeloProject.BETA
                    CommentPhase.REAL -> NeloProject.REAL
                },
                service = service.name,
            )
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        public fun BottomSheetComposable(
            stateProvider: CommentStateProvider,
            service: CommentSdkService,
            onDismissRequest: () -> Unit,
            sheetMaxWidth: Dp = Dp.Infinity,
            sheetMaxHeight: Dp = BottomSheetDefaults.SheetMaxWidth,
            peekHeight: Dp? = null,
            content: @Composable BoxScope.() -> Unit = {}
        ) {
            // Validating first means invalid state throws before the logger is initialised or any
            // route is composed.
            validate(stateProvider)
            logService(service)

            CommentBottomSheetRoute(
                stateProvider = stateProvider,
                onDismissRequest = onDismissRequest,
                content = content
            )
        }

        @Composable
        public fun Composable(
            stateProvider: CommentStateProvider,
            service: CommentSdkService,
            onNavBack: () -> Unit
        ) {
            // These checks run on every recomposition of this composable, not just once.
            validate(stateProvider)
            logService(service)

            CommentsRoute(
                stateProvider = stateProvider,
                onNavBack = onNavBack
            )
        }

        /**
         * CommentSdk 객체를 생성하기 위한 Builder를 생성합니다.
         *
         * @param stateProvider 댓글 상태 제공자
         * @param service 댓글 서비스 정보
         * @return Builder 인스턴스
         */
        public fun newBuilder(
            stateProvider: CommentStateProvider,
            service: CommentSdkService
        ): Builder = Builder(stateProvider, service)

        /**
         * Passes the manager to the companion-level CommentNetworkManager.init, so the setting is
         * shared rather than held per CommentSdk instance.
         */
        public fun setNetworkManager(networkManager: CommentNetworkManager) {
            CommentNetworkManager.init(networkManager)
        }
    }

    /**
     * CommentSdk 객체를 생성하기 위한 Builder 클래스입니다.
     *
     * @param stateProvider 댓글 상태 제공자
     * @param service 댓글 서비스 정보
     */
    public class Builder(
        private val stateProvider: CommentStateProvider,
        private val service: CommentSdkService
    ) {
        /**
         * 설정된 정보들을 바탕으로 CommentSdk 객체를 생성합니다.
         *
         * @return CommentSdk 객체
         */
        public fun build(): CommentSdk {
            // Validation and logging happen here, once, so the instance routes below need not
            // repeat them.
            validate(stateProvider)
            logService(service)

            return CommentSdk(stateProvider)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun BottomSheetCommentRoute(
        onDismissRequest: () -> Unit,
        sheetMaxWidth: Dp = Dp.Infinity,
        sheetMaxHeight: Dp = BottomSheetDefaults.SheetMaxWidth,
        peekHeight: Dp? = null,
        content: @Composable BoxScope.() -> Unit = {}
    ) {
        // Uses the provider already checked in build, with no new validation or logging on
        // recomposition.
        CommentBottomSheetRoute(
            stateProvider = stateProvider,
            onDismissRequest = onDismissRequest,
            content = content
        )
    }

    @Composable
    public fun CommentRoute(
        onNavBack: () -> Unit
    ) {
        // Opens the full-screen comment route with the same stored provider as the bottom-sheet
        // route.
        CommentsRoute(
            stateProvider = stateProvider,
            onNavBack = onNavBack
        )
    }
}
