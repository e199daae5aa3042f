/*
 * Produces FreeBoxLNBMenuMapper instances whose single dependency, an IntegrationLogMapper, comes
 * from a provider stored at construction.
 */
package com.naver.series.data.mapper.freebox;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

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
public final class FreeBoxLNBMenuMapper_Factory implements Factory<FreeBoxLNBMenuMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public FreeBoxLNBMenuMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public FreeBoxLNBMenuMapper get() {
    // Consults the provider on every call and builds a fresh FreeBoxLNBMenuMapper each time
    // instead of reusing one.
    return newInstance(integrationLogMapperProvider.get());
  }

  // Direct construction path for callers that already have an IntegrationLogMapper.
  public static FreeBoxLNBMenuMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new FreeBoxLNBMenuMapper(integrationLogMapper);
  }
}
