/*
 * Supplies RewardedAdvertisementRepositoryImpl to Dagger. get() resolves the single
 * SeriesApiService provider and passes the service through newInstance to the constructor.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardedAdvertisementRepositoryImpl_Factory implements Factory<RewardedAdvertisementRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  public RewardedAdvertisementRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RewardedAdvertisementRepositoryImpl get() {
    // A new repository is built on each call; the Singleton metadata above adds no caching inside
    // this class.
    return newInstance(serviceProvider.get());
  }

  public static RewardedAdvertisementRepositoryImpl newInstance(SeriesApiService service) {
    return new RewardedAdvertisementRepositoryImpl(service);
  }
}
