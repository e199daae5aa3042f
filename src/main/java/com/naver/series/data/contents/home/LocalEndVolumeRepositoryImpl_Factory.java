/*
 * Builds LocalEndVolumeRepositoryImpl for Dagger from three providers: a DownloadStateDao, a
 * VolumeModelEntityMapper and a VolumeModelMapper. get() resolves them in that order and passes
 * them through newInstance to the constructor, so the repository gets the download-state DAO
 * together with two mappers.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.data.mapper.contentshome.VolumeModelEntityMapper;
import com.naver.series.data.mapper.contentshome.VolumeModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalEndVolumeRepositoryImpl_Factory implements Factory<LocalEndVolumeRepositoryImpl> {
  private Provider<DownloadStateDao> daoProvider;

  private Provider<VolumeModelEntityMapper> entityMapperProvider;

  private Provider<VolumeModelMapper> mapperProvider;

  public LocalEndVolumeRepositoryImpl_Factory(Provider<DownloadStateDao> daoProvider,
      Provider<VolumeModelEntityMapper> entityMapperProvider,
      Provider<VolumeModelMapper> mapperProvider) {
    this.daoProvider = daoProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocalEndVolumeRepositoryImpl get() {
    // Each call creates a new repository and asks all three providers again; the Singleton
    // metadata does not make this method cache.
    return newInstance(daoProvider.get(), entityMapperProvider.get(), mapperProvider.get());
  }

  public static LocalEndVolumeRepositoryImpl newInstance(DownloadStateDao dao,
      VolumeModelEntityMapper entityMapper, VolumeModelMapper mapper) {
    return new LocalEndVolumeRepositoryImpl(dao, entityMapper, mapper);
  }
}
