/*
 * Builds ContentsGroupSectionMapper for Dagger from seven collaborators: a string-to-service-type
 * mapper, an age restriction mapper, four badge mappers and an integration-log mapper. The static
 * create() wraps the seven providers in a factory. get() resolves each provider at call time and
 * hands the results to newInstance(), which passes them by position into the mapper's constructor.
 * Because each value is fetched only when get() runs, none of the collaborators is built until a
 * mapper is actually requested.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.PromotionBadgeMapper;
import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsGroupSectionMapper_Factory implements Factory<ContentsGroupSectionMapper> {
  /**
   * Supplies the string-to-service-type mapper. Like the six provider fields below it, this field
   * is set once by the constructor and only read afterwards.
   */
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  /**
   * Private, so instances come only through create(). The providers are stored as given without
   * null checks, so a null provider fails only later, inside get().
   */
  private ContentsGroupSectionMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  /**
   * Static entry point for the component. It returns a new factory on each call, holding the seven
   * providers in the same order they were passed.
   */
  public static ContentsGroupSectionMapper_Factory create(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    return new ContentsGroupSectionMapper_Factory(stringToServiceTypeMapperProvider, ageRestrictionMapperProvider, extraBadgeMapperProvider, promotionBadgeMapperProvider, rightBottomBadgeMapperProvider, propertyBadgeMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public ContentsGroupSectionMapper get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from the service-type mapper to the log mapper. Each call yields a fresh mapper, and nothing
    // is cached here.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), extraBadgeMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static ContentsGroupSectionMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      ExtraBadgeMapper extraBadgeMapper, PromotionBadgeMapper promotionBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, PropertyBadgeMapper propertyBadgeMapper,
      IntegrationLogMapper integrationLogMapper) {
    // Parameters are forwarded by position in the order the mapper's constructor declares them.
    // This method also lets callers build the mapper directly from ready instances, without going
    // through providers.
    return new ContentsGroupSectionMapper(stringToServiceTypeMapper, ageRestrictionMapper, extraBadgeMapper, promotionBadgeMapper, rightBottomBadgeMapper, propertyBadgeMapper, integrationLogMapper);
  }
}
