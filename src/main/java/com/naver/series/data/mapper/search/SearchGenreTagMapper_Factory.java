/*
 * Builds SearchGenreTagMapper objects for Dagger from three dependencies: a string-to-service-type
 * mapper, a string-to-genre-level mapper and IntegrationLogMapper. The providers are handed in
 * through the constructor, or through create which forwards to it, and are stored. Each get
 * resolves them and passes the three values to newInstance. No mapper is kept here, so separate
 * get calls return separate objects.
 */
package com.naver.series.data.mapper.search;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.string.StringToGenreLevelMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchGenreTagMapper_Factory implements Factory<SearchGenreTagMapper> {
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<StringToGenreLevelMapper> stringToGenreLevelMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public SearchGenreTagMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<StringToGenreLevelMapper> stringToGenreLevelMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.stringToGenreLevelMapperProvider = stringToGenreLevelMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  /**
   * Static alternative to the constructor; it adds no checks and keeps the argument order of the
   * fields.
   */
  public static SearchGenreTagMapper_Factory create(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<StringToGenreLevelMapper> stringToGenreLevelMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    return new SearchGenreTagMapper_Factory(stringToServiceTypeMapperProvider, stringToGenreLevelMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public SearchGenreTagMapper get() {
    // Providers are resolved in field order; a failure in one leaves the later ones unresolved and
    // no mapper is built.
    return newInstance(stringToServiceTypeMapperProvider.get(), stringToGenreLevelMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static SearchGenreTagMapper newInstance(StringToServiceTypeMapper stringToServiceTypeMapper,
      StringToGenreLevelMapper stringToGenreLevelMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new SearchGenreTagMapper(stringToServiceTypeMapper, stringToGenreLevelMapper, integrationLogMapper);
  }
}
