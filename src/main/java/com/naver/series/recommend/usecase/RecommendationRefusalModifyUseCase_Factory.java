/*
 * Creates RecommendationRefusalModifyUseCase objects for a Dagger graph. It stores a Provider of
 * RecommendHomeRepository, and each get() draws one repository and passes it through newInstance
 * into the use case constructor.
 */
package com.naver.series.recommend.usecase;

import com.naver.series.recommend.RecommendHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationRefusalModifyUseCase_Factory implements Factory<RecommendationRefusalModifyUseCase> {
  private final Provider<RecommendHomeRepository> recommendHomeRepositoryProvider;

  public RecommendationRefusalModifyUseCase_Factory(
      Provider<RecommendHomeRepository> recommendHomeRepositoryProvider) {
    this.recommendHomeRepositoryProvider = recommendHomeRepositoryProvider;
  }

  /**
   * A fresh use case is built on every call. The repository handed to it is whatever the provider
   * returns at that moment, shared or new according to the provider's scope.
   */
  @Override
  public RecommendationRefusalModifyUseCase get() {
    return newInstance(recommendHomeRepositoryProvider.get());
  }

  public static RecommendationRefusalModifyUseCase_Factory create(
      Provider<RecommendHomeRepository> recommendHomeRepositoryProvider) {
    return new RecommendationRefusalModifyUseCase_Factory(recommendHomeRepositoryProvider);
  }

  public static RecommendationRefusalModifyUseCase newInstance(
      RecommendHomeRepository recommendHomeRepository) {
    return new RecommendationRefusalModifyUseCase(recommendHomeRepository);
  }
}
