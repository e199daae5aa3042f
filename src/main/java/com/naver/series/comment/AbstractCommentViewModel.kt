/*
 * Base view model for comment screens that takes vote, delete and block-user behavior from
 * injected delegates and merges their streams into shared LiveData. Setting contentNo or
 * serviceType pushes the value into a trigger LiveData, and when dataTrigger emits, objectId maps
 * the current pair to a comment object id. volumeNo is exposed as categoryId text. In init the
 * vote and delete delegates get viewModelScope as their scopes.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.common.constants.CommentObjectId
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState

abstract class AbstractCommentViewModel(
    private val voteCommentDelegate: VoteCommentDelegate,
    private val deleteCommentDelegate: DeleteCommentDelegate,
    private val blockUserDelegate: BlockUserDelegate
) : ViewModel(), VoteCommentDelegate by voteCommentDelegate, DeleteCommentDelegate by deleteCommentDelegate, BlockUserDelegate by blockUserDelegate {

    private val contentNoTrigger = MutableLiveData<Int?>()

    var contentNo: Int? = null
        set(value) {
            field = value
            contentNoTrigger.value = value
        }

    private val serviceTypeTrigger = MutableLiveData<ServiceType?>()

    var serviceType: ServiceType? = null
        set(value) {
            field = value
            serviceTypeTrigger.value = value
        }

    private val volumeNoText = MutableLiveData<String?>()

    var volumeNo: Int? = null
        set(value) {
            field = value
            // Null, zero and negative volume numbers all become a null category; for example 3
            // gives "3" and 0 gives null.
            volumeNoText.value = value?.takeIf { it > 0 }?.toString()
        }

    /**
     * categoryId is the same LiveData as volumeNoText, so it changes whenever volumeNo is set.
     */
    private val categoryIdLiveData: LiveData<String?> = volumeNoText

    val categoryId: LiveData<String?>
        get() = categoryIdLiveData

    private var objectIdLiveData: LiveData<String?>

    /**
     * Assigning replaces the backing LiveData; observers already attached to the previous one stay
     * on it.
     */
    var objectId: LiveData<String?>
        get() = objectIdLiveData
        set(value) {
            objectIdLiveData = value
        }

    private val dataTrigger = PreparedDataTrigger.sources(contentNoTrigger, serviceTypeTrigger)

    /**
     * Vote and delete states share one stream, so an observer sees whichever emitted last.
     * Block-user adds no network state.
     */
    val loadingNetworkState = MediatorLiveData<Event<NetworkState>>().apply {
        addSource(voteCommentNetworkState) { forwardVoteState(this, it) }
        addSource(deleteCommentNetworkState) { forwardDeleteState(this, it) }
    }

    /**
     * All three delegates' exceptions are funneled here.
     */
    val exception = MediatorLiveData<Event<Exception>>().apply {
        addSource(voteException) { forwardVoteException(this, it) }
        addSource(deleteException) { forwardDeleteException(this, it) }
        addSource(blockUserException) { forwardBlockUserException(this, it) }
    }

    init {
        voteScope = viewModelScope
        deleteScope = viewModelScope

        objectIdLiveData = dataTrigger.map {
            // Reads the current properties rather than the emitted value, using NOVEL and 0 when
            // either is still null.
            CommentObjectId.getId(serviceType ?: ServiceType.NOVEL, contentNo ?: 0)
        }
    }

    /**
     * The forwarders pass each event on unchanged.
     */
    private fun forwardVoteException(liveData: MediatorLiveData<Event<Exception>>, event: Event<Exception>) {
        liveData.value = event
    }

    private fun forwardDeleteException(liveData: MediatorLiveData<Event<Exception>>, event: Event<Exception>) {
        liveData.value = event
    }

    private fun forwardBlockUserException(liveData: MediatorLiveData<Event<Exception>>, event: Event<Exception>) {
        liveData.value = event
    }

    private fun forwardVoteState(liveData: MediatorLiveData<Event<NetworkState>>, event: Event<NetworkState>) {
        liveData.value = event
    }

    private fun forwardDeleteState(liveData: MediatorLiveData<Event<NetworkState>>, event: Event<NetworkState>) {
        liveData.value = event
    }
}
