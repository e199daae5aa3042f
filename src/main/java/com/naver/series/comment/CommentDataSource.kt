/*
 * Pages a comment list from the remote comment API for one service type, object and optional
 * category, keyed by comment number. The first page comes from a one-shot initial response when
 * one is still unread, otherwise from a synchronous request sorted by best or newest; later pages
 * use NEW order from the key in loadAfter and OLD order from the key in loadBefore. Each load
 * posts LOADING and then LOADED or an error state to networkState, and the first page also posts
 * the total count. hasMore, written only by loadInitial, stops loadAfter from requesting anything
 * further.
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

class CommentDataSource(
    private val commentNewApiService: CommentApiService,
    val serviceType: ServiceType,
    val objectId: String,
    val categoryId: String?,
    val filter: CommentFilter?,
    private val initialResponse: Event<CommentResponse<CommentResult>>? = null
) : ItemKeyedDataSource<Long, CommentItem>() {

    val networkState = MutableLiveData<NetworkState>()
    val count = MutableLiveData<CommentCount>()
    /**
     * Starts true and is rewritten only by a loadInitial call that receives a non-null result.
     */
    private var hasMore = true

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<CommentItem>) {

        if (!hasMore) {
            callback.onResult(listOf())
            return
        }

        networkState.postValue(NetworkState.LOADING)

        try {
            val response = commentNewApiService.getCommentList(
                CommentTicket.getTicket(serviceType),
                objectId,
                SortOrder.NEW.orderString,
                params.key,
                null,
                categoryId
            ).execute()

            val commentApiResult = response.getCommentApiResultOrThrow()

            // A null result ends this page with an empty list.
            callback.onResult(commentApiResult.result?.commentList ?: listOf())
            networkState.postValue(NetworkState.LOADED)
        } catch (e: java.lang.Exception) {
            // On failure the callback is never invoked, so the page stays unloaded and only
            // networkState carries the error.
            Timber.w(e)
            networkState.postValue(NetworkState.fromError(e))
        }
    }

    /**
     * The comment number is the key that later reaches loadAfter and loadBefore as params.key.
     */
    override fun getKey(item: CommentItem) = item.commentNo

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<CommentItem>) {

        // BEST lists never load earlier pages.
        if (filter == CommentFilter.BEST) {
            callback.onResult(listOf())
            return
        }

        networkState.postValue(NetworkState.LOADING)

        try {
            val response = commentNewApiService.getCommentList(
                CommentTicket.getTicket(serviceType),
                objectId,
                SortOrder.OLD.orderString,
                params.key,
                null,
                categoryId
            ).execute()

            val commentApiResult = response.getCommentApiResultOrThrow()

            // OLD order returns the reverse of the list order, so the page is reversed before it
            // is prepended. A null result ends this page with an empty list.
            callback.onResult(commentApiResult.result?.commentList?.reversed() ?: listOf())
            networkState.postValue(NetworkState.LOADED)
        } catch (e: java.lang.Exception) {
            Timber.w(e)
            networkState.postValue(NetworkState.fromError(e))
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<CommentItem>) {

        networkState.postValue(NetworkState.LOADING)

        // An unread initialResponse is consumed once and used as is, in place of a request; the
        // network path checks its response with getCommentApiResultOrThrow and asks for 15 items
        // under BEST or COMMENT_PAGE_SIZE otherwise.
        try {
            (initialResponse?.getContentIfNotHandled() ?: commentNewApiService.getCommentList(
                CommentTicket.getTicket(serviceType),
                objectId,
                if (filter == CommentFilter.BEST) SortOrder.BEST.orderString else SortOrder.NEW.orderString,
                null,
                params.requestedInitialKey,
                categoryId,
                pageSize = if (filter == CommentFilter.BEST) 15 else COMMENT_PAGE_SIZE
            ).execute().getCommentApiResultOrThrow()).result?.let { result ->

                count.postValue(result.count)
                networkState.postValue(NetworkState.LOADED)
                // For the hasMore rule below, a total of 45 with 20 items returned leaves hasMore
                // true, while a total of 20 with 20 items sets it false.
                callback.onResult(result.commentList ?: listOf())

                // No further pages for best comments or once every comment has been loaded
                hasMore = filter != CommentFilter.BEST && (result.count?.comment ?: 0) > (result.commentList?.size ?: 0)
            } ?: run {
                // A null result still completes the initial load with an empty list and leaves
                // hasMore unchanged.
                callback.onResult(listOf())
                networkState.postValue(NetworkState.LOADED)
            }
        } catch (e: java.lang.Exception) {
            Timber.w(e)
            networkState.postValue(NetworkState.fromError(e))
        }
    }
}
