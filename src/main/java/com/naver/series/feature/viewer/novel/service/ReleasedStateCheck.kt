/*
 * Returns true only when the state's status equals RELEASE; no other field is checked.
 */
package com.naver.series.feature.viewer.novel.service

import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState

internal suspend fun isReleased(state: NovelViewerTTSState): Boolean =
    (state.status == NovelViewerTTSState.Status.RELEASE)
