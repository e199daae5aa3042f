/*
 * Requests contents info for the activity's contentsNo alone, passed as a one-element list, and
 * returns the executed call's result.
 */
package com.naver.series.viewer.oldcomic

import api.ApiFactory

/**
 * 작품 정보를 동기 요청한다.
 */
class ComicRequestCoroutine(private val activity: OldComicViewerActivity) {
    suspend operator fun invoke() =
        ApiFactory.comicApi().getContentsInfo(
            listOf(activity.contentsNo)
        ).execute()
}
