/*
 * Builds GetShowingLockerRecentReadSyncGuideUseCase around a user-meta repository. The provider is
 * stored at construction and read only inside get, so building the factory does not create the
 * repository. Each get yields a new use case.
 */
package com.naver.series.locker.recentread.usecase;

import com.naver.series.data.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShowingLockerRecentReadSyncGuideUseCase_Factory implements Factory<GetShowingLockerRecentReadSyncGuideUseCase> {
  /**
   * Queried once per get call.
   */
  private final Provider<UserMetaRepository> repositoryProvider;

  public GetShowingLockerRecentReadSyncGuideUseCase_Factory(
      Provider<UserMetaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShowingLockerRecentReadSyncGuideUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetShowingLockerRecentReadSyncGuideUseCase_Factory create(
      Provider<UserMetaRepository> repositoryProvider) {
    return new GetShowingLockerRecentReadSyncGuideUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path, used when the repository is already at hand instead of a provider.
   */
  public static GetShowingLockerRecentReadSyncGuideUseCase newInstance(
      UserMetaRepository repository) {
    return new GetShowingLockerRecentReadSyncGuideUseCase(repository);
  }
}
