/*
 * Supplies IssueRecommendBannerPassUseCase instances to the injector. The constructor keeps a
 * provider of the viewer info repository, and get() resolves that provider and hands the
 * repository to newInstance.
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
public final class IssueRecommendBannerPassUseCase_Factory implements Factory<IssueRecommendBannerPassUseCase> {
  private Provider<ViewerInfoRepository> repositoryProvider;

  public IssueRecommendBannerPassUseCase_Factory(
      Provider<ViewerInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static IssueRecommendBannerPassUseCase newInstance(
      ViewerInfoRepository repository) {
    return new IssueRecommendBannerPassUseCase(repository);
  }

  /**
   * The scope metadata is empty, so each call builds a fresh use case with whatever repository the
   * provider returns at that moment.
   */
  @Override
  public IssueRecommendBannerPassUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
