/*
 * Builds NewContentsRepositoryImpl for Dagger from a ContentsMapper provider and a
 * LegacySeriesApiService provider. It passes the mapper first and the legacy service second to the
 * constructor through newInstance.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NewContentsRepositoryImpl_Factory implements Factory<NewContentsRepositoryImpl> {
  private Provider<ContentsMapper> mapperProvider;

  private Provider<LegacySeriesApiService> serviceProvider;

  public NewContentsRepositoryImpl_Factory(Provider<ContentsMapper> mapperProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewContentsRepositoryImpl get() {
    return newInstance(mapperProvider.get(), serviceProvider.get());
  }

  public static NewContentsRepositoryImpl newInstance(ContentsMapper mapper,
      LegacySeriesApiService service) {
    return new NewContentsRepositoryImpl(mapper, service);
  }
}
