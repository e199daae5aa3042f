package com.naver.series.data.viewer.repository;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.viewer.ViewerScrapDeleteResultMapper;
import com.naver.series.data.mapper.viewer.ViewerScrapInsertResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ViewerScrapApiRepositoryImpl to Dagger. The scope annotation is empty, and every get()
 * call builds a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewerScrapApiRepositoryImpl_Factory implements Factory<ViewerScrapApiRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<ViewerScrapDeleteResultMapper> deleteResultMapperProvider;

  private Provider<ViewerScrapInsertResultMapper> insertResultMapperProvider;

  private ViewerScrapApiRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<ViewerScrapDeleteResultMapper> deleteResultMapperProvider,
      Provider<ViewerScrapInsertResultMapper> insertResultMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.deleteResultMapperProvider = deleteResultMapperProvider;
    this.insertResultMapperProvider = insertResultMapperProvider;
  }

  public static ViewerScrapApiRepositoryImpl_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<ViewerScrapDeleteResultMapper> deleteResultMapperProvider,
      Provider<ViewerScrapInsertResultMapper> insertResultMapperProvider) {
    return new ViewerScrapApiRepositoryImpl_Factory(serviceProvider, deleteResultMapperProvider, insertResultMapperProvider);
  }

  @Override
  public ViewerScrapApiRepositoryImpl get() {
    // Arguments are passed in the constructor's order: service, then delete mapper, then insert
    // mapper.
    return newInstance(serviceProvider.get(), deleteResultMapperProvider.get(), insertResultMapperProvider.get());
  }

  // Static path for callers that already hold the three dependencies and need no providers.
  public static ViewerScrapApiRepositoryImpl newInstance(LegacySeriesApiService service,
      ViewerScrapDeleteResultMapper deleteResultMapper,
      ViewerScrapInsertResultMapper insertResultMapper) {
    return new ViewerScrapApiRepositoryImpl(service, deleteResultMapper, insertResultMapper);
  }
}
