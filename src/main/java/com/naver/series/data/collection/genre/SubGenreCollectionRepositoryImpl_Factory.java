/*
 * Creates SubGenreCollectionRepositoryImpl instances for Dagger. The constructor stores one
 * provider for SeriesApiService and one for ContentsListMapper. Each get() call then draws a value
 * from each provider and builds the repository through newInstance.
 */
package com.naver.series.data.collection.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubGenreCollectionRepositoryImpl_Factory implements Factory<SubGenreCollectionRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsListMapper> mapperProvider;

  /**
   * Only keeps the providers and resolves nothing, so the service and mapper are not requested
   * until get() runs.
   */
  public SubGenreCollectionRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ContentsListMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SubGenreCollectionRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static SubGenreCollectionRepositoryImpl newInstance(SeriesApiService service,
      ContentsListMapper mapper) {
    return new SubGenreCollectionRepositoryImpl(service, mapper);
  }
}
