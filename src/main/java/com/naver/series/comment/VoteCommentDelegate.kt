/*
 * A contract for comment voting: voteComment receives the item, the up or down choice, an optional
 * ServiceType and an objectId that identifies the clicked item's display. Results come back as
 * one-shot Events on three LiveData streams, for network state, the response and the exception.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import com.naver.series.comment.model.CommentItem
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentVoteResult
import com.naver.series.comment.model.VoteStatus
import com.naver.series.common.livedata.Event
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.CoroutineScope

interface VoteCommentDelegate {
    /**
     * Mutable, so an implementer can choose or replace the scope that voting work runs in.
     */
    var voteScope: CoroutineScope

    val voteCommentNetworkState: LiveData<Event<NetworkState>>
    val voteResponse: LiveData<Event<CommentResponse<CommentVoteResult>>>
    val voteException: LiveData<Event<Exception>>

    /**
     * [voteStatus] 좋아요/싫어요 여부
     * [objectId] 추천/비추천 버튼을 클릭한 아이템 표시용 id
     */
    fun voteComment(commentItem: CommentItem, voteStatus: VoteStatus, serviceType: ServiceType?, objectId: String?)
}
