/*
 * Converts a network in-app message content response into the domain InAppMessageContent, copying
 * each field as it is. As a stateless singleton, one instance serves every injection, including
 * InAppMessageMapper.
 */
package com.naver.series.data.mapper.message

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.message.InAppMessageContent
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class InAppMessageContentMapper @Inject constructor() : Mapper<InAppMessageContentResponse, InAppMessageContent> {

    override fun map(source: InAppMessageContentResponse): InAppMessageContent {
        return InAppMessageContent(
            title = source.title,
            message = source.message,
            iconUrl = source.iconUrl,
            targetKey = source.targetKey,
            targetType = TargetType.fromString(source.targetType),
            userId = source.userId,
            history = source.history
        )
    }

}
