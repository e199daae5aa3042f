package com.naver.series.feature.comment.presenter

import androidx.lifecycle.LiveData
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.livedata.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Comment deletion shared by the screens that list comments; a view model takes it by delegation.
 * A success event carries the id of the deleted post.
 */
interface DeleteCommentDelegate {

    var scope: CoroutineScope

    val deleteSuccessLiveData: LiveData<Event<String>>

    fun deleteComment(serviceType: ServiceType, postId: String)
}
