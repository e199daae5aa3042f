/*
 * Builds FreeBoxContentsMapper objects from eight injected providers. The constructor only stores
 * them, and get resolves each one once per call, in field order, before passing the results to
 * newInstance. The type this factory produces is also what FreeBoxComponentsMapper_Factory takes
 * as its contentsMapperProvider, and that factory resolves it before any of its other
 * dependencies. No instance is kept between calls, so repeated get calls return distinct mappers.
 */
package com.naver.series.data.mapper.freebox;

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
public final class FreeBoxContentsMapper_Factory implements Factory<FreeBoxContentsMapper> {
  private Provider<StringToServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<VolumeModelMapper> volumeModelMapperProvider;

  private Provider<UnreadVolumeMapper> unreadVolumeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  // The constructor parameters, the fields, the get arguments and the newInstance parameters all
  // line up with the FreeBoxContentsMapper constructor. Adding a dependency means extending all
  // four at the same position.
  public FreeBoxContentsMapper_Factory(Provider<StringToServiceTypeMapper> serviceTypeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider) {
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.volumeModelMapperProvider = volumeModelMapperProvider;
    this.unreadVolumeMapperProvider = unreadVolumeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
  }

  @Override
  public FreeBoxContentsMapper get() {
    // Makes eight provider lookups per call, left to right. A failure in any lookup stops the call
    // before FreeBoxContentsMapper's constructor runs, and the lookups after it never happen.
    return newInstance(serviceTypeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionMapperProvider.get(), volumeModelMapperProvider.get(), unreadVolumeMapperProvider.get(), integrationLogMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get());
  }

  // Lets a caller that already holds all eight mappers build a FreeBoxContentsMapper directly,
  // with no providers involved.
  public static FreeBoxContentsMapper newInstance(StringToServiceTypeMapper serviceTypeMapper,
      ExtraBadgeMapper extraBadgeMapper, AgeRestrictionMapper ageRestrictionMapper,
      VolumeModelMapper volumeModelMapper, UnreadVolumeMapper unreadVolumeMapper,
      IntegrationLogMapper integrationLogMapper, PromotionBadgeMapper promotionBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper) {
    return new FreeBoxContentsMapper(serviceTypeMapper, extraBadgeMapper, ageRestrictionMapper, volumeModelMapper, unreadVolumeMapper, integrationLogMapper, promotionBadgeMapper, rightBottomBadgeMapper);
  }
}
