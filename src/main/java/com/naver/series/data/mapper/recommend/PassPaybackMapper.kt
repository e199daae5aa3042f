/*
 * Converts a pass-payback CRM response into the domain AirsCrm.PassPayback. Text fields are copied
 * as they are, and each badge, age-restriction, service-type and integration-log field is handed
 * to an injected mapper for that field. The single contents object is built inline inside
 * contents.run, so unqualified names there resolve against the contents response before
 * source.data. Absent badge lists become empty lists, but an absent integration log list stays
 * null. The participation status falls back to BEFORE when it is missing or not recognized.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.AirsCrmResponse
import com.naver.series.domain.model.recommend.AirsCrm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PassPaybackMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val stateBadgeMapper: StateBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper
) : Mapper<AirsCrmResponse.PassPaybackResponse, AirsCrm.PassPayback> {

    /**
     * with(source.data) makes the payload the implicit receiver, so title, body, description and
     * mlCrmRewardType here are read from source.data rather than from the wrapper.
     */
    override fun map(source: AirsCrmResponse.PassPaybackResponse) = with(source.data) {
        AirsCrm.PassPayback(
            title = title,
            body = body,
            description = description,
            participationStatus = participationStatus?.toParticipationStatus() ?: AirsCrm.ParticipationStatus.BEFORE,
            contents = contents.run {
                // Here the innermost receiver is the contents response, so title and the badge
                // fields are taken from it. The three badge lists use orEmpty, so the domain
                // object never holds null for them, while integrationLogList keeps null when the
                // response has none.
                AirsCrm.PassPayback.PassPaybackContents(
                    contentsNo = contentsNo,
                    serviceType = stringToServiceTypeMapper.map(serviceType),
                    title = title,
                    thumbnail = thumbnail,
                    propertyBadgeList = propertyBadgeList?.map(propertyBadgeMapper::map).orEmpty(),
                    stateBadge = stateBadgeMapper.map(stateBadge),
                    displayAuthorName = displayAuthorName,
                    ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
                    freeVolumeCount = freeVolumeCount,
                    extraBadgeList = extraBadgeList?.map(extraBadgeMapper::map).orEmpty(),
                    rightBottomBadgeList = rightBottomBadgeList?.map(rightBottomBadgeMapper::map).orEmpty(),
                    integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
                    volumeUnitName = volumeUnitName
                )
            },
            mlCrmRewardType = mlCrmRewardType
        )
    }

    /**
     * Matches the raw string to an enum constant by its exact, case-sensitive name. For example,
     * "BEFORE" gives BEFORE, and "before" or any unknown name reaches the catch and also gives
     * BEFORE.
     */
    private fun String?.toParticipationStatus(): AirsCrm.ParticipationStatus {
        return when {
            // isNullOrEmpty smart-casts the receiver to a non-null String in the else branch, so
            // valueOf is only called with a non-empty string.
            isNullOrEmpty() -> AirsCrm.ParticipationStatus.BEFORE
            else -> try {
                AirsCrm.ParticipationStatus.valueOf(this)
            } catch (e: Exception) {
                // Any exception from valueOf, an IllegalArgumentException for an unknown name,
                // gives BEFORE, so an unrecognized status never stops the whole payback from
                // mapping.
                AirsCrm.ParticipationStatus.BEFORE
            }
        }
    }
}
