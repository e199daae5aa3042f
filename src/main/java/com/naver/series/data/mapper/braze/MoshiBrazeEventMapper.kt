/*
 * Turns a Moshi-parsed Braze event entity into the domain BrazeEvent by passing eventName and
 * properties through as they are, without the null-value filtering that BrazeEventMapper applies.
 */
package com.naver.series.data.mapper.braze

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.domain.model.braze.BrazeEvent
import javax.inject.Inject

class MoshiBrazeEventMapper @Inject constructor() : Mapper<MoshiBrazeEventEntity, BrazeEvent> {
    override fun map(source: MoshiBrazeEventEntity): BrazeEvent = BrazeEvent(source.eventName, source.properties)
}
