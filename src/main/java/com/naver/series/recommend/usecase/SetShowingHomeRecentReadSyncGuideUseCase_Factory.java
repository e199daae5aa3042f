/*
 * Builds SetShowingHomeRecentReadSyncGuideUseCase objects for a Dagger graph. A stored Provider of
 * UserMetaRepository is queried in each get(), and the repository it returns goes into the use
 * case constructor through newInstance.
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
public final class SetShowingHomeRecentReadSyncGuideUseCase_Factory implements Factory<SetShowingHomeRecentReadSyncGuideUseCase> {
  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  public SetShowingHomeRecentReadSyncGuideUseCase_Factory(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
  }

  @Override
  public SetShowingHomeRecentReadSyncGuideUseCase get() {
    return newInstance(userMetaRepositoryProvider.get());
  }

  public static SetShowingHomeRecentReadSyncGuideUseCase_Factory create(
      Provider<UserMetaRepository> userMetaRepositoryProvider) {
    return new SetShowingHomeRecentReadSyncGuideUseCase_Factory(userMetaRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a UserMetaRepository construct the use case directly, without
   * a provider; get() uses it as well.
   */
  public static SetShowingHomeRecentReadSyncGuideUseCase newInstance(
      UserMetaRepository userMetaRepository) {
    return new SetShowingHomeRecentReadSyncGuideUseCase(userMetaRepository);
  }
}
