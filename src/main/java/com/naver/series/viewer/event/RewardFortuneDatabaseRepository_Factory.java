/*
 * Lets Dagger build RewardFortuneDatabaseRepository objects from a SavedNotificationDataDao taken
 * from the stored provider. create wraps a provider, get resolves it, and newInstance calls the
 * constructor.
 */
package com.naver.series.viewer.event;

import com.naver.series.repository.database.notification.SavedNotificationDataDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardFortuneDatabaseRepository_Factory implements Factory<RewardFortuneDatabaseRepository> {
  /**
   * Looked up on each get(), so whether all repositories share one DAO depends on the provider's
   * scope.
   */
  private final Provider<SavedNotificationDataDao> daoProvider;

  public RewardFortuneDatabaseRepository_Factory(Provider<SavedNotificationDataDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RewardFortuneDatabaseRepository get() {
    return newInstance(daoProvider.get());
  }

  public static RewardFortuneDatabaseRepository_Factory create(
      Provider<SavedNotificationDataDao> daoProvider) {
    return new RewardFortuneDatabaseRepository_Factory(daoProvider);
  }

  /**
   * Skips the provider, for callers that already hold a DAO.
   */
  public static RewardFortuneDatabaseRepository newInstance(SavedNotificationDataDao dao) {
    return new RewardFortuneDatabaseRepository(dao);
  }
}
