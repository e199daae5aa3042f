/*
 * Fetches a paged volume list for one contents number and filter, and mirrors each received page
 * into the download-volume tables. It also offers direct API calls and DAO count and status
 * queries. The caller owns a VolumeApiStatus object and passes the same instance on each fetch.
 * The fetch advances its offset in place, so the next call continues where the last one stopped.
 * Database writes happen inside the stream, before the caller receives the page.
 */
package com.naver.series.end.download.repository

import androidx.annotation.Keep
import api.ApiProvider
import api.ContentsApi
import com.naver.series.end.model.DiscountsModel
import com.naver.series.end.model.v2.VolumeCheckedModel
import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.repository.database.SeriesDatabase
import login.LoginManager
import com.squareup.moshi.JsonClass
import io.reactivex.Flowable
import rxutil.applyTransform
import volumefilter.VolumeFilterType
import volumelist.VolumeListType

/**
 * contentsNo and filterType are fixed per instance and go into every volume request and table
 * clear.
 */
class DownloadSelectRepository(val contentsNo: Int, val filterType: VolumeFilterType) {

    companion object

    @Keep
    @JsonClass(generateAdapter = true)
    data class VolumeApiStatus(var currentOffset: Int, var isFirstCall: Boolean)

    private var apiService: ContentsApi = ApiProvider.contentsApi()

    fun fetchVolumesFirst(volumeApiStatus: VolumeApiStatus): Flowable<VolumeListV2Response> {
        return fetchVolumes(VolumeListType.FIRST, 100, volumeApiStatus)
    }

    fun loadVolumes(page: Int) = apiService.getVolumes(page)

    /**
     * The request is executed synchronously on the calling thread. An unsuccessful response yields
     * null instead of a body.
     */
    fun fetchDiscounts(): DiscountsModel? {
        val response = apiService.getDiscounts(contentsNo).execute()
        return if (response.isSuccessful) response.body() else null
    }

    private fun fetchVolumes(
        type: VolumeListType?,
        limit: Int,
        volumeApiStatus: VolumeApiStatus
    ): Flowable<VolumeListV2Response> {
        // defer builds the source per subscription. flatMap reads currentOffset when the request
        // is made, so it sees any earlier advance of the shared status.
        return Flowable.defer { wrapStatus(volumeApiStatus) }.L(yc0.a_2.c())
            .flatMap { callStatus ->
                apiService.getVolumeListV2(contentsNo, callStatus.currentOffset, limit, type?.name, filterType.name)
            }.applyTransform()
            .i {
                // The offset advances by the full limit whatever number of volumes came back. With
                // limit 100, offset 0 becomes 100, so the next fetch with this status requests
                // from 100.
                volumeApiStatus.currentOffset += limit
                val list = ArrayList<VolumeCheckedModel>()
                it.volumes.forEach {
                    // userId and contentsNo are stamped onto a volume only when a user is logged
                    // in. Otherwise volumes are stored as received.
                    if (LoginManager.userId != null) {
                        it.userId = LoginManager.userId!!
                        it.contentsNo = contentsNo
                    }

                    // Each volume gets a companion row that starts unchecked. It is flagged as
                    // expired when expiredRight is non-null.
                    list.add(
                        VolumeCheckedModel(
                            contentsNo,
                            it.volumeNo,
                            false,
                            it.expiredRight != null,
                            it.volumeOrderNo
                        )
                    )
                }
                // Clearing runs before the inserts, so a first fetch replaces this contents'
                // stored volumes and checked rows rather than appending to them.
                if (volumeApiStatus.isFirstCall) {
                    SeriesDatabase.getInstance().downloadVolumeDao().clearVolumes(contentsNo)
                    SeriesDatabase.getInstance().downloadVolumeDao().clearCheckedVolumes(contentsNo)
                }
                SeriesDatabase.getInstance().downloadVolumeDao().insertVolumes(it.volumes)
                SeriesDatabase.getInstance().downloadVolumeDao().insertCheckedVolumes(list)
            }.D().takeUntil {
                // stops once the server reports no further pages
                !it.hasMore
            }
    }

    private fun wrapStatus(status: VolumeApiStatus): Flowable<VolumeApiStatus> {
        return Flowable.just(status)
    }

    /**
     * isReverse only selects the reversed DAO variant. Both variants take the same userId and
     * offset.
     */
    fun queryVolumeCount(currentOffset: Int, userId: String, isReverse: Boolean) =
        if (isReverse) SeriesDatabase.getInstance().downloadVolumeDao().getVolumeCountReversed(userId, currentOffset)
        else SeriesDatabase.getInstance().downloadVolumeDao().getVolumeCount(userId, currentOffset)

    fun queryVolumeStatus(currentOffset: Int, userId: String, isReverse: Boolean) =
        if (isReverse) SeriesDatabase.getInstance().downloadVolumeDao().getVolumeStatusReversed(userId, currentOffset)
        else SeriesDatabase.getInstance().downloadVolumeDao().getVolumeStatus(userId, currentOffset)

    fun loadVolumePage(page: Int) = apiService.getVolumePage(page)
}
