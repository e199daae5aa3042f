package com.naver.series.data.mapper.braze

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.braze.BrazeEventEntity
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject

class BrazeEventMapper @Inject constructor() : Mapper<BrazeEventEntity, BrazeEvent> {
    /**
     * Copies eventName and properties, leaving out properties whose value is null.
     */
    override fun map(source: BrazeEventEntity): BrazeEvent =
        BrazeEvent(source.eventName, source.properties?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap())
}
