/*
 * Builds the paged non-serial contents stream for a service type. It bundles that stream with the
 * result feature and network state of whichever data source is serving pages.
 */
package com.naver.series.nonserial

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.nonserial.model.NonSerialContents
import com.naver.series.nonserial.ui.NonSerialContentsResultFeature
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.NetworkState
import javax.inject.Inject

class NonSerialContentsRepository @Inject constructor(
    private val seriesApiService: LegacySeriesApiService,
) {

    fun getSingleContentsListResult(serviceType: ServiceType): SingleContentsPagedListResult {
        val factory = NonSerialContentsDataSourceFactory(seriesApiService, serviceType)
        // Pages hold 30 items with placeholders off, so the list contains only loaded items and
        // grows as pages arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(30)
            .setEnablePlaceholders(false)
            .build()

        val data = LivePagedListBuilder(factory, config).build()
        // These come from the factory, not from one source, so they keep updating after an
        // invalidation creates a new source.
        val resultFeature = factory.nonSerialContentsResultFeature
        val networkState = factory.networkState

        return SingleContentsPagedListResult(data, resultFeature, networkState)
    }

    /**
     * Forwards the paged list and network state to PagedListResult, adding the result feature.
     */
    class SingleContentsPagedListResult(
        pagedList: LiveData<PagedList<NonSerialContents>>,
        val nonSerialContentsResultFeature: LiveData<NonSerialContentsResultFeature>,
        networkState: LiveData<NetworkState>,
    ) : PagedListResult<NonSerialContents>(pagedList, networkState)
}
