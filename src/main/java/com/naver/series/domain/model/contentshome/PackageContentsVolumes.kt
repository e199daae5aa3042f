/*
 * Bundles a volume list with a has-more flag and a publish volume count.
 */
package com.naver.series.domain.model.contentshome

data class PackageContentsVolumes (
    val volumes: List<PackageContentsVolume>,
    val hasMore: Boolean,
    val publishVolumeCount: Int
)
