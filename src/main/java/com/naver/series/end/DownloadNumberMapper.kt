/*
 * Reads a download's volume number, which may be null.
 */
package com.naver.series.end

import com.naver.series.download.model.Download

object DownloadNumberMapper : Function1<Download, Int?> {

    override fun invoke(download: Download) =
            download.volumeNo
}
