/*
 * Reads the download row for the setup params' user, contents and volume numbers and returns the
 * nullable DAO result unchanged.
 */
package com.naver.series.viewer

import com.naver.series.download.model.Download
import com.naver.series.repository.database.SeriesDatabase

internal suspend fun loadDownload(
    params: NovelViewerSetupPresenter.ViewerSetupParams
): Download? {
    return SeriesDatabase.getInstance().downloadDao().getDownload(
        params.userId, params.contentsNo, params.volumeNo
    )
}
