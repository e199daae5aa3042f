/*
 * Loads the current volume's last read position from the server with a blocking execute call, so
 * it must run off the main thread.
 */
package com.naver.series.viewer.novel

import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.viewer.model.LastReadModel

private class ServerLastReadLoader(private val activity: NovelViewerActivity): () -> LastReadModel {
    override fun invoke(): LastReadModel {
        val response = SeriesApiRepository.service
            .getViewerLastRead(activity.contentsNo, activity.volumeNo)
            .execute()
        return response.getApiResultIfSucceed()
    }
}
