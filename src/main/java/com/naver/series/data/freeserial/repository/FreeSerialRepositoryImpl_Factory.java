/*
 * Builds FreeSerialRepositoryImpl from two FreeSerialCollectionItemMapper providers and a
 * SeriesApiService provider. The qualifier metadata lists StateInBadge and StateNewBadge, which
 * tell apart the two providers of the same mapper type when the factory is wired. get resolves all
 * three and passes them to newInstance in the constructor's order.
 */
package com.naver.series.data.freeserial.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.collection.FreeSerialCollectionItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.data.freeserial.repository.StateInBadge",
    "com.naver.series.data.freeserial.repository.StateNewBadge"
})
@DaggerGenerated
public final class FreeSerialRepositoryImpl_Factory implements Factory<FreeSerialRepositoryImpl> {
  // Shares its type with stateNewMapperProvider, so the compiler cannot catch a swap. Only
  // position tells the two mappers apart in the constructor, get and newInstance.
  private final Provider<FreeSerialCollectionItemMapper> stateInMapperProvider;

  private final Provider<FreeSerialCollectionItemMapper> stateNewMapperProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  public FreeSerialRepositoryImpl_Factory(
      Provider<FreeSerialCollectionItemMapper> stateInMapperProvider,
      Provider<FreeSerialCollectionItemMapper> stateNewMapperProvider,
      Provider<SeriesApiService> seriesApiServiceProvider) {
    this.stateInMapperProvider = stateInMapperProvider;
    this.stateNewMapperProvider = stateNewMapperProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
  }

  // Returns a new repository per call, asking the providers in this order: state-in mapper,
  // state-new mapper, then the API service.
  @Override
  public FreeSerialRepositoryImpl get() {
    return newInstance(stateInMapperProvider.get(), stateNewMapperProvider.get(), seriesApiServiceProvider.get());
  }

  public static FreeSerialRepositoryImpl_Factory create(
      Provider<FreeSerialCollectionItemMapper> stateInMapperProvider,
      Provider<FreeSerialCollectionItemMapper> stateNewMapperProvider,
      Provider<SeriesApiService> seriesApiServiceProvider) {
    return new FreeSerialRepositoryImpl_Factory(stateInMapperProvider, stateNewMapperProvider, seriesApiServiceProvider);
  }

  public static FreeSerialRepositoryImpl newInstance(
      FreeSerialCollectionItemMapper stateInMapper, FreeSerialCollectionItemMapper stateNewMapper,
      SeriesApiService seriesApiService) {
    return new FreeSerialRepositoryImpl(stateInMapper, stateNewMapper, seriesApiService);
  }
}
