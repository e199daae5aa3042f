/*
 * Pages comment items, for the given parent comment number when one is passed, from
 * CommentApiService into a Paging ItemKeyedDataSource keyed by each item's commentNo. loadInitial
 * either reuses a first-page response handed in through the constructor or fetches one, puts the
 * parent item at the top, publishes the counts and decides whether more pages exist. loadAfter
 * then fetches later pages starting from the last item's key, but only while the hasMore flag set
 * by loadInitial is true. loadBefore never adds items, so the list only grows forward, and
 * networkState tracks every load.
 */
package com.naver.series.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.naver.series.comment.model.CommentCount
import com.naver.series.comment.model.CommentFilter
import com.naver.series.comment.model.CommentItem
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.comment.model.SortOrder
import com.naver.series.comment.model.getCommentApiResultOrThrow
import com.naver.series.common.constants.CommentTicket
import com.naver.series.common.livedata.Event
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.CommentApiService
import com.naver.series.repository.remote.model.NetworkState
import timber.log.Timber

class CommentReplyDataSource(
    private val commentNewApiService: CommentApiService,
    val serviceType: ServiceType,
    val objectId: String,
    val categoryId: String?,
    val filter: CommentFilter?,
    private val parentCommentNo: Long?,
    private var initialResponse: Event<CommentResponse<CommentResult>>? = null
) : ItemKeyedDataSource<Long, CommentItem>() {

    /**
     * Each load posts LOADING and then LOADED or an error state; postValue is used because the
     * paging loads can run off the main thread.
     */
    val networkState = MutableLiveData<NetworkState>()
    val count = MutableLiveData<CommentCount>()
    val parentReplyCount = MutableLiveData<Int>()

    /**
     * Only loadInitial writes this and loadAfter reads it, so it stays true until the first page
     * has been counted.
     */
    private var hasMore = true

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<CommentItem>
    ) {
        // An empty page tells the paging library the list has ended, and no request is made.
        if (!hasMore) {
            callback.onResult(listOf())
            return
        }
        networkState.postValue(NetworkState.LOADING)

        try {
            // The last item's commentNo from getKey goes in the fourth slot with NEW sort order,
            // while loadInitial passes its key in the fifth slot and no sort string.
            val request = commentNewApiService.getCommentList(
                CommentTicket.getTicket(serviceType),
                objectId,
                SortOrder.NEW.orderString,
                params.key,
                null,
                categoryId,
                parentCommentNo
            )
            val response = request.execute().getCommentApiResultOrThrow().result
            // A null result ends this page with an empty list.
            callback.onResult(
                response?.commentList ?: listOf()
            )
            networkState.postValue(NetworkState.LOADED)
        } catch (e: Exception) {
            Timber.d(e)
            networkState.postValue(NetworkState.fromError(e))
        }
    }

    /**
     * Always empty, so nothing is ever loaded in front of the first page.
     */
    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<CommentItem>
    ) {
        callback.onResult(listOf())
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<CommentItem>
    ) {
        networkState.postValue(NetworkState.LOADING)

        try {
            // The handed-in response is consumed through getContentIfNotHandled and used only when
            // its page is 1; otherwise, or when it was already handled, the first page is fetched
            // with params.requestedInitialKey.
            val response = initialResponse?.getContentIfNotHandled()?.run {
                if (this.result?.pageModel?.page == 1) this else null
            } ?: commentNewApiService.getCommentList(
                CommentTicket.getTicket(serviceType),
                objectId,
                null,
                null,
                params.requestedInitialKey,
                categoryId,
                parentCommentNo
            ).execute().getCommentApiResultOrThrow()
            // With no result, an empty list is delivered and hasMore keeps its previous value.
            val responseModel = response.result ?: run {
                callback.onResult(listOf())
                networkState.postValue(NetworkState.LOADED)
                return
            }
            // The parent goes to index 0 so it heads the replies; if commentList is null the whole
            // list is null and the parent is dropped as well.
            val list = responseModel.commentList?.toMutableList()?.apply {
                if (responseModel.parent != null) {
                    add(0, responseModel.parent)
                }
            }

            callback.onResult(list ?: listOf())
            parentReplyCount.postValue(responseModel.parent?.replyCount)
            count.postValue(responseModel.count)

            networkState.postValue(NetworkState.LOADED)
            // The parent item is not counted here: with 25 replies and 20 loaded, hasMore is true;
            // with 20 and 20, it is false.
            hasMore =
                (responseModel.count?.reply ?: 0) > (responseModel.commentList?.size ?: 0)
        } catch (e: Exception) {
            // hasMore is left unchanged and the callback is not invoked.
            networkState.postValue(NetworkState.fromError(e))
        }
    }

    /**
     * The key of the last loaded item becomes params.key for the next loadAfter.
     */
    override fun getKey(item: CommentItem): Long = item.commentNo

}
