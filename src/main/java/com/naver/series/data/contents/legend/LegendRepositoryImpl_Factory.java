/*
 * Builds LegendRepositoryImpl for Dagger from two providers: the SeriesApiService and a
 * LegendContentsListMapper. get pulls one value from each provider and hands both to newInstance,
 * which calls the repository constructor. newInstance can also be called directly with ready
 * objects, so no provider is needed there. No scope is recorded, so each get yields a fresh
 * repository.
 */
package com.naver.series.data.contents.legend;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.legend.LegendContentsListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LegendRepositoryImpl_Factory implements Factory<LegendRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<LegendContentsListMapper> mapperProvider;

  public LegendRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<LegendContentsListMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LegendRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the service provider is asked before the
    // mapper provider on every call.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static LegendRepositoryImpl newInstance(SeriesApiService service,
      LegendContentsListMapper mapper) {
    return new LegendRepositoryImpl(service, mapper);
  }
}
