/*
 * Streams paged PackageContentsVolume items for one contents number as a Flow of PagingData, given
 * a maximum count for the not-expanded state, the total volume count and an expand flag.
 */
package com.naver.series.domain.repository.contentshome

import androidx.paging.PagingData
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import kotlinx.coroutines.flow.Flow

interface BundleVolumeListRepository {
    fun observeBundleVolumeList(
        contentsNo: Int,
        notExpandedMaxCount: Int,
        totalVolumeCount: Int,
        expand: Boolean
    ): Flow<PagingData<PackageContentsVolume>>

}
