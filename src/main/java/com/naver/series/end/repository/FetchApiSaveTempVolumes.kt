/*
 * Turns each volume of a fetched response into a temporary volume row tagged with the repository's
 * uniqueId. All the rows are inserted into the in-memory database in one call.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.repository.database.SeriesMemoryDatabase

class FetchApiSaveTempVolumes(
    private val repository: RightsOnlyVolumeRepository
) : (VolumeListV2Response) -> Unit {

    override fun invoke(response: VolumeListV2Response) {
        SeriesMemoryDatabase.getInstance().tempVolumeModelDao.insert(
            response.volumes.map { it.convertToTempVolumeModel(repository.uniqueId) }
        )
    }

}
