/*
 * Runs the block-user use case and publishes either its data or its exception as an Event on the
 * matching LiveData.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.series.comment.model.CommentBlockUserResult
import com.naver.series.comment.usecase.BlockUserUseCase
import com.naver.series.common.livedata.Event
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import javax.inject.Inject

class BlockUserDelegateImpl @Inject constructor(
    val blockUserUseCase: BlockUserUseCase
) : BlockUserDelegate {
    private val blockUserResultLiveData = MutableLiveData<Event<CommentBlockUserResult>>()
    override val blockUserResponse: LiveData<Event<CommentBlockUserResult>>
        get() = blockUserResultLiveData
    private val blockUserExceptionLiveData = MutableLiveData<Event<Exception>>()
    override val blockUserException: LiveData<Event<Exception>>
        get() = blockUserExceptionLiveData

    /**
     * The result is written with LiveData.setValue, which only works on the main thread, so
     * callers must run this in a main-thread coroutine context.
     */
    override suspend fun blockUser(commentNo: Long, serviceType: ServiceType, objectId: String, idNo: String) {
        // Params are built in a different order from this method's arguments: serviceType,
        // objectId, commentNo, then idNo.
        val response = blockUserUseCase.invoke(
            BlockUserUseCase.Params(
                serviceType,
                objectId,
                commentNo,
                idNo
            )
        )

        // A success with null data, or a failure with no exception, publishes nothing, so neither
        // stream fires.
        if (response.succeeded()) {
            response.dataOrNull?.let {
                blockUserResultLiveData.value = Event(it)
            }
        } else {
            response.exception()?.let {
                blockUserExceptionLiveData.value = Event(it)
            }
        }
    }
}
