/*
 * Builds GetShowingHomeRecentReadSyncGuideUseCase objects for a Dagger graph. The factory keeps a
 * Provider of UserMetaRepository, and each get() takes a repository from it and hands it to the
 * use case constructor through newInstance.
 */
package com.naver.series.recommend.usecase;

import com.naver.series.data.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShowingHomeRecentReadSyncGuideUseCase_Factory implements Factory<GetShowingHomeRecentReadSyncGuideUseCase> {
  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  public GetShowingHomeRecentReadSyncGuideUseCase_Factory(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
  }

  /**
   * Asks the provider again on every call. Whether use cases share one repository therefore
   * depends on how that provider is scoped, since this factory caches nothing.
   */
  @Override
  public GetShowingHomeRecentReadSyncGuideUseCase get() {
    return newInstance(userMetaRepositoryProvider.get());
  }

  public static GetShowingHomeRecentReadSyncGuideUseCase_Factory create(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    return new GetShowingHomeRecentReadSyncGuideUseCase_Factory(userMetaRepositoryProvider);
  }

  public static GetShowingHomeRecentReadSyncGuideUseCase newInstance(
      UserMetaRepository userMetaRepository) {
    return new GetShowingHomeRecentReadSyncGuideUseCase(userMetaRepository);
  }
}
