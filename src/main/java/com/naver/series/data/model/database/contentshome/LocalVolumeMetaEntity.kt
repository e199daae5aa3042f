/*
 * Room query result that embeds a downloaded volume's columns and adds its content length and an
 * optional view date.
 */
package com.naver.series.data.model.database.contentshome

import androidx.annotation.Keep
import androidx.room.Embedded
import com.naver.series.data.model.database.download.DownloadVolumeEntity

@Keep
data class LocalVolumeMetaEntity(
	@Embedded
	val volume: DownloadVolumeEntity,
	val contentLength: Long,
	val viewDate: Long?
)
