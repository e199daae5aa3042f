/*
 * Builds RemoteViewerSetupRepository instances from just the API service and a
 * ViewerSetupResponseMapper, with no DAO or entity mapper. get resolves both providers when called
 * and passes them to newInstance, which runs the constructor. @ScopeMetadata is empty and nothing
 * is cached, so each get makes a separate repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.common.ViewerSetupResponseMapper;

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
public final class RemoteViewerSetupRepository_Factory implements Factory<RemoteViewerSetupRepository> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ViewerSetupResponseMapper> responseMapperProvider;

  public RemoteViewerSetupRepository_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ViewerSetupResponseMapper> responseMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  // The service is requested before the response mapper. If either provider throws, no repository
  // is returned.
  @Override public RemoteViewerSetupRepository get() {
    return newInstance(serviceProvider.get(), responseMapperProvider.get());
  }

  public static RemoteViewerSetupRepository_Factory create(
      Provider<SeriesApiService> serviceProvider,
      Provider<ViewerSetupResponseMapper> responseMapperProvider) {
    return new RemoteViewerSetupRepository_Factory(serviceProvider, responseMapperProvider);
  }

  // Can be called directly with ready objects, bypassing providers.
  public static RemoteViewerSetupRepository newInstance(SeriesApiService service,
      ViewerSetupResponseMapper responseMapper) {
    return new RemoteViewerSetupRepository(service, responseMapper);
  }
}
