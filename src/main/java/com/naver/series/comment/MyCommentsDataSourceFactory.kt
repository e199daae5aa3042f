/*
 * Creates a fresh MyCommentsDataSource on each request from the paging library and publishes it
 * through sourceLiveData, so observers can reach its networkState and totalCount.
 */
package com.naver.series.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.comment.model.CommentItem
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.CommentApiService

class MyCommentsDataSourceFactory(
    private val commentNewApiService: CommentApiService,
    private val serviceType: ServiceType
) :
    DataSource.Factory<Int, CommentItem>() {

    var sourceLiveData = MutableLiveData<MyCommentsDataSource>()

    override fun create(): DataSource<Int, CommentItem> {
        val itemDataSource = MyCommentsDataSource(commentNewApiService, serviceType)
        // postValue delivers the new source to observers asynchronously, even when create runs off
        // the main thread.
        sourceLiveData.postValue(itemDataSource)
        return itemDataSource
    }
}
