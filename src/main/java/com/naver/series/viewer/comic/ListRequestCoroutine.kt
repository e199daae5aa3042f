/*
 * Requests contents metadata for only the activity's current content number, wrapped as a
 * one-element list, and executes it.
 */
package com.naver.series.viewer.comic

import api.ApiProvider

private class ListRequestCoroutine(private val activity: ComicViewerActivity) {
    suspend fun run() =
        ApiProvider.seriesApi().getContents(
            listOf(activity.getContentsNo3())
        ).execute()
}
