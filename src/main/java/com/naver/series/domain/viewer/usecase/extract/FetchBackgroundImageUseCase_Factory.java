/*
 * Provides FetchBackgroundImageUseCase objects backed by the image extract repository. get()
 * resolves that repository through its provider and builds the use case through newInstance.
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
public final class FetchBackgroundImageUseCase_Factory implements Factory<FetchBackgroundImageUseCase> {
  private Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public static FetchBackgroundImageUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new FetchBackgroundImageUseCase(imageExtractRepository);
  }

  /**
   * Nothing is cached here, so two calls return two distinct use case objects.
   */
  @Override
  public FetchBackgroundImageUseCase get() {
    return newInstance(imageExtractRepositoryProvider.get());
  }
}
