/*
 * Builds UpdateImageExtractSettingsUseCase objects from an ImageExtractRepository provider stored
 * once at construction. get() resolves that provider on every call and passes the result to
 * newInstance, and create wraps the constructor.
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
public final class UpdateImageExtractSettingsUseCase_Factory implements Factory<UpdateImageExtractSettingsUseCase> {
  private final Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public UpdateImageExtractSettingsUseCase_Factory(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    // The provider is kept as given, without checks. It is resolved only inside get().
    this.imageExtractRepositoryProvider = imageExtractRepositoryProvider;
  }

  @Override
  public UpdateImageExtractSettingsUseCase get() {
    // Resolves the repository at call time and constructs a new use case each time, so nothing is
    // cached.
    return newInstance(imageExtractRepositoryProvider.get());
  }

  public static UpdateImageExtractSettingsUseCase_Factory create(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    return new UpdateImageExtractSettingsUseCase_Factory(imageExtractRepositoryProvider);
  }

  // Constructs the use case directly from a caller-supplied repository, with no provider in the
  // path.
  public static UpdateImageExtractSettingsUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new UpdateImageExtractSettingsUseCase(imageExtractRepository);
  }
}
