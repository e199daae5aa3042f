/*
 * Builds NidRepositoryImpl for Dagger from one NidApiService provider, either through the public
 * constructor or the static create. Each get() resolves the service and passes it to newInstance.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.network.service.NidApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NidRepositoryImpl_Factory implements Factory<NidRepositoryImpl> {
  private Provider<NidApiService> serviceProvider;

  public NidRepositoryImpl_Factory(Provider<NidApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NidRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static NidRepositoryImpl_Factory create(Provider<NidApiService> serviceProvider) {
    return new NidRepositoryImpl_Factory(serviceProvider);
  }

  public static NidRepositoryImpl newInstance(NidApiService service) {
    return new NidRepositoryImpl(service);
  }
}
