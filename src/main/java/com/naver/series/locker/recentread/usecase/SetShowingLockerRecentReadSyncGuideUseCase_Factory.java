/*
 * Builds SetShowingLockerRecentReadSyncGuideUseCase from a user-meta repository provider. The
 * provider is read only inside get, once per call, so each call makes a new use case. Whether the
 * repository is shared depends on the provider's scope.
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
public final class SetShowingLockerRecentReadSyncGuideUseCase_Factory implements Factory<SetShowingLockerRecentReadSyncGuideUseCase> {
  /**
   * Stored at construction and not read until get runs.
   */
  private final Provider<UserMetaRepository> repositoryProvider;

  public SetShowingLockerRecentReadSyncGuideUseCase_Factory(
      Provider<UserMetaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetShowingLockerRecentReadSyncGuideUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetShowingLockerRecentReadSyncGuideUseCase_Factory create(
      Provider<UserMetaRepository> repositoryProvider) {
    return new SetShowingLockerRecentReadSyncGuideUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, with no provider involved.
   */
  public static SetShowingLockerRecentReadSyncGuideUseCase newInstance(
      UserMetaRepository repository) {
    return new SetShowingLockerRecentReadSyncGuideUseCase(repository);
  }
}
