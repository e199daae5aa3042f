/*
 * Builds the domain InAppMessage from the network fields, passing description and close through
 * unchanged and handing the nested notification content to the injected InAppMessageContentMapper.
 */
package com.naver.series.data.mapper.message

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.message.InAppMessageFields
import com.naver.series.domain.model.message.InAppMessage
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class InAppMessageMapper @Inject constructor(
    private val inAppMessageContentMapper: InAppMessageContentMapper
) : Mapper<InAppMessageFields, InAppMessage> {

    override fun map(source: InAppMessageFields): InAppMessage {
        return InAppMessage(
            description = source.description,
            close = source.close,
            notification = source.notification?.let {
                // A missing notification stays null rather than being mapped, so the content
                // mapper is only called with a non-null response.
                inAppMessageContentMapper.map(it)
            }
        )
    }
}
