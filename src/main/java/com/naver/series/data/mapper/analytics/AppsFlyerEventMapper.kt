/*
 * Converts an AppsFlyer network event response into the domain event, keeping the event name and
 * turning each property value into its string form.
 */
package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerEventMapper @Inject constructor() : Mapper<AppsFlyerEventResponse, AppsFlyerEvent> {
    override fun map(source: AppsFlyerEventResponse): AppsFlyerEvent {
        return with(source) {
            // Null property values stay as null entries instead of being dropped, and every other
            // value becomes its toString() text, so the number 3 becomes "3".
            AppsFlyerEvent(
                eventName = eventName,
                properties = properties.mapValues { (_, value) -> value?.toString() },
            )
        }
    }
}
