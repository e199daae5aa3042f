/*
 * Builds GiftBoxContentsMapper objects from eight providers, resolving each one in get and passing
 * the results to newInstance, which calls the GiftBoxContentsMapper constructor. It takes the same
 * eight mapper types as FreeBoxContentsMapper_Factory. Here, though, the fields, the get arguments
 * and the constructor parameters follow alphabetical order by type name, so argument lists cannot
 * be copied between the two factories unchanged. Every get call produces a new mapper.
 */
package com.naver.series.data.mapper.freebox.giftbox;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.PromotionBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.contentshome.VolumeModelMapper;
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GiftBoxContentsMapper_Factory implements Factory<GiftBoxContentsMapper> {
  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<StringToServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<UnreadVolumeMapper> unreadVolumeMapperProvider;

  private Provider<VolumeModelMapper> volumeModelMapperProvider;

  @Override
  public GiftBoxContentsMapper get() {
    // Reads the providers left to right in the same order as newInstance's parameters. Because all
    // eight types differ, each value can only land in the constructor slot of its own type.
    return newInstance(ageRestrictionMapperProvider.get(), extraBadgeMapperProvider.get(), integrationLogMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), serviceTypeMapperProvider.get(), unreadVolumeMapperProvider.get(), volumeModelMapperProvider.get());
  }

  // Usable directly with already-built mappers, skipping the providers entirely.
  public static GiftBoxContentsMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      ExtraBadgeMapper extraBadgeMapper, IntegrationLogMapper integrationLogMapper,
      PromotionBadgeMapper promotionBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      StringToServiceTypeMapper serviceTypeMapper, UnreadVolumeMapper unreadVolumeMapper,
      VolumeModelMapper volumeModelMapper) {
    return new GiftBoxContentsMapper(ageRestrictionMapper, extraBadgeMapper, integrationLogMapper, promotionBadgeMapper, rightBottomBadgeMapper, serviceTypeMapper, unreadVolumeMapper, volumeModelMapper);
  }
}
