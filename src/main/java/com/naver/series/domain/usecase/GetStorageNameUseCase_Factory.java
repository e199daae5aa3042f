/*
 * Builds GetStorageNameUseCase objects for Dagger, resolving the DownloadStorageRepository through
 * a stored provider only when get() is called and then passing it to newInstance.
 */
package com.naver.series.domain.usecase;

import com.naver.series.domain.repository.storage.DownloadStorageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStorageNameUseCase_Factory implements Factory<GetStorageNameUseCase> {
  private final Provider<DownloadStorageRepository> downloadStorageRepositoryProvider;

  public GetStorageNameUseCase_Factory(
      Provider<DownloadStorageRepository> downloadStorageRepositoryProvider) {
    this.downloadStorageRepositoryProvider = downloadStorageRepositoryProvider;
  }

  @Override
  public GetStorageNameUseCase get() {
    return newInstance(downloadStorageRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds a repository can build the use case without any provider.
   * get() also routes through here, so both paths construct the use case the same way.
   */
  public static GetStorageNameUseCase newInstance(
      DownloadStorageRepository downloadStorageRepository) {
    return new GetStorageNameUseCase(downloadStorageRepository);
  }
}
