/*
 * Creates HighRatedAdultCollectionRepositoryImpl objects for Dagger by pulling a SeriesApiService
 * and a ContentsListMapper from two providers in get() and forwarding them to newInstance.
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
public final class HighRatedAdultCollectionRepositoryImpl_Factory implements Factory<HighRatedAdultCollectionRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsListMapper> mapperProvider;

  @Override
  public HighRatedAdultCollectionRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static HighRatedAdultCollectionRepositoryImpl newInstance(SeriesApiService service,
      ContentsListMapper mapper) {
    return new HighRatedAdultCollectionRepositoryImpl(service, mapper);
  }
}
