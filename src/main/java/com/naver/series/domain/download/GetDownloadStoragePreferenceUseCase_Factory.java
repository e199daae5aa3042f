/*
 * Supplies GetDownloadStoragePreferenceUseCase from a single DownloadStorageRepository provider
 * and builds a new use case on every get() call.
 */
package com.naver.series.domain.download;

import com.naver.series.domain.repository.storage.DownloadStorageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier metadata means the storage repository dependency is bound by type with no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDownloadStoragePreferenceUseCase_Factory implements Factory<GetDownloadStoragePreferenceUseCase> {
  private final Provider<DownloadStorageRepository> downloadStorageRepositoryProvider;

  public GetDownloadStoragePreferenceUseCase_Factory(
      Provider<DownloadStorageRepository> downloadStorageRepositoryProvider) {
    this.downloadStorageRepositoryProvider = downloadStorageRepositoryProvider;
  }

  @Override
  public GetDownloadStoragePreferenceUseCase get() {
    // The provider is asked again each time, so this factory itself keeps no repository or use
    // case between calls.
    return newInstance(downloadStorageRepositoryProvider.get());
  }

  public static GetDownloadStoragePreferenceUseCase newInstance(
      DownloadStorageRepository downloadStorageRepository) {
    return new GetDownloadStoragePreferenceUseCase(downloadStorageRepository);
  }
}
