/*
 * Groups the callbacks a single-contents home UI calls for volume access, downloads, download
 * sessions and server time.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.domain.model.contentshome.Volume

internal data class ContentsHomeSingleUIProperties(
    val accessVolume: (Volume, Boolean) -> Unit,
    val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
    val getServerTime: () -> Long,
    val retryDownloadSession: (startReqId: Long, endReqId: Long) -> Unit,
    val cancelDownloadSession: () -> Unit,
    val openDownloadList: () -> Unit,
)
