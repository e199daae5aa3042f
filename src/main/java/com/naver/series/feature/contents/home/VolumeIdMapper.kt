/*
 * Function object that returns a volume's volumeNo, used as its map key.
 */
package com.naver.series.feature.contents.home

import com.naver.series.domain.model.download.DownloadVolume

internal object VolumeIdMapper : (DownloadVolume) -> Int {
	override fun invoke(volume: DownloadVolume): Int {
		return volume.volumeNo
	}
}
