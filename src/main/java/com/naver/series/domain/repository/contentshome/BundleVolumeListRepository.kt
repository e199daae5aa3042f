package com.naver.series.domain.repository.contentshome

import kotlinx.coroutines.flow.Flow

interface BundleVolumeListRepository {
    /**
     * totalVolumeCount is supplied by the caller, alongside expand and notExpandedMaxCount.
     */
    fun observeBundleVolumeList(
        contentsNo: Int,
        notExpandedMaxCount: Int,
        totalVolumeCount: Int,
        expand: Boolean
    ): Flow<*>
}
