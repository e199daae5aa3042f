/*
 * Builds BenefitPanelItemMapper for Dagger with one dependency, an IntegrationLogMapper. That
 * dependency is resolved lazily through a Provider each time get() is called.
 */
package com.naver.series.data.mapper.benefit;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BenefitPanelItemMapper_Factory implements Factory<BenefitPanelItemMapper> {
  /**
   * The constructor only stores this Provider, so any failure in creating the IntegrationLogMapper
   * surfaces from get(), not from building the factory.
   */
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public BenefitPanelItemMapper_Factory(
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public BenefitPanelItemMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Takes an already resolved IntegrationLogMapper and constructs the mapper directly; this is the
   * single place the constructor call appears.
   */
  public static BenefitPanelItemMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new BenefitPanelItemMapper(integrationLogMapper);
  }
}
