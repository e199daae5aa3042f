/*
 * Returns true only when the data carries both a non-null contentsNo and a non-null volumeNo.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

internal suspend fun hasContentsAndVolume(data: NovelViewerUiData): Boolean =
    data.contentsNo != null && data.volumeNo != null
