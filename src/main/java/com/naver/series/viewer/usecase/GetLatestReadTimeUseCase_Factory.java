/*
 * Supplies GetLatestReadTimeUseCase to Dagger. get obtains a ViewerReadHistoryRepository from the
 * provider and passes it to newInstance, which calls the use case's constructor.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository;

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
    "rawtypes"
})
public final class GetLatestReadTimeUseCase_Factory implements Factory<GetLatestReadTimeUseCase> {
  private final Provider<ViewerReadHistoryRepository> repositoryProvider;

  public GetLatestReadTimeUseCase_Factory(
      Provider<ViewerReadHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLatestReadTimeUseCase get() {
    // Fetches the repository at call time rather than when the factory is built, so creating the
    // factory never requests a repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetLatestReadTimeUseCase_Factory create(
      Provider<ViewerReadHistoryRepository> repositoryProvider) {
    return new GetLatestReadTimeUseCase_Factory(repositoryProvider);
  }

  public static GetLatestReadTimeUseCase newInstance(ViewerReadHistoryRepository repository) {
    return new GetLatestReadTimeUseCase(repository);
  }
}
