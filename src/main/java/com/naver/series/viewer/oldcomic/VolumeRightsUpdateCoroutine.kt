/*
 * Refreshes the stored download volume for the current series, contents and request path with the
 * end date, use type and offline limit from a rights response, then writes the row back.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.data.model.right.ContentsRightResponse
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.domain.model.download.DownloadRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class VolumeRightsUpdateCoroutine(
    private val activity: OldComicViewerActivity,
    private val request: DownloadRequest,
    private val response: Response<ContentsRightResponse>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val seriesId = activity.viewModel.fetchContentsNo()
            // If no row matches, nothing is updated. A null response body sets endDate to 0L and
            // sets useType and limitOffline to null.
            SeriesDatabase.getInstance().downloadVolumeDao()
                .getVolume(
                    seriesId,
                    activity.getContentsNo2(),
                    request.path
                )?.let { downloadEntity ->
                    val updatedDownloadEntity = downloadEntity.copy(
                        endDate = response.body()?.endDate ?: 0L,
                        useType = response.body()?.useType,
                        limitOffline = response.body()?.limitOffline
                    )
                    // Writes the copied entity back, so only those three fields change on the
                    // stored row.
                    SeriesDatabase.getInstance().downloadVolumeDao()
                        .updateVolume(updatedDownloadEntity)
                }
        } catch (t: Throwable) {
            // Any throwable from the lookup, the copy or the update stops here and is passed to
            // hg0.a_2.a.s instead of propagating.
            hg0.a_2.a.s(t)
        }
    }
}
