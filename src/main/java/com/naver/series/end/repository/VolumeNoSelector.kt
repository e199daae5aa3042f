/*
 * Picks a volume's volumeNo, typed as a nullable Int, for building lists of volume numbers.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.VolumeModel

object VolumeNoSelector : (VolumeModel) -> Int? {
    override fun invoke(it: VolumeModel) = it.volumeNo
}
