/*
 * Builds UpdateImageExtractSettingsUseCase from the image extract repository, which get() fetches
 * through the provider and forwards to newInstance.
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
public final class UpdateImageExtractSettingsUseCase_Factory implements Factory<UpdateImageExtractSettingsUseCase> {
  private Provider<ImageExtractRepository> imageExtractRepositoryProvider;

  /**
   * Both get() and callers holding their own repository use this wrapper, so a change to the use
   * case constructor's parameters must be mirrored here.
   */
  public static UpdateImageExtractSettingsUseCase newInstance(
      ImageExtractRepository imageExtractRepository) {
    return new UpdateImageExtractSettingsUseCase(imageExtractRepository);
  }

  @Override
  public UpdateImageExtractSettingsUseCase get() {
    return newInstance(imageExtractRepositoryProvider.get());
  }
}
