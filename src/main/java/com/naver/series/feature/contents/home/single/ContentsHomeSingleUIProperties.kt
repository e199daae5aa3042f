package com.naver.series.feature.contents.home.single

/**
 * Callbacks the single contents home UI invokes. It holds no state itself.
 */
internal data class ContentsHomeSingleUIProperties(
    val accessVolume: (VolumeNo, Boolean) -> Unit,
    val cancelDownload: (VolumeNo, DownloadType, Boolean) -> Unit,
    val getServerTime: () -> Long,
    val retryDownloadSession: (VolumeNo, DownloadType) -> Unit,
    val cancelDownloadSession: () -> Unit,
    val openDownloadList: () -> Unit,
)
