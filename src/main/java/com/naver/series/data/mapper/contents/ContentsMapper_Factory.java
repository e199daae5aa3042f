/*
 * Supplies ContentsMapper objects to Dagger from ten separate mapper dependencies. These cover
 * service-type strings, age restriction, volume and unread-volume models, integration logging, and
 * five kinds of badge. create() captures one provider per dependency. get() resolves all ten on
 * each call and feeds them to newInstance(), which calls the ContentsMapper constructor. The
 * dependencies' positions must match across create(), the private constructor, get() and
 * newInstance().
 */
package com.naver.series.data.mapper.contents;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.PromotionBadgeMapper;
import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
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
public final class ContentsMapper_Factory implements Factory<ContentsMapper> {
  /**
   * The ten provider fields are read only inside get(). None of them is resolved while the factory
   * is being built.
   */
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<VolumeModelMapper> volumeModelMapperProvider;

  private Provider<UnreadVolumeMapper> unreadVolumeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<StateBadgeMapper> stateBadgeMapperProvider;

  /**
   * Private, so factories come only from create(). Its parameter order is the one create() passes
   * through unchanged.
   */
  private ContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.volumeModelMapperProvider = volumeModelMapperProvider;
    this.unreadVolumeMapperProvider = unreadVolumeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
  }

  /**
   * Takes the providers in the same order the constructor and newInstance() expect. Swapping two
   * same-typed providers would wire the wrong dependency without a compile error, but here every
   * parameter type is distinct, so a swap fails to compile instead.
   */
  public static ContentsMapper_Factory create(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    return new ContentsMapper_Factory(stringToServiceTypeMapperProvider, extraBadgeMapperProvider, ageRestrictionMapperProvider, volumeModelMapperProvider, unreadVolumeMapperProvider, integrationLogMapperProvider, promotionBadgeMapperProvider, rightBottomBadgeMapperProvider, propertyBadgeMapperProvider, stateBadgeMapperProvider);
  }

  /**
   * Java evaluates arguments left to right. So the providers are resolved in declaration order,
   * from the service-type mapper through to the state badge mapper. If one provider throws, the
   * later ones are never called and no ContentsMapper is built.
   */
  @Override
  public ContentsMapper get() {
    return newInstance(stringToServiceTypeMapperProvider.get(), extraBadgeMapperProvider.get(), ageRestrictionMapperProvider.get(), volumeModelMapperProvider.get(), unreadVolumeMapperProvider.get(), integrationLogMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), stateBadgeMapperProvider.get());
  }

  /**
   * Builds a ContentsMapper from already-resolved dependencies. It is the common end point for
   * get() and for callers that hold the mappers directly.
   */
  public static ContentsMapper newInstance(StringToServiceTypeMapper stringToServiceTypeMapper,
      ExtraBadgeMapper extraBadgeMapper, AgeRestrictionMapper ageRestrictionMapper,
      VolumeModelMapper volumeModelMapper, UnreadVolumeMapper unreadVolumeMapper,
      IntegrationLogMapper integrationLogMapper, PromotionBadgeMapper promotionBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, PropertyBadgeMapper propertyBadgeMapper,
      StateBadgeMapper stateBadgeMapper) {
    // Arguments pass straight through in the order ContentsMapper's constructor declares them.
    // Reordering them here requires the same change in get().
    return new ContentsMapper(stringToServiceTypeMapper, extraBadgeMapper, ageRestrictionMapper, volumeModelMapper, unreadVolumeMapper, integrationLogMapper, promotionBadgeMapper, rightBottomBadgeMapper, propertyBadgeMapper, stateBadgeMapper);
  }
}
