/*
 * Builds the database RightContentsEntity from either of two sources: a network sync record paired
 * with a user id, or a domain RightContents. The sealed Source lets callers pass whichever form
 * they hold, and map branches on it exhaustively. Only the domain branch uses the injected
 * mappers, which turn the service type and the badges into strings. The network branch stores the
 * service type exactly as received.
 */
package com.naver.series.data.mapper.locker

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.PropertyBadgeListToStringMapper
import com.naver.series.data.mapper.badge.StateBadgeToStringMapper
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.network.locker.GetRightContentsResponse
import com.naver.series.domain.model.locker.RightContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RightContentsEntityMapper @Inject constructor(
    private val serviceTypeMapper: ServiceTypeToStringMapper,
    private val propertyBadgeListToStringMapper: PropertyBadgeListToStringMapper,
    private val stateBadgeToStringMapper: StateBadgeToStringMapper
) : Mapper<RightContentsEntityMapper.Source, RightContentsEntity> {

    /**
     * Response needs an explicit userId because that branch fills the entity's userId from
     * source.userId, whereas Domain takes userId from the domain model.
     */
    sealed class Source {
        data class Response(
            val userId: String,
            val responseModel: GetRightContentsResponse.ContentsSync
        ) : Source()

        data class Domain(
            val domainModel: RightContents
        ): Source()

    }

    override fun map(source: Source) = when (source) {
        is Source.Response -> with(source.responseModel) {
            // This branch always stores the property and state badges as null, whatever the sync
            // record holds, so the badge columns are filled only when mapping from a domain model.
            RightContentsEntity(
                contentsNo = contentsNo,
                serviceType = serviceType,
                genreNo = genreNo,
                title = title,
                thumbnail = thumbnail,
                displayAuthorName = displayAuthorName,
                propertyBadgeList = null,
                stateBadge = null,
                lastPaymentDate = lastPaymentDate,
                userId = source.userId,
                serial = serial,
                buy = buy,
                hide = hide
            )
        }
        is Source.Domain -> with(source.domainModel) {
            RightContentsEntity(
                contentsNo = contentsNo,
                serviceType = serviceTypeMapper.map(serviceType),
                genreNo = genreNo,
                title = title,
                thumbnail = thumbnail,
                displayAuthorName = displayAuthorName,
                propertyBadgeList = propertyBadgeListToStringMapper.map (propertyBadgeList),
                stateBadge = stateBadgeToStringMapper.map (stateBadge),
                lastPaymentDate = lastPaymentDate,
                userId = userId,
                serial = serial,
                buy = buy,
                hide = hide
            )
        }
    }
}
