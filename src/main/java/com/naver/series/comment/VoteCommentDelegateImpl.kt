/*
 * Sends a vote on a comment through the use case and reports the outcome through three LiveData
 * event streams. The network-state stream also acts as a guard: while it holds LOADING, new votes
 * return early, and it is set back to LOADED once a request finishes, on success or failure. On
 * success, counts and flags from the returned comment are copied into the given CommentItem before
 * the full response is posted. On failure, only the exception is posted. A vote with a null
 * service type or object id is dropped without touching any state.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.series.comment.model.CommentItem
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentVoteResult
import com.naver.series.comment.model.VoteStatus
import com.naver.series.comment.usecase.VoteCommentUseCase
import com.naver.series.common.livedata.Event
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VoteCommentDelegateImpl @Inject constructor(
  val voteCommentUseCase: VoteCommentUseCase
) : VoteCommentDelegate {
  /**
   * SupervisorJob keeps one failed vote coroutine from cancelling the others, and Dispatchers.Main
   * lets the coroutine assign LiveData values directly.
   */
  override var voteScope =  CoroutineScope(SupervisorJob() + Dispatchers.Main)

  private val mutableVoteResponse = MutableLiveData<Event<CommentResponse<CommentVoteResult>>>()
  override val voteResponse: LiveData<Event<CommentResponse<CommentVoteResult>>>
    get() = mutableVoteResponse

  private val mutableVoteException = MutableLiveData<Event<Exception>>()
  override val voteException: LiveData<Event<Exception>>
    get() = mutableVoteException

  private val mutableVoteCommentNetworkState = MutableLiveData<Event<NetworkState>>()
  override val voteCommentNetworkState: LiveData<Event<NetworkState>>
    get() = mutableVoteCommentNetworkState

  override fun voteComment(
    commentItem: CommentItem,
    voteStatus: VoteStatus,
    serviceType: ServiceType?,
    objectId: String?
  ) {
    serviceType ?: return
    objectId ?: return

    // A vote still in flight leaves LOADING here, so a repeated tap returns early.
    val sentNetworkState = mutableVoteCommentNetworkState.value?.peekContent()
    if (sentNetworkState == NetworkState.LOADING) {
      return
    }

    // This is set synchronously before launch, so a second call on the same thread sees LOADING
    // even before the coroutine starts.
    mutableVoteCommentNetworkState.value = Event(NetworkState.LOADING)

    voteScope.launch {
      // The enum constant name is sent as the status, e.g. "SYMPATHY_CANCEL".
      val result = voteCommentUseCase.invoke(
        VoteCommentUseCase.Params(
          serviceType = serviceType,
          objectId = objectId,
          voteStatus = voteStatus.name,
          commentNo = commentItem.commentNo
        )
      )
      if (result.succeeded()) {
        val voteComment = result.dataOrNull?.result?.comment
        if (voteComment != null) {
          // The shared item is updated in place, with notifyChange called once after all four
          // fields are set.
          commentItem.apply {
            sympathyCount = voteComment.sympathyCount
            antipathyCount = voteComment.antipathyCount
            sympathy = voteComment.sympathy
            antipathy = voteComment.antipathy
            notifyChange()
          }
        }
        // The response is posted even when it carries no comment.
        result.dataOrNull?.let { mutableVoteResponse.value = Event(it) }
      } else {
        // A null exception posts nothing, but the state below still becomes LOADED.
        result.exception()?.let { mutableVoteException.value = Event(it) }
      }
      mutableVoteCommentNetworkState.value = Event(NetworkState.LOADED)
    }
  }
}
