/*
 * Turns a cookie piece receive response into one of two result shapes. When the response carries a
 * popup, the result is a Popup with its piece count. Otherwise the result is an InAppMessage built
 * from the response's close and notification fields. Both shapes carry the response's
 * refreshDelay.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.message.InAppMessageContentMapper
import com.naver.series.data.model.network.reward.PostRewardCookiePieceReceiveResponse
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.reward.ReceiveRewardCookiePieceResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ReceiveRewardCookiePieceResultMapper @Inject constructor(
        private val inAppMessageContentMapper: InAppMessageContentMapper,
) : Mapper<PostRewardCookiePieceReceiveResponse, ReceiveRewardCookiePieceResult> {

    override fun map(source: PostRewardCookiePieceReceiveResponse): ReceiveRewardCookiePieceResult {
        val popup = source.popup
        // The popup takes precedence. When it is present, the response's close and notification
        // fields are not read at all.
        return if (popup != null) {
            ReceiveRewardCookiePieceResult.Popup(
                    pieceCount = popup.pieceCount,
                    refreshDelay = source.refreshDelay,
            )
        } else {
            // On this path a message is built even when notification is null, and notification
            // then stays null. Description is always null here.
            ReceiveRewardCookiePieceResult.InAppMessage(
                    inAppMessage = InAppMessage(
                            description = null,
                            close = source.close,
                            notification = source.notification?.let(inAppMessageContentMapper::map),
                    ),
                    refreshDelay = source.refreshDelay,
            )
        }
    }
}
