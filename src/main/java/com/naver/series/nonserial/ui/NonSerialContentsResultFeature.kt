/*
 * Carries the list of content features as one result value.
 */
package com.naver.series.nonserial.ui

data class NonSerialContentsResultFeature(
    val featureList: List<NonSerialContentsFeature>
)
