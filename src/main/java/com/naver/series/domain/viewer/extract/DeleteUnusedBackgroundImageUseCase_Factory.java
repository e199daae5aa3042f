/*
 * Creates DeleteUnusedBackgroundImageUseCase objects from an ImageExtractRepository provider
 * stored at construction. get() resolves the provider and passes the repository to newInstance,
 * and create simply calls the constructor.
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
public final class DeleteUnusedBackgroundImageUseCase_Factory implements Factory<DeleteUnusedBackgroundImageUseCase> {
  private final Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public DeleteUnusedBackgroundImageUseCase_Factory(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    // Keeps the provider unresolved and unchecked until get() is called.
    this.imageExtractRepositoryProvider = imageExtractRepositoryProvider;
  }

  @Override
  public DeleteUnusedBackgroundImageUseCase get() {
    // Each call resolves the repository again and returns a new use case, so no instance is shared
    // by this factory.
    return newInstance(imageExtractRepositoryProvider.get());
  }

  public static DeleteUnusedBackgroundImageUseCase_Factory create(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    return new DeleteUnusedBackgroundImageUseCase_Factory(imageExtractRepositoryProvider);
  }

  // Builds the use case from a repository the caller already holds, with no provider involved.
  public static DeleteUnusedBackgroundImageUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new DeleteUnusedBackgroundImageUseCase(imageExtractRepository);
  }
}
