/*
 * Contract for blocking a comment's author: a suspend call whose outcome arrives through separate
 * result and exception streams, each wrapped in Event.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import com.naver.series.comment.model.CommentBlockUserResult
import com.naver.series.common.livedata.Event
import com.naver.series.domain.model.badge.ServiceType

interface BlockUserDelegate {
    suspend fun blockUser(commentNo: Long, serviceType: ServiceType, objectId: String, idNo: String)

    val blockUserResponse: LiveData<Event<CommentBlockUserResult>>

    val blockUserException: LiveData<Event<Exception>>
}
