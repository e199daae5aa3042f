/*
 * Builds a paged list of EndVolumeSection items for one contentsNo and sortOrder. It pairs that
 * list with a network state that follows whichever data source the factory currently supplies.
 */
package com.naver.series.end.repository

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.datasource.AudibleVolumeListDataSourceFactory
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.repository.remote.PagedListResult

class AudibleEndVolumeRepository(
    private val contentsNo: Int,
    private val sortOrder: VolumeOrder
) : EndVolumeRepositoryGettable<EndVolumeSection> {

    override var needToStopInvalidate: Boolean = false
    private var dataSourceFactory: AudibleVolumeListDataSourceFactory? = null
    override fun getPagedList(): PagedListResult<EndVolumeSection> {
        // Every call creates and stores a new factory, and pages are loaded PAGE_SIZE (30) items
        // at a time.
        dataSourceFactory = AudibleVolumeListDataSourceFactory(contentsNo, sortOrder)
        val data = LivePagedListBuilder(dataSourceFactory!!, PAGE_SIZE).build()
        // switchMap moves to the networkStateLiveData of each new data source the factory
        // publishes, so the state keeps tracking a refreshed source.
        val networkState = dataSourceFactory!!.sourceLiveData.switchMap {
            it.networkStateLiveData
        }
        return PagedListResult(data, networkState)
    }

    override fun invalidate() {}

    override fun invalidateWithVolumeCacheClear() {}

    override fun release() {}

    companion object {
        const val PAGE_SIZE = 30
    }
}
