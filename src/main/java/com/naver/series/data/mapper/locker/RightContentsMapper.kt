/*
 * Rebuilds a domain RightContents from a stored RightContentsEntity, optionally enriched with a
 * ContentsResponse that supplies badges, volume counts, the volume unit name and the age
 * restriction. The sealed Source has a single Entity case, so the when in map has one branch.
 * Fields read from the entity come straight across, with defaults for nullable columns. Every
 * field taken from the response falls back to null, zero or an empty string when the response is
 * null.
 */
package com.naver.series.data.mapper.locker

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.locker.RightContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RightContentsMapper @Inject constructor(
    private val serviceTypeMapper: StringToServiceTypeMapper,
    private val stateBadgeMapper: StateBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper
) : Mapper<RightContentsMapper.Source, RightContents> {

    sealed class Source {
        data class Entity(
            val entity: RightContentsEntity,
            val contentsResponse: ContentsResponse?
        ) : Source()

    }

    override fun map(source: Source) = when (source) {
        is Source.Entity -> with(source.entity) {
            // Missing entity columns get defaults: genreNo 0, serial true, and buy and hide false.
            // For example, with contentsResponse null and buy null, the result has
            // totalVolumeCount 0, buyVolumeCount 0, an empty volumeUnitName and buy false, while
            // the badges and ageRestriction stay null.
            RightContents(
                contentsNo = contentsNo,
                serviceType =  serviceTypeMapper.map(serviceType),
                title = title,
                genreNo = genreNo ?: 0,
                thumbnail = thumbnail,
                displayAuthorName = displayAuthorName,
                propertyBadgeList = source.contentsResponse?.propertyBadgeList?.map { propertyBadgeMapper.map (it) },
                stateBadge = source.contentsResponse?.stateBadge?.let { stateBadgeMapper.map (it) },
                lastPaymentDate = lastPaymentDate,
                userId = userId,
                serial = serial ?: true,
                totalVolumeCount = source.contentsResponse?.totalVolumeCount ?: 0,
                buyVolumeCount = source.contentsResponse?.buyVolumeCount ?: 0,
                buy = buy ?: false,
                hide = hide ?: false,
                volumeUnitName = source.contentsResponse?.volumeUnitName ?: "",
                ageRestriction = source.contentsResponse?.ageRestrictionTypeV2?.let { ageRestrictionMapper.map(
                    AgeRestrictionMapper.Source.API(it)
                ) }
            )
        }
    }
}
