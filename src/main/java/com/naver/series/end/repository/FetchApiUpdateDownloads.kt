/*
 * Copies the current rights dates, use type and offline limit from fetched volumes onto the
 * matching downloaded volume records. It then writes those records back to the download database.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.VolumeModel
import com.naver.series.extension.toElementList
import com.naver.series.extension.toMap
import com.naver.series.repository.database.SeriesDatabase

class FetchApiUpdateDownloads(
    private val repository: RightsOnlyVolumeRepository
) : (List<VolumeModel>) -> Unit {

    override fun invoke(list: List<VolumeModel>) {
        // Volumes are indexed by volumeNo so each downloaded record can look up the fetched volume
        // that goes with it.
        val volumeMap = list.toMap(VolumeMapKeySelector)
        val volumeNoList = list.toElementList(VolumeNoSelector)
        SeriesDatabase.getInstance().downloadVolumeDao()
            .getVolumes(
                repository.userId,
                repository.contentsNo,
                *volumeNoList.toTypedArray()
            )
            .run {
                forEach {
                    volumeMap[it.volumeNo]?.apply {
                        // When availableRight is null, both dates fall back to 0, and useType and
                        // limitOffline become null.
                        it.rightEndDate = availableRight?.rightEndDate ?: 0
                        it.rightStartDate = availableRight?.rightStartDate ?: 0
                        it.useType = availableRight?.useType
                        it.limitOffline = availableRight?.limitOffline
                    }
                }
                // Every record that was loaded is written back, including records with no matching
                // volume, which stay unchanged.
                SeriesDatabase.getInstance().downloadVolumeDao().update(this)
            }
    }

}
