/*
 * Builds a fresh LegendDataSource for the fixed service type each time paging asks for one. It
 * posts every new source to sourceLiveData, so observers can follow whichever source is current
 * after an invalidation.
 */
package com.naver.series.home.novel.legend

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.LegendItem

class LegendDataSourceFactory(val serviceType: ServiceType, val position: Int = 0): DataSource.Factory<Int, LegendItem>() {
    val sourceLiveData = MutableLiveData<LegendDataSource>()

    override fun create(): DataSource<Int, LegendItem> {
        return LegendDataSource(serviceType).also(sourceLiveData::postValue)
    }

}
