/*
 * Produces SaveRecommendBannerHidingUseCase objects that wrap a viewer info repository. get()
 * reads the repository from the stored provider and delegates construction to newInstance, so both
 * routes share one construction path.
 */
package com.naver.series.domain.viewer.usecase.banner;

import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveRecommendBannerHidingUseCase_Factory implements Factory<SaveRecommendBannerHidingUseCase> {
  private Provider<ViewerInfoRepository> repositoryProvider;

  /**
   * This static path wraps an already resolved repository without touching the provider.
   */
  public static SaveRecommendBannerHidingUseCase newInstance(
      ViewerInfoRepository repository) {
    return new SaveRecommendBannerHidingUseCase(repository);
  }

  @Override
  public SaveRecommendBannerHidingUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
