/*
 * Builds BundleVolumeListRepositoryImpl for Dagger from a BundleVolumeMapper provider and a
 * LegacySeriesApiService provider, forwarding both through newInstance with the mapper first.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.contentshome.BundleVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class BundleVolumeListRepositoryImpl_Factory implements Factory<BundleVolumeListRepositoryImpl> {
  private Provider<BundleVolumeMapper> mapperProvider;

  private Provider<LegacySeriesApiService> serviceProvider;

  public BundleVolumeListRepositoryImpl_Factory(Provider<BundleVolumeMapper> mapperProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BundleVolumeListRepositoryImpl get() {
    // Both providers are queried on each call, mapper first.
    return newInstance(mapperProvider.get(), serviceProvider.get());
  }

  public static BundleVolumeListRepositoryImpl newInstance(BundleVolumeMapper mapper,
      LegacySeriesApiService service) {
    return new BundleVolumeListRepositoryImpl(mapper, service);
  }
}
