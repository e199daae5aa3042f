package com.naver.series.data.volume.repository;

import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.data.mapper.download.DownloadVolumeEntityMapper;
import com.naver.series.data.mapper.download.DownloadVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies DownloadVolumeRepositoryImpl to Dagger. Each get() call builds a new repository.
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
public final class DownloadVolumeRepositoryImpl_Factory implements Factory<DownloadVolumeRepositoryImpl> {
  private Provider<DownloadVolumeDao> daoProvider;

  private Provider<DownloadVolumeMapper> mapperProvider;

  private Provider<DownloadVolumeEntityMapper> entityMapperProvider;

  @Override
  public DownloadVolumeRepositoryImpl get() {
    // Two mapper types are passed. DownloadVolumeMapper goes before DownloadVolumeEntityMapper, as
    // the constructor expects.
    return newInstance(daoProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static DownloadVolumeRepositoryImpl newInstance(DownloadVolumeDao dao,
      DownloadVolumeMapper mapper, DownloadVolumeEntityMapper entityMapper) {
    return new DownloadVolumeRepositoryImpl(dao, mapper, entityMapper);
  }
}
