/*
 * Holds one audio volume's metadata as a mutable, Serializable value that Moshi reads and writes
 * through a separate adapter class, which the annotation below requests.
 */
package com.naver.series.audible.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AudibleVolume(
    var contentsNo: Int,
    var volumeNo: Int,
    var audibleSequence: String,
    var displayVolumeName: String,
    var thumbnailUrl: String,
    var free: Boolean,
    var fileSize: Int,
    var playTime: Float,
    var playbackTime: Float,
    var playbackCount: Int,
    var volumeUnitName: String
) : Serializable
