/*
 * Decides whether a fetched page has any volumes. On an empty page it also sets the loading state,
 * and on an empty first page it records an empty-list marker in the memory database.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.TempVolumeModel
import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.repository.database.SeriesMemoryDatabase
import com.naver.series.repository.remote.model.NetworkState

class FetchApiHasVolumes(
    private val repository: RightsOnlyVolumeRepository,
    private val offset: Int
) : (VolumeListV2Response) -> Boolean {

    // 응답에 볼륨이 있는지 여부를 반환한다.
    // 빈 응답이면 LOADED 상태를 알리고, offset이 0일 때는 EndEmptyVolume 항목을 메모리 DB에 추가한다.
    override fun invoke(it: VolumeListV2Response): Boolean {
        if (it.volumes.isEmpty()) {
            repository.networkState.postValue(NetworkState.LOADED)
        }

        // The marker row carries the repository's uniqueId, userId and contentsNo, with 0 passed
        // as its second argument.
        if (offset == 0 && it.volumes.isEmpty()) {
            SeriesMemoryDatabase.getInstance().tempVolumeModelDao.insert(
                listOf(
                    TempVolumeModel.getDefaultVolumeModel(
                        repository.uniqueId,
                        0,
                        repository.userId,
                        repository.contentsNo,
                        TempVolumeModel.Type.EndEmptyVolume
                    )
                )
            )
        }
        // Example: offset 20 with an empty page posts LOADED, inserts nothing and returns false.
        return it.volumes.isNotEmpty()
    }

}
