package com.naver.series.di

import com.naver.series.data.freeserial.repository.StateInBadge
import com.naver.series.data.freeserial.repository.StateNewBadge
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.collection.FreeSerialCollectionItemMapper
import com.naver.series.data.mapper.collection.StateInBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides two singleton FreeSerialCollectionItemMapper instances to the Hilt singleton graph,
 * told apart by the StateNewBadge and StateInBadge qualifiers. Both get the same extra-badge and
 * age-restriction mappers and differ only in the state badge mapper passed first.
 */
@Module
@InstallIn(SingletonComponent::class)
class MapperModule {

    @Singleton
    @Provides
    @StateNewBadge
    fun bindDefaultFreeSerialCollectionItemMapper(
        stateBadgeMapper: StateBadgeMapper,
        extraBadgeMapper: ExtraBadgeMapper,
        ageRestrictionTypeMapper: AgeRestrictionTypeMapper
    ): FreeSerialCollectionItemMapper =
        FreeSerialCollectionItemMapper(
            stateBadgeMapper,
            extraBadgeMapper,
            ageRestrictionTypeMapper
        )


    /**
     * Same construction as the StateNewBadge binding, but with StateInBadgeMapper first, so
     * injection points qualified with StateInBadge get that badge mapping.
     */
    @Singleton
    @Provides
    @StateInBadge
    fun bindStateInFreeSerialCollectionItemMapper(
        stateInBadgeMapper: StateInBadgeMapper,
        extraBadgeMapper: ExtraBadgeMapper,
        ageRestrictionTypeMapper: AgeRestrictionTypeMapper
    ): FreeSerialCollectionItemMapper =
        FreeSerialCollectionItemMapper(
            stateInBadgeMapper,
            extraBadgeMapper,
            ageRestrictionTypeMapper
        )

}
