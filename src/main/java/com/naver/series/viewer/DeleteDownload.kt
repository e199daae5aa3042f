/*
 * Deletes the stored download row that matches the setup params' user, contents number and volume
 * number.
 */
package com.naver.series.viewer

import com.naver.series.repository.database.SeriesDatabase

internal suspend fun deleteDownload(
    params: NovelViewerSetupPresenter.ViewerSetupParams
) {
    SeriesDatabase.getInstance().downloadDao().delete(
        params.userId, params.contentsNo, params.volumeNo
    )
}
