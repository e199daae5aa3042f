/*
 * Builds DeleteUnusedBackgroundImageUseCase around the image extract repository. get() asks the
 * stored provider for the repository each time and passes it to newInstance, so every call yields
 * a separate use case.
 */
package com.naver.series.domain.viewer.usecase.extract;

import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUnusedBackgroundImageUseCase_Factory implements Factory<DeleteUnusedBackgroundImageUseCase> {
  private Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  /**
   * Constructs the use case directly from a repository instance, skipping the provider.
   */
  public static DeleteUnusedBackgroundImageUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new DeleteUnusedBackgroundImageUseCase(imageExtractRepository);
  }

  @Override
  public DeleteUnusedBackgroundImageUseCase get() {
    return newInstance(imageExtractRepositoryProvider.get());
  }
}
