/*
 * Holds the state and callbacks one volume item receives, including lambdas for opening a volume
 * and for cancelling a download by contents and volume number.
 */
package com.naver.series.feature.contents.home.single.volume.item

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.domain.model.contentshome.Volume

data class VolumeItemProperties(
    val endVolume: EndVolume?,
    val lastReadVolumeNo: Int?,
    val showLatestVolumeLimitMessage: Boolean,
    val accessVolume: (Volume, Boolean) -> Unit,
    val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
    val serverTime: Long,
    val serviceType: ServiceType,
)
