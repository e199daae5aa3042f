/*
 * Sealed set of download states for a volume's DRM file; only InProgress carries lengths, so an
 * exhaustive when covers four cases.
 */
package com.naver.series.domain.model.contentshome

sealed interface VolumeDrmFileState {
    data object Failure : VolumeDrmFileState
    data object Waiting : VolumeDrmFileState
    data class InProgress(
        val contentsLength: Long,
        val downloadLength: Long
    ) : VolumeDrmFileState
    data object Complete : VolumeDrmFileState
}
