/*
 * Creates ContentsRightRepositoryImpl from the Series API service and a contents-right mapper. The
 * public constructor stores both providers without resolving them. get() then resolves them,
 * service first, and passes the values to the static newInstance, which calls the repository
 * constructor.
 */
package com.naver.series.data.right;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.right.ContentsRightMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With empty scope metadata nothing is cached, so each get() call yields a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsRightRepositoryImpl_Factory implements Factory<ContentsRightRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsRightMapper> mapperProvider;

  public ContentsRightRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ContentsRightMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentsRightRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static ContentsRightRepositoryImpl newInstance(SeriesApiService service,
      ContentsRightMapper mapper) {
    return new ContentsRightRepositoryImpl(service, mapper);
  }
}
