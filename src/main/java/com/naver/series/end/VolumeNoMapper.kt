/*
 * Extracts a downloaded volume's number, which may be null.
 */
package com.naver.series.end

import com.naver.series.download.model.DownloadVolume

object VolumeNoMapper : Function1<DownloadVolume, Int?> {

    override fun invoke(downloadVolume: DownloadVolume) =
            downloadVolume.volumeNo
}
