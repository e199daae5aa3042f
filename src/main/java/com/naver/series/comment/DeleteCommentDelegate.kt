/*
 * Defines deletion of a comment by number, with outcomes delivered as one-shot Events on three
 * LiveData streams: the response, the exception and the network state. deleteScope is mutable, so
 * the scope that runs deletions can be replaced.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.common.livedata.Event
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.CoroutineScope

interface DeleteCommentDelegate {

    var deleteScope: CoroutineScope

    val deleteResponse: LiveData<Event<CommentResponse<CommentDeleteResult>>>

    val deleteException: LiveData<Event<Exception>>

    val deleteCommentNetworkState : LiveData<Event<NetworkState>>

    fun delete(commentNo: Long, serviceType: ServiceType?, objectId: String?, categoryId: String?)
}
