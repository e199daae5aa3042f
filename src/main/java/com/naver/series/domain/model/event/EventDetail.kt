/*
 * Bundles one event's number and ordered sections with an optional end date, error message,
 * participation state and analytics log entries.
 */
package com.naver.series.domain.model.event
import com.naver.series.domain.model.analytics.IntegrationLog

data class EventDetail(
        val eventNo: Long,
        val sectionList: List<EventDetailSection>,
        val eventEndDate: Long?,
        val eventErrorMessage: String?,
        val eventParticipation: EventParticipation?,
        val integrationLogList: List<IntegrationLog>?
)
