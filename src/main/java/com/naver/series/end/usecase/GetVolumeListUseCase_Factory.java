/*
 * Builds GetVolumeListUseCase instances for Dagger from four providers: a download volume
 * repository, a remote and a local end volume repository, and a login manager. The providers are
 * stored once, either by the constructor or through create(). Each get() pulls a value from every
 * provider and passes the four values to newInstance, which calls the use case's constructor.
 * Nothing is cached here, so repeated get() calls each build a new use case. Whether the
 * dependencies themselves are shared depends on the providers supplied.
 */
package com.naver.series.end.usecase;

import com.naver.series.data.repository.volume.DownloadVolumeRepository;
import com.naver.series.end.repository.LocalEndVolumeRepository;
import com.naver.series.end.repository.RemoteEndVolumeRepository;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVolumeListUseCase_Factory implements Factory<GetVolumeListUseCase> {
  /**
   * Held as a provider rather than a value, so the repository is looked up only when get() runs.
   */
  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  private final Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider;

  private final Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider;

  private final Provider<SeriesLoginManager> seriesLoginManagerProvider;

  public GetVolumeListUseCase_Factory(
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider,
      Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider,
      Provider<SeriesLoginManager> seriesLoginManagerProvider) {
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
    this.remoteEndVolumeRepositoryProvider = remoteEndVolumeRepositoryProvider;
    this.localEndVolumeRepositoryProvider = localEndVolumeRepositoryProvider;
    this.seriesLoginManagerProvider = seriesLoginManagerProvider;
  }

  @Override
  public GetVolumeListUseCase get() {
    // The providers are read in the same order as the use case constructor's parameters, so
    // swapping two of them here would pass the wrong repository. Because all four lookups happen
    // inside this call, a provider that throws makes this get() throw too.
    return newInstance(downloadVolumeRepositoryProvider.get(), remoteEndVolumeRepositoryProvider.get(), localEndVolumeRepositoryProvider.get(), seriesLoginManagerProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it only stores the providers and resolves nothing
   * until get() is called.
   */
  public static GetVolumeListUseCase_Factory create(
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider,
      Provider<RemoteEndVolumeRepository> remoteEndVolumeRepositoryProvider,
      Provider<LocalEndVolumeRepository> localEndVolumeRepositoryProvider,
      Provider<SeriesLoginManager> seriesLoginManagerProvider) {
    return new GetVolumeListUseCase_Factory(downloadVolumeRepositoryProvider, remoteEndVolumeRepositoryProvider, localEndVolumeRepositoryProvider, seriesLoginManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use case directly, without
   * going through providers.
   */
  public static GetVolumeListUseCase newInstance(DownloadVolumeRepository downloadVolumeRepository,
      RemoteEndVolumeRepository remoteEndVolumeRepository,
      LocalEndVolumeRepository localEndVolumeRepository, SeriesLoginManager seriesLoginManager) {
    return new GetVolumeListUseCase(downloadVolumeRepository, remoteEndVolumeRepository, localEndVolumeRepository, seriesLoginManager);
  }
}
