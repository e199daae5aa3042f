/*
 * Builds SubGenreMapper objects from a service-type mapper provider and an integration-log mapper
 * provider. The constructor stores both, and get resolves them in that order and passes them to
 * newInstance. No mapper is kept between calls, so each get returns a new instance.
 */
package com.naver.series.data.mapper.genre;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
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
public final class SubGenreMapper_Factory implements Factory<SubGenreMapper> {
  private Provider<StringToServiceTypeMapper> serviceTypeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  // Only stores the two providers; no lookup happens until get is called.
  public SubGenreMapper_Factory(Provider<StringToServiceTypeMapper> serviceTypeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public SubGenreMapper get() {
    return newInstance(serviceTypeMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static SubGenreMapper newInstance(StringToServiceTypeMapper serviceTypeMapper,
      IntegrationLogMapper integrationLogMapper) {
    // Passes the arguments in the SubGenreMapper constructor's order, with the service-type mapper
    // first and the integration-log mapper second.
    return new SubGenreMapper(serviceTypeMapper, integrationLogMapper);
  }
}
