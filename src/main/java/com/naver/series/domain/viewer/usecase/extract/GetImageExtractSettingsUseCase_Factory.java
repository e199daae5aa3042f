/*
 * Creates GetImageExtractSettingsUseCase objects. The image extract repository comes from the
 * stored provider at the moment get() runs, and newInstance then wraps it in a new use case.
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
public final class GetImageExtractSettingsUseCase_Factory implements Factory<GetImageExtractSettingsUseCase> {
  private Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  public static GetImageExtractSettingsUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new GetImageExtractSettingsUseCase(imageExtractRepository);
  }

  /**
   * Any exception thrown by the provider propagates out of this method before the use case is
   * built.
   */
  @Override
  public GetImageExtractSettingsUseCase get() {
    return newInstance(imageExtractRepositoryProvider.get());
  }
}
