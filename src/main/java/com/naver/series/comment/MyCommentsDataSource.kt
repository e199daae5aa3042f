/*
 * Loads the current user's comments from the comment API one page at a time for the paging
 * library, with pages numbered from 1. Every load goes through fetchUserComments. It runs the
 * request synchronously and posts LOADING to networkState, then LOADED or an error state, and
 * passes a response to the caller's handler only when it has a result. loadInitial always asks for
 * page 1 and also posts the total comment count, while loadAfter and loadBefore move the page key
 * up or down by one.
 */
package com.naver.series.comment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.comment.model.CommentItem
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.UserCommentListResult
import com.naver.series.common.constants.CommentTicket
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.CommentApiService
import com.naver.series.repository.remote.model.NetworkState

class MyCommentsDataSource(
    private val commentNewApiService: CommentApiService,
    private val serviceType: ServiceType
) :
    PageKeyedDataSource<Int, CommentItem>() {

    private val networkStateLiveData = MutableLiveData<NetworkState>()

    private var totalCountLiveData = MutableLiveData<Int>()
    val networkState: MutableLiveData<NetworkState>
        get() = networkStateLiveData

    /**
     * The setter swaps in a different LiveData, so the counts that loadInitial posts afterwards go
     * to the new instance.
     */
    var totalCount: MutableLiveData<Int>
        get() = totalCountLiveData
        set(value) {
            totalCountLiveData = value
        }

    private fun fetchUserComments(pageNo: Int, 
                                  responseHandler: (CommentResponse<UserCommentListResult>) -> Unit) {
        networkStateLiveData.postValue(NetworkState.LOADING)
        try {
            // execute blocks the calling thread, and that is why state is published with
            // postValue, which works from any thread.
            val response = commentNewApiService.getUserComment(
                CommentTicket.getTicket(serviceType), pageNo).execute()
            val commentResponse =  response.getApiResultOrThrow()

            commentResponse.result?.let {
                responseHandler(commentResponse)
                networkStateLiveData.postValue(NetworkState.LOADED)
            } ?: throw IllegalStateException("Comment response has no result")
        } catch (e: Exception) {
            // This also catches failures from getApiResultOrThrow and from the handler, so LOADED
            // is posted only when the handler returns normally.
            networkStateLiveData.postValue(NetworkState.fromError(e))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CommentItem>) {
        fetchUserComments(params.key) { response ->
            val result =  response.result ?: return@fetchUserComments

            val itemResponse = result.commentList
            val pageModel = result.pageModel
            val next = params.key + 1
            callback.onResult(
                itemResponse,
                if (pageModel.page < pageModel.totalPages) next else null
            )
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CommentItem>) {
        fetchUserComments(params.key) { response ->
            val result =  response.result ?: return@fetchUserComments

            val itemResponse = result.commentList
            val prev = params.key - 1

            // Key 2 gives a previous key of 1, and key 1 gives 0, which becomes null, so nothing
            // is loaded before page 1.
            callback.onResult(itemResponse, if(prev > 0) prev  else null)
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CommentItem>) {
        fetchUserComments(1) { response ->
            val result  = response.result ?: return@fetchUserComments
            val pageModel = result.pageModel
            totalCountLiveData.postValue(result.count.total)

            val itemResponse = result.commentList
            callback.onResult(itemResponse,
                null
                , if(pageModel.page < pageModel.totalPages)  2 else null)
        }
    }
}
