/*
 * Groups a current volume with its optional previous and next volumes.
 */
package com.naver.series.audible.model

data class SiblingVolumes(
    val curVolume: AudibleVolume,
    val preVolume: AudibleVolume?,
    val nextVolume: AudibleVolume?
)
