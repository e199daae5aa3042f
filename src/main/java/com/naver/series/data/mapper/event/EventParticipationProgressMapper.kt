/*
 * Converts a participation-progress response, given as Source.API, into
 * EventParticipationProgress. Unlike the other event mappers here, an unknown progressType or
 * useType throws IllegalArgumentException instead of falling back to a default, so one bad value
 * fails the whole mapping. Reward texts and notices go through StyledTextSpanMapper, and a null
 * purchase-history or reward-text list becomes an empty list.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.model.network.event.GetEventsParticipationProgressResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.event.EventParticipationProgress
import javax.inject.Inject

class EventParticipationProgressMapper @Inject constructor(
    private val styledTextSpanMapper: StyledTextSpanMapper
) : Mapper<EventParticipationProgressMapper.Source, EventParticipationProgress> {
    /**
     * API is the only variant, which keeps the when in map exhaustive without an else branch.
     * Adding a variant requires a new branch there.
     */
    sealed interface Source {
        data class API(val response: GetEventsParticipationProgressResponse) : Source
    }

    override fun map(source: Source): EventParticipationProgress {
        return when (source) {
            is Source.API -> {
                val response = source.response

                EventParticipationProgress(
                    eventNo = response.eventNo,
                    eventEndDate = response.eventEndDate,
                    participationDate = response.participationDate,
                    currentProgressText = response.currentProgressText,
                    progressType = response.progressType?.let {
                        // A null progressType and an unmatched name both reach the throw below, so
                        // the caller must handle IllegalArgumentException.
                        try {
                            EventParticipationProgress.ProgressType.valueOf(it)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: throw IllegalArgumentException("invalid progress type use " + EventParticipationProgress.ProgressType.entries.toTypedArray()),
                    progressList = response.progressList.map {
                        // A null rewardText becomes an empty list, so each progress entry always
                        // has a non-null list of spans.
                        EventParticipationProgress.EventProgress(
                            progressText = it.progressText,
                            subText = it.subText,
                            rewardText = it.rewardText?.map { styledTextSpanMapper.map(it) } ?: emptyList(),
                            complete = it.complete
                        )
                    },
                    eventContentsPurchaseHistoryList = response.eventContentsPurchaseHistoryList?.map {
                        EventParticipationProgress.EventContentsPurchaseHistory(
                            contentsNo = it.contentsNo,
                            title = it.title,
                            originalThumbnailUrl = it.originalThumbnailUrl,
                            useDate = it.useDate,
                            useType = it.useType?.let {
                                // A null or unknown useType on any single history entry throws and
                                // aborts the mapping of the entire response.
                                try {
                                    UseType.valueOf(it)
                                } catch (e: Exception) {
                                    null
                                }
                            } ?: throw IllegalArgumentException("invalid  useType use ${UseType.entries.toTypedArray()}, current useType = ${it.useType}"),
                            volumeUnitName = it.volumeUnitName,
                            volumeNo = it.volumeNo,
                            purchaseTypeDescription = it.purchaseTypeDescription
                        )
                    } ?: emptyList(),
                    noticeList = response.noticeList.map { styledTextSpanMapper.map(it) },
                    rewardConditionExist = response.rewardConditionExist
                )
            }
        }
    }
}
