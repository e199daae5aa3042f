/*
 * Bundles both optional event emitters into one stable value so composables read them from a
 * single composition local.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.compose.runtime.Immutable
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter

@Immutable
internal data class Emitters(
    val libraryEventEmitter: LibraryEventEmitter?,
    val clientEventEmitter: ClientEventEmitter?,
)
