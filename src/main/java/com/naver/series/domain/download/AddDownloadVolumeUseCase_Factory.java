/*
 * Supplies AddDownloadVolumeUseCase from a single DownloadVolumeRepository provider and builds a
 * new use case on every get() call.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.volume.DownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier metadata means the one dependency is unqualified. Dagger binds it by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDownloadVolumeUseCase_Factory implements Factory<AddDownloadVolumeUseCase> {
  private final Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider;

  public AddDownloadVolumeUseCase_Factory(
      Provider<DownloadVolumeRepository> downloadVolumeRepositoryProvider) {
    this.downloadVolumeRepositoryProvider = downloadVolumeRepositoryProvider;
  }

  @Override
  public AddDownloadVolumeUseCase get() {
    // The provider is asked again on each call, so this factory never reuses a repository itself.
    return newInstance(downloadVolumeRepositoryProvider.get());
  }

  public static AddDownloadVolumeUseCase newInstance(
      DownloadVolumeRepository downloadVolumeRepository) {
    return new AddDownloadVolumeUseCase(downloadVolumeRepository);
  }
}
