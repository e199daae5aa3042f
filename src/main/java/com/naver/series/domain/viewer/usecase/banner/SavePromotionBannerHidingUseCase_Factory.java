/*
 * Creates SavePromotionBannerHidingUseCase objects from a viewer info repository provider that is
 * stored at construction. get() pulls one repository and routes it through the static newInstance,
 * which callers can also use directly with a repository they already hold.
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
public final class SavePromotionBannerHidingUseCase_Factory implements Factory<SavePromotionBannerHidingUseCase> {
  private Provider<ViewerInfoRepository> repositoryProvider;

  public SavePromotionBannerHidingUseCase_Factory(
      Provider<ViewerInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Takes the repository as a plain value, so no provider lookup happens on this path.
   */
  public static SavePromotionBannerHidingUseCase newInstance(
      ViewerInfoRepository repository) {
    return new SavePromotionBannerHidingUseCase(repository);
  }

  @Override
  public SavePromotionBannerHidingUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
