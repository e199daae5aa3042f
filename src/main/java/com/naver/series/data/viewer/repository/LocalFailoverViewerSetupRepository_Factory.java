/*
 * Produces LocalFailoverViewerSetupRepository instances from four dependencies: the API service,
 * the ViewerSetupModelDao, a response mapper and an entity mapper. create and the constructor only
 * capture the four providers. get resolves them in that fixed order and forwards them to
 * newInstance, which passes them to the repository constructor in the same order. @ScopeMetadata
 * records Singleton, yet nothing here caches, so each get builds a new repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.viewer.ViewerSetupModelDao;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper;
import com.naver.series.data.mapper.viewer.common.ViewerSetupResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalFailoverViewerSetupRepository_Factory implements Factory<LocalFailoverViewerSetupRepository> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<ViewerSetupModelDao> daoProvider;

  // The two mappers are kept apart: responseMapperProvider holds the ViewerSetupResponseMapper and
  // entityMapperProvider holds the ViewerSetupEntityMapper. Their Provider types differ, so
  // swapping them would not compile.
  private final Provider<ViewerSetupResponseMapper> responseMapperProvider;

  private final Provider<ViewerSetupEntityMapper> entityMapperProvider;

  public LocalFailoverViewerSetupRepository_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ViewerSetupModelDao> daoProvider,
      Provider<ViewerSetupResponseMapper> responseMapperProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  // The argument order must match newInstance's parameter list. Each provider is asked once per
  // call.
  @Override public LocalFailoverViewerSetupRepository get() {
    return newInstance(serviceProvider.get(), daoProvider.get(), responseMapperProvider.get(), entityMapperProvider.get());
  }

  public static LocalFailoverViewerSetupRepository_Factory create(
      Provider<SeriesApiService> serviceProvider, Provider<ViewerSetupModelDao> daoProvider,
      Provider<ViewerSetupResponseMapper> responseMapperProvider,
      Provider<ViewerSetupEntityMapper> entityMapperProvider) {
    return new LocalFailoverViewerSetupRepository_Factory(serviceProvider, daoProvider, responseMapperProvider, entityMapperProvider);
  }

  public static LocalFailoverViewerSetupRepository newInstance(SeriesApiService service,
      ViewerSetupModelDao dao, ViewerSetupResponseMapper responseMapper,
      ViewerSetupEntityMapper entityMapper) {
    return new LocalFailoverViewerSetupRepository(service, dao, responseMapper, entityMapper);
  }
}
