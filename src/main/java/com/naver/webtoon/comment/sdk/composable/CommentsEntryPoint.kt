/*
 * Exposes comment dependencies from Hilt's singleton component, so callers that are not injected,
 * such as the CommentsRoute composable, can fetch them through
 * EntryPointAccessors.fromApplication.
 */
package com.naver.webtoon.comment.sdk.composable

import com.naver.webtoon.comment.data.DataStateProvider
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
/**
 * comment core data, domain 모듈로 접근
 */
interface CommentsEntryPoint {
    /**
     * CommentsRoute writes the caller's episodeNameState into this provider each time that state
     * changes.
     */
    fun dataStateProvider(): DataStateProvider
    /**
     * CommentsRoute passes this and the next two straight to TotalCommentsRoute.
     */
    fun clientEventEmitter(): ClientEventEmitter
    fun libraryEventEmitter(): LibraryEventEmitter
    fun writeCleanBotDialogController(): WriteCleanBotDialogController
}
