/*
 * Handles the result of a content-right check for a volume. A failed call shows a network error
 * toast. An error response with code 4005 offers a daily free promotion that leads to purchase.
 * Any other error shows the server message. Both failure paths dismiss the loading indicator. A
 * successful response updates the stored download record, if present, and opens the volume.
 */
package com.naver.series.viewer.novel

import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.download.model.ContentRight
import com.naver.series.download.model.Download
import com.naver.series.extension.toast
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.ErrorUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RequestCheckRightCallback(
    private val activity: NovelViewerActivity,
    private val volume: MetaVolumeItem,
    private val continueFlag: Boolean,
    private val download: Download
) : Callback<ContentRight> {
    override fun onFailure(call: Call<ContentRight>, t: Throwable) {
        Timber.e(t)
        activity.toast(R.string.network_error_message)
        activity.loadingManager?.dismiss()
    }

    override fun onResponse(call: Call<ContentRight>, response: Response<ContentRight>) {
        if (!response.isSuccessful) {
            val error = ErrorUtils.parse(response)
            // 4005 triggers the promotion flow instead of a plain error, and the promotion ends in
            // purchase of the same volume.
            if (error.code == 4005) {
                activity.showDailyFreePromotionParticipateIfNecessary(volume, continueFlag) {
                    activity.purchase(volume)
                }
            } else {
                activity.showErrorAlert(error.message)
            }

            activity.loadingManager?.dismiss()
            return
        }

        activity.defaultScope.safetySingleIO {
            Timber.d("update downloadVolume on requestVolume ${activity.contentsNo}, ${volume.volumeNo}")
            // With no logged-in user, the lookup uses an empty user id.
            val downloadVolume = SeriesDatabase.getInstance().downloadVolumeDao().getVolume(SLoginManager.getUserId()
                ?: "", activity.contentsNo, volume.volumeNo)
            if (downloadVolume != null) {
                // A missing body stores 0 as the end date and null as the use type.
                downloadVolume.rightEndDate = response.body()?.endDate ?: 0
                downloadVolume.useType = response.body()?.useType
                SeriesDatabase.getInstance().downloadVolumeDao().update(downloadVolume)
            }
        }

        // Runs on every successful response, even when no stored download record was found to
        // update.
        activity.openSelectedVolume(volume, download)
    }
}
