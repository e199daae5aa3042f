/*
 * Turns a viewer-close mission response, together with a user id, into RewardMissionViewerClose,
 * or into null. The message type is parsed by enum constant name, and a notification must be
 * present. The in-app message is then assembled from the description, the close field and the
 * mapped notification.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.message.InAppMessageContentMapper
import com.naver.series.data.model.network.reward.GetRewardMissionViewerCloseResponse
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.reward.RewardMissionViewerClose
import com.naver.series.domain.model.reward.RewardMissionViewerCloseMessageType
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RewardMissionViewerCloseMapper @Inject constructor(
        private val inAppMessageContentMapper: InAppMessageContentMapper,
): Mapper<RewardMissionViewerCloseMapper.Source, RewardMissionViewerClose?> {

    /**
     * Bundles the response with the user id so that a single Mapper input can carry both into the
     * result.
     */
    data class Source(
            val response: GetRewardMissionViewerCloseResponse,
            val userId: String
    )

    override fun map(source: Source): RewardMissionViewerClose? {
        val response = source.response
        // An unknown message type or a missing notification yields no result
        val messageType = response.messageType
            ?.let {
                // valueOf throws for a name with no matching constant. Catching Exception turns
                // that into null, and the elvis below then returns null from map. A null
                // messageType reaches the elvis directly without calling valueOf.
                try {
                    RewardMissionViewerCloseMessageType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: return null
        /**
         * This check runs after the message type is parsed, so an invalid type returns null before
         * the notification is examined.
         */
        val notification = response.notification ?: return null

        val message = InAppMessage(
                description = response.description,
                close = response.close,
                notification = notification.let(inAppMessageContentMapper::map)
        )

        /**
         * userId comes from the Source wrapper and not from the response. totalBingeReadCount is
         * copied without any check.
         */
        return RewardMissionViewerClose(
                userId = source.userId,
                inAppMessage = message,
                messageType = messageType,
                totalBingeReadCount = response.totalBingeReadCount
        )
    }
}
