/*
 * Creates SeriesOnlyWebtoonRepositoryImpl from a single dependency, the LegacySeriesApiService,
 * rather than SeriesApiService. get() resolves that one provider and passes the result to
 * newInstance, which calls the constructor.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Despite the Singleton metadata, no instance is held here. Each get() returns a new repository
 * around whatever service the provider yields.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SeriesOnlyWebtoonRepositoryImpl_Factory implements Factory<SeriesOnlyWebtoonRepositoryImpl> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public SeriesOnlyWebtoonRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public SeriesOnlyWebtoonRepositoryImpl get() {
    return newInstance(legacySeriesApiServiceProvider.get());
  }

  public static SeriesOnlyWebtoonRepositoryImpl newInstance(
      LegacySeriesApiService legacySeriesApiService) {
    return new SeriesOnlyWebtoonRepositoryImpl(legacySeriesApiService);
  }
}
