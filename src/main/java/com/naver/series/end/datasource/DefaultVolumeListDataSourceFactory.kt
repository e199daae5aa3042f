/*
 * Creates paging data sources for a content's volume list from fixed user, content and count
 * values plus the current sort order, and publishes each new source through live data.
 */
package com.naver.series.end.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.home.model.Event

class DefaultVolumeListDataSourceFactory(
    private val userId: String,
    private val uniqueId: Long,
    private var contentsNo: Int,
    private val publishVolumeCount: Int,
    var sortOrder: VolumeOrder,
    private val event: Event? = null
) : DataSource.Factory<Int, EndVolumeSection>() {

    var sourceLiveData = MutableLiveData<VolumeListDataSourceApi>()

    override fun create(): DataSource<Int, EndVolumeSection> {
        // sortOrder is read on every create, so a changed order applies only once paging asks this
        // factory for a new source.
        val source = VolumeListDataSource(
            userId = userId,
            uniqueId = uniqueId,
            contentsNo = contentsNo,
            sortOrder = sortOrder,
            event = event,
            publishVolumeCount = publishVolumeCount
        )
        sourceLiveData.postValue(source)
        return source
    }
}
