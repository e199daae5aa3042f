/*
 * Builds paged data sources for a bundle's volume list. Each source is fixed at creation to either
 * collapsed or extended mode. Changing extended invalidates the latest source, so the paging
 * library calls create() again and gets a source with the new flag. Each new source is also posted
 * to dataSource.
 */
package com.naver.series.end.bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.end.model.BundleVolumeModel
import com.naver.series.end.model.BundleVolumeModelResult
import com.naver.series.repository.remote.LegacySeriesApiService
import retrofit2.Response

class EndBundleVolumeListDataSourceFactory(
        private val contentsNo: Int,
        private val apiService: LegacySeriesApiService,
        private val defaultTotalCount: Int,
) : DataSource.Factory<Int, BundleVolumeModel>() {

    /**
     * Before the first create() there is no source to invalidate, so the flag simply applies to
     * the first source built.
     */
    var extended: Boolean = false
        set(value) {
            field = value
            mutableDataSource.value?.invalidate()
        }

    private val mutableDataSource = MutableLiveData<EndBundleVolumeListDataSource>()
    val dataSource: LiveData<EndBundleVolumeListDataSource> = mutableDataSource

    override fun create(): DataSource<Int, BundleVolumeModel> {
        val ds = EndBundleVolumeListDataSource(contentsNo, apiService, defaultTotalCount, extended)
        // postValue lets create() run off the main thread. Observers receive the source later, on
        // the main thread.
        mutableDataSource.postValue(ds)
        return ds
    }

    class EndBundleVolumeListDataSource(
            val contentsNo: Int,
            val apiService: LegacySeriesApiService,
            private val defaultTotalCount: Int,
            private val extended: Boolean,
    ) : SeriesApiDataSource<BundleVolumeModelResult, BundleVolumeModel>() {

        override fun request(start: Int, size: Int): Response<BundleVolumeModelResult> {
            // Collapsed mode ignores the paging offset and size and always requests the first
            // defaultTotalCount volumes.
            val startIndex = if (extended) start else 0
            val pageSize = if (extended) size else defaultTotalCount
            return apiService.getBundleContentVolumeList(
                    contentsNo,
                    startIndex,
                    pageSize,
            ).execute()
        }

        override fun map(result: BundleVolumeModelResult): List<BundleVolumeModel> = result.volumes

        /**
         * Example: with defaultTotalCount 6 and 20 published volumes, the total is 6 when
         * collapsed and 20 when extended. With only 4 published it is 4 in either mode, so the
         * count never exceeds what exists.
         */
        override fun totalCount(result: BundleVolumeModelResult): Int {
            val publishVolumeCount = result.publishVolumeCount
            return if (extended || defaultTotalCount > publishVolumeCount) publishVolumeCount
            else defaultTotalCount
        }
    }
}
