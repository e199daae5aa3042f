/*
 * Builds PutStarScoreUseCase objects from a ViewerInfoRepository that a provider supplies. get
 * fetches the repository when it is called and passes it to newInstance, which calls the
 * constructor. The static create method wraps a provider in a new factory.
 */
package com.naver.series.viewer.domain.usecase;

import com.naver.series.viewer.ViewerInfoRepository;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PutStarScoreUseCase_Factory implements Factory<PutStarScoreUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  public PutStarScoreUseCase_Factory(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
  }

  @Override
  public PutStarScoreUseCase get() {
    // The repository is requested only here, at call time, so building the factory never touches
    // ViewerInfoRepository; each call yields a new use case.
    return newInstance(viewerInfoRepositoryProvider.get());
  }

  public static PutStarScoreUseCase_Factory create(
      Provider<ViewerInfoRepository> viewerInfoRepositoryProvider) {
    return new PutStarScoreUseCase_Factory(viewerInfoRepositoryProvider);
  }

  public static PutStarScoreUseCase newInstance(ViewerInfoRepository viewerInfoRepository) {
    return new PutStarScoreUseCase(viewerInfoRepository);
  }
}
