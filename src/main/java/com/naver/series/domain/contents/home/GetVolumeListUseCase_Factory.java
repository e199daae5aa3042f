/*
 * Assembles GetVolumeListUseCase from five collaborators: the single-state, date-time,
 * download-volume, local end-volume and remote end-volume repositories. The constructor stores one
 * provider per collaborator without resolving any of them. get() resolves all five and passes them
 * to newInstance, which forwards them to the use case constructor in the same order. Each get()
 * therefore builds a distinct use case.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.common.DateTimeRepository;
import com.naver.series.domain.repository.contentshome.LocalEndVolumeRepository;
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository;
import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier recorded here applies to one of the injected dependencies, which is then taken
 * from its qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetVolumeListUseCase_Factory implements Factory<GetVolumeListUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  private final Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider;

  private final Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider;

  public GetVolumeListUseCase_Factory(Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider,
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider,
      Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.localEndVolumeRepositoryProvider = localEndVolumeRepositoryProvider;
    this.remoteEndVolumeRepositoryProvider = remoteEndVolumeRepositoryProvider;
  }

  @Override
  public GetVolumeListUseCase get() {
    // Arguments are evaluated left to right, so the single-state repository is resolved first and
    // the remote end-volume repository last. If any provider throws, the rest are skipped and no
    // use case results.
    return newInstance(singleStateRepositoryProvider.get(), dateTimeRepositoryProvider.get(), downloadVolumeRepositoryProvider.get(), localEndVolumeRepositoryProvider.get(), remoteEndVolumeRepositoryProvider.get());
  }

  /**
   * Parameter order must match the constructor's. The two end-volume repositories have distinct
   * types, so mixing them up fails to compile.
   */
  public static GetVolumeListUseCase newInstance(SingleStateRepository singleStateRepository,
      DateTimeRepository dateTimeRepository,
      DownloadVolumeRepository downloadVolumeRepository,
      LocalEndVolumeRepository localEndVolumeRepository,
      RemoteEndVolumeRepository remoteEndVolumeRepository) {
    return new GetVolumeListUseCase(singleStateRepository, dateTimeRepository, downloadVolumeRepository, localEndVolumeRepository, remoteEndVolumeRepository);
  }
}
