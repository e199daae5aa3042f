/*
 * Stamps every volume in a fetched response with the repository's userId and contentsNo. The
 * volume objects are changed in place, and an empty list changes nothing.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.v2.VolumeListV2Response

class FetchApiAssignOwner(
    private val repository: RightsOnlyVolumeRepository
) : (VolumeListV2Response) -> Unit {

    override fun invoke(response: VolumeListV2Response) {
        // 각 볼륨에 userId와 contentsNo를 할당
        response.volumes.forEach {
            it.userId = repository.userId
            it.contentsNo = repository.contentsNo
        }
    }

}
