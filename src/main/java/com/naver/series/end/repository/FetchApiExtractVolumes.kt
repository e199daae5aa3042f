/*
 * Maps a fetched response to its volume list by returning the response's volumes property
 * directly.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.VolumeModel
import com.naver.series.end.model.v2.VolumeListV2Response

object FetchApiExtractVolumes : (VolumeListV2Response) -> List<VolumeModel> {

    override fun invoke(it: VolumeListV2Response): List<VolumeModel> {
        return it.volumes
    }

}
