/*
 * Loads the comment count for the contents an EndViewModel shows and emits it into a LiveData
 * scope. The notice state supplies the service type and, for a bundle, the original contents
 * number. Both build the request parameters. The fetch result is then turned into exactly one
 * emitted count.
 */
package com.naver.series.end

import androidx.lifecycle.LiveDataScope
import apiresult.getError
import apiresult.getResponse
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.comment.usecase.CommentCountUseCase
import destination.DestinationIdFactory
import com.naver.series.logging.Logger

class CommentCountLoader(
    private val viewModel: EndViewModel
) {
    suspend operator fun invoke(collector: LiveDataScope<Int>) {
        val it = (viewModel.noticeStateLiveData.value as EndContentsModel?)
        val type = ServiceType.findByName(it?.serviceType)
        // Bundled contents count comments on their original contents.
        val originalContentsNo = (viewModel.noticeStateLiveData.value as EndContentsModel?)
            ?.bundle?.originalContentsNo ?: viewModel.contentsNo

        viewModel.commentCountUseCase.fetch(
            CommentCountUseCase.Params(
                type = type,
                destinationId = DestinationIdFactory.create(type, originalContentsNo)
            )
        ).let { apiResult ->
            apiResult.getResponse<CommentResponse>()?.result?.let { result ->
                collector.emit(result.count())
            } ?: collector.emit(0)
            // Logging comes after the emit, so a failed fetch still emits 0 before its error is
            // logged.
            apiResult.getError()?.let {
                Logger.error(it)
            }
        }
    }
}
