/*
 * Bundles SiblingVolumes with AudibleContents so both travel as one value.
 */
package com.naver.series.audible.model

data class AudiblePlayData(
    val volumes: SiblingVolumes,
    val contents: AudibleContents
)
