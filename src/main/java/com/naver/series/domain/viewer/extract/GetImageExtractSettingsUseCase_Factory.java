/*
 * Makes GetImageExtractSettingsUseCase instances from an ImageExtractRepository provider captured
 * at construction. get() resolves the provider each time and forwards the repository to
 * newInstance for construction.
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
public final class GetImageExtractSettingsUseCase_Factory implements Factory<GetImageExtractSettingsUseCase> {
  private final Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public GetImageExtractSettingsUseCase_Factory(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    // Holds the provider unresolved. A null provider is accepted here and fails only when get()
    // uses it.
    this.imageExtractRepositoryProvider = imageExtractRepositoryProvider;
  }

  @Override
  public GetImageExtractSettingsUseCase get() {
    // Each call obtains the repository anew and returns a new use case instead of a shared one.
    return newInstance(imageExtractRepositoryProvider.get());
  }

  public static GetImageExtractSettingsUseCase_Factory create(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    return new GetImageExtractSettingsUseCase_Factory(imageExtractRepositoryProvider);
  }

  // Builds the use case straight from a repository instance, skipping the provider.
  public static GetImageExtractSettingsUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new GetImageExtractSettingsUseCase(imageExtractRepository);
  }
}
