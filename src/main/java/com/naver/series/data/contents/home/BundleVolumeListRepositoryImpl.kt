/*
 * Exposes a Flow of paged bundle volumes for a content item through Paging 3. The Pager builds a
 * new EndBundleVolumePagingSource from the same captured arguments each time it needs one, and the
 * expand flag decides the page size.
 */
package com.naver.series.data.contents.home

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.contentshome.BundleVolumeMapper
import com.naver.series.domain.repository.contentshome.BundleVolumeListRepository
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

/**
 * Hilt keeps one instance per activity-retained component, so it outlives configuration changes of
 * that activity.
 */
@ActivityRetainedScoped
class BundleVolumeListRepositoryImpl @Inject constructor(
    private val bundleVolumeMapper: BundleVolumeMapper,
    private val seriesApiService: LegacySeriesApiService
) : BundleVolumeListRepository {

    /**
     * Page size is 30 when expanded, else notExpandedMaxCount, so 5 gives pages of 5; expand is
     * fixed per Pager, so switching it needs a new call and flow.
     */
    override fun observeBundleVolumeList(
        contentsNo: Int,
        notExpandedMaxCount: Int,
        totalVolumeCount: Int,
        expand: Boolean
    ) = Pager(
        config = PagingConfig(
            pageSize = if (expand) 30 else notExpandedMaxCount,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            EndBundleVolumePagingSource(
                contentsNo = contentsNo,
                apiService = seriesApiService,
                notExpandedMaxCount = notExpandedMaxCount,
                totalVolumeCount = totalVolumeCount,
                expand = expand,
                bundleVolumeMapper = bundleVolumeMapper
            )
        }
    ).flow
}
