package com.naver.series.data.mapper.analytics

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.analytics.BrazeEventEntity
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores the network event for later sending. Properties are copied without their null-valued entries, and string
 * conversion happens only when BrazeEventMapper builds the domain event.
 */
@Singleton
class BrazeEventEntityMapper @Inject constructor() : Mapper<BrazeEventResponse, BrazeEventEntity> {
    override fun map(source: BrazeEventResponse): BrazeEventEntity {
        return with(source) {
            BrazeEventEntity(
                eventName = eventName,
                // Entries with a null value have no place in the stored map and are dropped.
                properties = properties?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap(),
            )
        }
    }
}
