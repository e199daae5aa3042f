/*
 * Creates NonSerialContentsRepositoryImpl objects for Dagger from two providers, one for the API
 * service and one for the home item mapper. The get method resolves both providers and passes them
 * through newInstance to the repository constructor. The static create stores the providers
 * without calling them.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope named and no field holding a built object, each get constructs a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonSerialContentsRepositoryImpl_Factory implements Factory<NonSerialContentsRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  public NonSerialContentsRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
  }

  @Override
  public NonSerialContentsRepositoryImpl get() {
    // The service provider is called first, then the mapper provider. If either throws, the
    // exception propagates and nothing is constructed.
    return newInstance(seriesApiServiceProvider.get(), contentsHomeItemMapperProvider.get());
  }

  public static NonSerialContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider) {
    return new NonSerialContentsRepositoryImpl_Factory(seriesApiServiceProvider, contentsHomeItemMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the constructor directly, with no
   * provider lookup.
   */
  public static NonSerialContentsRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsHomeItemMapper contentsHomeItemMapper) {
    return new NonSerialContentsRepositoryImpl(seriesApiService, contentsHomeItemMapper);
  }
}
