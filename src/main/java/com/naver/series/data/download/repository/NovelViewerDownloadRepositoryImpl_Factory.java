/*
 * Supplies NovelViewerDownloadRepositoryImpl objects for Dagger from the download state and
 * download volume DAOs, plus a download mapper and a download volume mapper. The factory stores
 * four providers and resolves them only in get(). It passes the results in constructor order
 * through newInstance.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.data.mapper.download.DownloadMapper;
import com.naver.series.data.mapper.download.DownloadVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton marker is metadata. This class holds no built repository, so each get() produces a
 * new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerDownloadRepositoryImpl_Factory implements Factory<NovelViewerDownloadRepositoryImpl> {
  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<DownloadMapper> downloadMapperProvider;

  private final Provider<DownloadVolumeMapper> downloadVolumeMapperProvider;

  public NovelViewerDownloadRepositoryImpl_Factory(
      Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<DownloadMapper> downloadMapperProvider,
      Provider<DownloadVolumeMapper> downloadVolumeMapperProvider) {
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.downloadMapperProvider = downloadMapperProvider;
    this.downloadVolumeMapperProvider = downloadVolumeMapperProvider;
  }

  @Override
  public NovelViewerDownloadRepositoryImpl get() {
    // Each provider is asked once per call, left to right. The two DAO types and the two mapper
    // types all differ, so a misordered argument list would not compile.
    return newInstance(downloadStateDaoProvider.get(), downloadVolumeDaoProvider.get(), downloadMapperProvider.get(), downloadVolumeMapperProvider.get());
  }

  /**
   * Direct construction path for callers that already hold all four dependencies.
   */
  public static NovelViewerDownloadRepositoryImpl newInstance(DownloadStateDao downloadStateDao,
      DownloadVolumeDao downloadVolumeDao, DownloadMapper downloadMapper,
      DownloadVolumeMapper downloadVolumeMapper) {
    return new NovelViewerDownloadRepositoryImpl(downloadStateDao, downloadVolumeDao, downloadMapper, downloadVolumeMapper);
  }
}
