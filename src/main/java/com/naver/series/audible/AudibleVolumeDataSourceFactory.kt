/*
 * Creates an AudibleVolumeDataSource for each paging generation and publishes it so observers can
 * reach its network state.
 */
package com.naver.series.audible

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.end.model.VolumeModel

@Suppress("UNCHECKED_CAST")
class AudibleVolumeDataSourceFactory(val contentsNo: Int) : DataSource.Factory<Int, VolumeModel>() {
    var sourceLiveData = MutableLiveData<AudibleVolumeDataSource>()

    override fun create(): DataSource<Int, VolumeModel> {
        val source = AudibleVolumeDataSource(contentsNo)
        // postValue allows this to run on a background thread. Each invalidation calls create()
        // again, so observers move to the new source.
        sourceLiveData.postValue(source)
        return source
    }
}
