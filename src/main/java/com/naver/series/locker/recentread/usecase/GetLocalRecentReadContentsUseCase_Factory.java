/*
 * Builds GetLocalRecentReadContentsUseCase from a recent-read repository and a login manager. Each
 * get call pulls a fresh value from both providers and hands them to newInstance, so whether those
 * objects are shared depends on how the providers are scoped. create and newInstance let callers
 * build the factory or the use case directly.
 */
package com.naver.series.locker.recentread.usecase;

import com.naver.series.data.repository.recentread.RecentReadRepository;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalRecentReadContentsUseCase_Factory implements Factory<GetLocalRecentReadContentsUseCase> {
  private final Provider<RecentReadRepository> repositoryProvider;

  private final Provider<SeriesLoginManager> managerProvider;

  public GetLocalRecentReadContentsUseCase_Factory(Provider<RecentReadRepository> repositoryProvider,
      Provider<SeriesLoginManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public GetLocalRecentReadContentsUseCase get() {
    // The repository is fetched before the manager, matching the order of the constructor's
    // parameters.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static GetLocalRecentReadContentsUseCase_Factory create(
      Provider<RecentReadRepository> repositoryProvider, Provider<SeriesLoginManager> managerProvider) {
    return new GetLocalRecentReadContentsUseCase_Factory(repositoryProvider, managerProvider);
  }

  public static GetLocalRecentReadContentsUseCase newInstance(RecentReadRepository repository,
      SeriesLoginManager manager) {
    return new GetLocalRecentReadContentsUseCase(repository, manager);
  }
}
