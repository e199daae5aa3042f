/*
 * Creates FirstUserRecommendViewModel objects. The factory keeps a Provider of
 * FirstUserRecommendRepository, so each get() chains through that provider, which may itself be a
 * repository factory, before calling the view model constructor via newInstance.
 */
package com.naver.series.recommend.viewholder.firstuser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirstUserRecommendViewModel_Factory implements Factory<FirstUserRecommendViewModel> {
  private final Provider<FirstUserRecommendRepository> firstUserRecommendRepositoryProvider;

  public FirstUserRecommendViewModel_Factory(
      Provider<FirstUserRecommendRepository> firstUserRecommendRepositoryProvider) {
    this.firstUserRecommendRepositoryProvider = firstUserRecommendRepositoryProvider;
  }

  /**
   * Each call returns a new view model. Keeping one alive across configuration changes is left to
   * whatever code calls this factory.
   */
  @Override
  public FirstUserRecommendViewModel get() {
    return newInstance(firstUserRecommendRepositoryProvider.get());
  }

  public static FirstUserRecommendViewModel_Factory create(
      Provider<FirstUserRecommendRepository> firstUserRecommendRepositoryProvider) {
    return new FirstUserRecommendViewModel_Factory(firstUserRecommendRepositoryProvider);
  }

  public static FirstUserRecommendViewModel newInstance(
      FirstUserRecommendRepository firstUserRecommendRepository) {
    return new FirstUserRecommendViewModel(firstUserRecommendRepository);
  }
}
