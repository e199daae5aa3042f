package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.viewer.ViewerSetupModelDao;
import com.naver.series.data.mapper.viewer.ViewerSetupEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ViewerSetupDataUpdateRepositoryImpl to Dagger. Each get() call constructs a new
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewerSetupDataUpdateRepositoryImpl_Factory implements Factory<ViewerSetupDataUpdateRepositoryImpl> {
  private Provider<ViewerSetupModelDao> daoProvider;

  private Provider<ViewerSetupEntityMapper> mapperProvider;

  @Override
  public ViewerSetupDataUpdateRepositoryImpl get() {
    // The DAO comes before the mapper, matching the newInstance and constructor parameter order.
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  public static ViewerSetupDataUpdateRepositoryImpl newInstance(ViewerSetupModelDao dao,
      ViewerSetupEntityMapper mapper) {
    return new ViewerSetupDataUpdateRepositoryImpl(dao, mapper);
  }
}
