/*
 * Supplies ConcernRepositoryImpl objects to Dagger. It holds one SeriesApiService provider, and
 * get() takes a service from it and hands it to newInstance, which calls the constructor.
 */
package com.naver.series.data.concern;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConcernRepositoryImpl_Factory implements Factory<ConcernRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  public ConcernRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ConcernRepositoryImpl get() {
    // Builds a fresh repository on every call, since no instance is kept here and the annotations
    // above name no scope.
    return newInstance(serviceProvider.get());
  }

  public static ConcernRepositoryImpl newInstance(SeriesApiService service) {
    return new ConcernRepositoryImpl(service);
  }
}
