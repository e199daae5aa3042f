/*
 * Supplies FetchBackgroundImageUseCase instances backed by an ImageExtractRepository provider. The
 * provider is captured once, and get() resolves it on every call before delegating to newInstance.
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
public final class FetchBackgroundImageUseCase_Factory implements Factory<FetchBackgroundImageUseCase> {
  private final Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public FetchBackgroundImageUseCase_Factory(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    // Only the provider reference is kept, with no null check. A null provider fails inside get().
    this.imageExtractRepositoryProvider = imageExtractRepositoryProvider;
  }

  @Override
  public FetchBackgroundImageUseCase get() {
    // A new use case is constructed per call, using whatever repository the provider returns then.
    return newInstance(imageExtractRepositoryProvider.get());
  }

  public static FetchBackgroundImageUseCase_Factory create(
      Provider<ImageExtractRepository> imageExtractRepositoryProvider) {
    return new FetchBackgroundImageUseCase_Factory(imageExtractRepositoryProvider);
  }

  // Direct construction from an existing repository, bypassing the provider.
  public static FetchBackgroundImageUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new FetchBackgroundImageUseCase(imageExtractRepository);
  }
}
