/*
 * Picks a volume's volumeNo as the map key when indexing volumes.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.VolumeModel

object VolumeMapKeySelector : (VolumeModel) -> Int {
    override fun invoke(it: VolumeModel) = it.volumeNo
}
