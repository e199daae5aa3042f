/*
 * Builds paging data sources for a comment list, choosing top-level comments or the replies to one
 * parent comment depending on whether parentCommentNo is set. Each create() call, such as after an
 * invalidation, makes a fresh source and posts it to one of two LiveData holders. switchMap
 * re-points the network-state, count and parent-reply-count streams at the newest source. The
 * public mediators merge the top-level and reply streams so observers watch a single networkState
 * and count.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import com.naver.series.comment.model.CommentCount
import com.naver.series.comment.model.CommentFilter
import com.naver.series.comment.model.CommentItem
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.common.livedata.Event
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.CommentApiService
import com.naver.series.repository.remote.model.NetworkState

class CommentDataSourceFactory(
    private val commentNewApiService: CommentApiService,
    val serviceType: ServiceType,
    val objectId: String,
    val categoryId: String?,
    val filter: CommentFilter?,
    val parentCommentNo: Long?,
    private val initialResponse: CommentResponse<CommentResult>? = null
) : DataSource.Factory<Long, CommentItem>() {
    private val dataSourceLiveData = MutableLiveData<CommentDataSource>()

    /**
     * Wrapped once here, so every data source this factory creates receives this same Event
     * instance rather than a new one per create().
     */
    private val initialResponseEvent = initialResponse?.let { Event(it) }

    /**
     * When a new data source is posted, switchMap stops following the previous source's LiveData,
     * so a source replaced by invalidation no longer feeds this state.
     */
    private val normalNetworkState: LiveData<NetworkState> =
        dataSourceLiveData.switchMap { it.networkState }
    private val normalCount: LiveData<CommentCount> =
        dataSourceLiveData.switchMap { it.count }

    private val replyDataSourceLiveData = MutableLiveData<CommentReplyDataSource>()
    private val replyNetworkState: LiveData<NetworkState> =
        replyDataSourceLiveData.switchMap { it.networkState }
    private val replyCount: LiveData<CommentCount> =
        replyDataSourceLiveData.switchMap { it.count }

    private val parentReplyCountSource: LiveData<Int> =
        replyDataSourceLiveData.switchMap { it.parentReplyCount }

    /**
     * Both inputs write into one value, but parentCommentNo is fixed for the factory's lifetime,
     * so only one of the two ever receives a data source.
     */
    val networkState: MediatorLiveData<NetworkState> = MediatorLiveData<NetworkState>().apply {
        this.addSource(normalNetworkState) { value = it }
        this.addSource(replyNetworkState) { value = it }
    }

    val count: MediatorLiveData<CommentCount> = MediatorLiveData<CommentCount>().apply {
        this.addSource(normalCount) { value = it }
        this.addSource(replyCount) { value = it }
    }

    val parentReplyCount: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        this.addSource(parentReplyCountSource) { value = it }
    }

    override fun create(): DataSource<Long, CommentItem> {
        return if (parentCommentNo == null) {
            // postValue works from any thread and hands the new source to the main thread later,
            // so observers switch to it only after create() returns.
            CommentDataSource(
                commentNewApiService,
                serviceType,
                objectId,
                categoryId,
                filter,
                initialResponseEvent
            ).also { dataSourceLiveData.postValue(it) }
        } else {
            CommentReplyDataSource(
                commentNewApiService,
                serviceType,
                objectId,
                categoryId,
                filter,
                parentCommentNo,
                initialResponseEvent
            ).also { replyDataSourceLiveData.postValue(it) }
        }
    }
}
