/*
 * Creates volume-list data sources and publishes each one through sourceLiveData, so observers can
 * follow its network state.
 */
package com.naver.series.end.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection

class AudibleVolumeListDataSourceFactory(
    private val contentsNo: Int,
    var sortOrder: VolumeOrder,
) : DataSource.Factory<Int, EndVolumeSection>() {
    var sourceLiveData = MutableLiveData<AudibleVolumeListDataSource>()
    /**
     * sortOrder is read at creation, so a change takes effect only in sources created after the
     * current one is invalidated.
     */
    override fun create(): DataSource<Int, EndVolumeSection> {
        val source = AudibleVolumeListDataSource(contentsNo, sortOrder)
        sourceLiveData.postValue(source)
        return source
    }
}
