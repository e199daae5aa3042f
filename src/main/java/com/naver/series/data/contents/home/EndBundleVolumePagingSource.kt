/*
 * Pages a work's bundle volumes from the legacy API, using start offsets as keys. When collapsed,
 * it loads a single page of at most notExpandedMaxCount from offset 0. When expanded, it loads
 * loadSize items at a time until totalVolumeCount is reached.
 */
package com.naver.series.data.contents.home

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.contentshome.BundleVolumeMapper
import com.naver.series.data.model.network.contents.GetContentsBundleVolumesResponse
import com.naver.series.domain.model.contentshome.PackageContentsVolume

class EndBundleVolumePagingSource(
    private val contentsNo: Int,
    private val apiService: LegacySeriesApiService,
    private val notExpandedMaxCount: Int,
    private val totalVolumeCount: Int,
    private val expand: Boolean,
    private val bundleVolumeMapper: BundleVolumeMapper,
) : PagingSource<Int, PackageContentsVolume>() {

    /**
     * This rebuilds the anchor page's own start offset. For a page at 40 with loadSize 20 and 20
     * items, prevKey 20 plus 20 gives 40. The first page has no prevKey, so nextKey 20 minus 20
     * gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PackageContentsVolume>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            (anchorPage?.prevKey?.plus(anchorPage.data.size) ?: anchorPage?.nextKey?.minus(anchorPage.data.size))?.coerceAtLeast(0)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PackageContentsVolume> {
        return try {
            // A null key marks the initial load, which starts at offset 0.
            val start = params.key ?: 0

            val bodyBuyVolumes = if (expand) {
                // An offset at or past the total returns an empty final page without a network
                // call.
                if (start >= totalVolumeCount) return LoadResult.Page(listOf(), null, null)
                val response = apiService.getContentsBundleVolumes(contentsNo, start, params.loadSize)
                response.bodyOrThrow<GetContentsBundleVolumesResponse>().volumes
            } else {
                // Collapsed mode has only the single page at offset 0, so any later offset returns
                // an empty page.
                if (start > 0) return LoadResult.Page(listOf(), null, null)
                val response = apiService.getContentsBundleVolumes(contentsNo, 0, notExpandedMaxCount)
                response.bodyOrThrow<GetContentsBundleVolumesResponse>().volumes
            }

            val packageVolumeList = bodyBuyVolumes.map {
                bundleVolumeMapper.map(it)
            }

            LoadResult.Page(
                packageVolumeList,
                prevKey = if (start != 0) (start - params.loadSize).coerceAtLeast(0) else null,
                nextKey = if (expand && packageVolumeList.isNotEmpty() && (packageVolumeList.size + start) < totalVolumeCount) packageVolumeList.size + start else null
            )

        } catch (e: Exception) {
            // Failures from the API, from bodyOrThrow or from the mapper all become a load error
            // instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
