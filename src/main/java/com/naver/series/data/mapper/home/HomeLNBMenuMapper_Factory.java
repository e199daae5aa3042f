/*
 * Builds HomeLNBMenuMapper instances for Dagger from one IntegrationLogMapper provider. The
 * provider's value is fetched only when get() is called and is then handed to the mapper's
 * constructor through newInstance.
 */
package com.naver.series.data.mapper.home;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HomeLNBMenuMapper_Factory implements Factory<HomeLNBMenuMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public HomeLNBMenuMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  /**
   * A new HomeLNBMenuMapper is created on every call; the Singleton metadata above does not make
   * this factory cache it.
   */
  @Override
  public HomeLNBMenuMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  public static HomeLNBMenuMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new HomeLNBMenuMapper(integrationLogMapper);
  }
}
