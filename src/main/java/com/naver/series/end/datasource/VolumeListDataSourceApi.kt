/*
 * Declares what callers can observe and trigger on the volume list data source: load state, end of
 * list, invalidation, release, and rights updates.
 */
package com.naver.series.end.datasource

import androidx.lifecycle.MutableLiveData
import com.naver.series.end.model.RightsInfo
import com.naver.series.repository.remote.model.NetworkState

interface VolumeListDataSourceApi {

    val networkStateLiveData: MutableLiveData<NetworkState>

    val endOfList: MutableLiveData<Boolean>

    fun invalidateDataSource()

    fun release()

    /**
     * Clears cached volumes for this content before invalidating.
     */
    fun invalidateWithVolumeCacheClear()

    fun updateVolumeRightsInfo(contentsNo: Int, volumeNo: Int, availableRightsInfo: RightsInfo)
}
