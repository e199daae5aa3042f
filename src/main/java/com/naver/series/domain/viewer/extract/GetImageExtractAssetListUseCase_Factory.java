/*
 * Produces GetImageExtractAssetListUseCase objects. It holds an ImageExtractRepository provider
 * from construction, and each get() call resolves that provider and passes the repository to
 * newInstance.
 */
package com.naver.series.domain.viewer.extract;

import com.naver.series.data.repository.viewer.extract.ImageExtractRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class GetImageExtractAssetListUseCase_Factory implements Factory<GetImageExtractAssetListUseCase> {
  private final Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public GetImageExtractAssetListUseCase_Factory(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    // The provider is stored as given. Nothing is resolved or validated until get().
    this.imageExtractRepositoryProvider = imageExtractRepositoryProvider;
  }

  @Override
  public GetImageExtractAssetListUseCase get() {
    // No caching is done here. Every call builds a fresh use case around the repository the
    // provider returns.
    return newInstance(imageExtractRepositoryProvider.get());
  }

  public static GetImageExtractAssetListUseCase_Factory create(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    return new GetImageExtractAssetListUseCase_Factory(imageExtractRepositoryProvider);
  }

  // Lets a caller construct the use case from an already-resolved repository, without a provider.
  public static GetImageExtractAssetListUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new GetImageExtractAssetListUseCase(imageExtractRepository);
  }
}
