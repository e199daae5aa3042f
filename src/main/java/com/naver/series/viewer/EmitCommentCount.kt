/*
 * Fetches the comment count for one volume and emits it into a LiveData scope, building the
 * comment object id from the service type and contents number.
 */
package com.naver.series.viewer

import androidx.lifecycle.LiveDataScope
import com.naver.series.comment.usecase.CommentCountUseCase
import com.naver.series.common.constants.CommentObjectId

internal suspend fun ViewerViewModel.emitCommentCount(
    scope: LiveDataScope<Int>,
    key: ViewerContentsKey
) {
    val objectId = CommentObjectId.getId(serviceType, key.contentsNo)
    val result = commentCountUseCase.invoke(
        CommentCountUseCase.Params(
            serviceType, objectId, key.volumeNo.toString()
        )
    )
    // If the result has no data or no count, zero is emitted, so observers always get a value.
    scope.emit(result.data?.result?.count ?: 0)
}
