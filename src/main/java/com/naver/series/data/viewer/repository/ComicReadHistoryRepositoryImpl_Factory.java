/*
 * Builds ComicReadHistoryRepositoryImpl objects for Dagger from two providers: an API service and
 * a last-read-location mapper. The constructor or create stores the providers. get resolves both
 * and passes them to newInstance, which calls the repository constructor. Nothing is cached here,
 * so each get makes a new repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.ViewerLastReadLocationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComicReadHistoryRepositoryImpl_Factory implements Factory<ComicReadHistoryRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ViewerLastReadLocationMapper> mapperProvider;

  public ComicReadHistoryRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
                                                Provider<ViewerLastReadLocationMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  // The service is requested before the mapper, following Java's left-to-right argument order. If
  // either provider throws, no repository is built.
  @Override public ComicReadHistoryRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  // Gives the same result as the constructor, and takes the providers in the same order.
  public static ComicReadHistoryRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider,
      Provider<ViewerLastReadLocationMapper> mapperProvider) {
    return new ComicReadHistoryRepositoryImpl_Factory(serviceProvider, mapperProvider);
  }

  public static ComicReadHistoryRepositoryImpl newInstance(SeriesApiService service,
      ViewerLastReadLocationMapper mapper) {
    return new ComicReadHistoryRepositoryImpl(service, mapper);
  }
}
