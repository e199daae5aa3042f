/*
 * Creates ContentsDownloadMissionRepositoryImpl instances from an API service provider and a
 * download-mission result mapper provider. The providers are stored once, at construction. get
 * later resolves them and hands the values to newInstance, which does the actual construction.
 * @ScopeMetadata records no scope and nothing is cached, so each get yields a separate repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.common.ContentsDownloadMissionResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentsDownloadMissionRepositoryImpl_Factory implements Factory<ContentsDownloadMissionRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ContentsDownloadMissionResultMapper> mapperProvider;

  public ContentsDownloadMissionRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
                                                       Provider<ContentsDownloadMissionResultMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  // Providers are resolved only at call time. A null or failing provider therefore surfaces here,
  // not when the factory is made.
  @Override public ContentsDownloadMissionRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static ContentsDownloadMissionRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider,
      Provider<ContentsDownloadMissionResultMapper> mapperProvider) {
    return new ContentsDownloadMissionRepositoryImpl_Factory(serviceProvider, mapperProvider);
  }

  public static ContentsDownloadMissionRepositoryImpl newInstance(SeriesApiService service,
      ContentsDownloadMissionResultMapper mapper) {
    return new ContentsDownloadMissionRepositoryImpl(service, mapper);
  }
}
