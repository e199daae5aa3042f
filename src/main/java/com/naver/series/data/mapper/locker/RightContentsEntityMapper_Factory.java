/*
 * Builds RightContentsEntityMapper instances for Dagger from providers of
 * ServiceTypeToStringMapper, PropertyBadgeListToStringMapper and StateBadgeToStringMapper. The
 * constructor stores the three providers. get() resolves all three in that order, and newInstance
 * passes the results by position to the mapper's constructor.
 */
package com.naver.series.data.mapper.locker;

import com.naver.series.data.mapper.badge.PropertyBadgeListToStringMapper;
import com.naver.series.data.mapper.badge.StateBadgeToStringMapper;
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton value is scope metadata only; this factory returns a new mapper from every get()
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RightContentsEntityMapper_Factory implements Factory<RightContentsEntityMapper> {
  private Provider<ServiceTypeToStringMapper> serviceTypeToStringMapperProvider;

  private Provider<PropertyBadgeListToStringMapper> propertyBadgeListToStringMapperProvider;

  private Provider<StateBadgeToStringMapper> stateBadgeToStringMapperProvider;

  public RightContentsEntityMapper_Factory(
      Provider<ServiceTypeToStringMapper> serviceTypeToStringMapperProvider,
      Provider<PropertyBadgeListToStringMapper> propertyBadgeListToStringMapperProvider,
      Provider<StateBadgeToStringMapper> stateBadgeToStringMapperProvider) {
    this.serviceTypeToStringMapperProvider = serviceTypeToStringMapperProvider;
    this.propertyBadgeListToStringMapperProvider = propertyBadgeListToStringMapperProvider;
    this.stateBadgeToStringMapperProvider = stateBadgeToStringMapperProvider;
  }

  /**
   * Providers are called left to right as Java evaluates arguments, so if an earlier one throws,
   * the later ones are never called.
   */
  @Override
  public RightContentsEntityMapper get() {
    return newInstance(serviceTypeToStringMapperProvider.get(), propertyBadgeListToStringMapperProvider.get(), stateBadgeToStringMapperProvider.get());
  }

  public static RightContentsEntityMapper newInstance(
      ServiceTypeToStringMapper serviceTypeToStringMapper,
      PropertyBadgeListToStringMapper propertyBadgeListToStringMapper,
      StateBadgeToStringMapper stateBadgeToStringMapper) {
    return new RightContentsEntityMapper(serviceTypeToStringMapper, propertyBadgeListToStringMapper, stateBadgeToStringMapper);
  }
}
