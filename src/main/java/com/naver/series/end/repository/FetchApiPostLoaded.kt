/*
 * Marks loading as finished by posting LOADED to the repository's networkState, whatever the
 * response holds, even an empty volume list.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.repository.remote.model.NetworkState

class FetchApiPostLoaded(
    private val repository: RightsOnlyVolumeRepository
) : (VolumeListV2Response) -> Unit {

    override fun invoke(response: VolumeListV2Response) {
        repository.networkState.postValue(NetworkState.LOADED)
    }

}
