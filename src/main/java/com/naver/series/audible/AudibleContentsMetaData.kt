/*
 * Holds a contents number with its current, previous and next volumes, and passes the title,
 * volume name and thumbnail to MetadataSource.
 */
package com.naver.series.audible

import com.naver.playback.MetadataSource
import com.naver.series.audible.model.AudibleVolume

class AudibleContentsMetaData(
    var contentsNo: Int,
    contentsTitle: String,
    var volume: AudibleVolume,
    var prev: AudibleVolume?,
    var next: AudibleVolume?
) : MetadataSource(contentsTitle, "", volume.displayVolumeName, volume.thumbnailUrl, null)
