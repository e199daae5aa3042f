/*
 * Creates SyncRecentReadListUseCase objects from five providers: a SingleStateRepository, a
 * UserMetaRepository, a SyncRecentReadRepository, a RecentReadRepository and a Logger. get() reads
 * all five in that fixed order and passes the values to newInstance, which calls the constructor
 * with the same order. The QualifierMetadata annotation names the LoginRepository qualifier.
 */
package com.naver.series.domain.recentread;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;
import com.naver.series.domain.repository.recentread.SyncRecentReadRepository;
import com.naver.series.domain.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class SyncRecentReadListUseCase_Factory implements Factory<SyncRecentReadListUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<UserMetaRepository> userMetaRepositoryProvider;

  private Provider<SyncRecentReadRepository> syncRecentReadRepositoryProvider;

  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public SyncRecentReadListUseCase get() {
    // Each call queries every provider once, in constructor order, and returns a new use case.
    return newInstance(singleStateRepositoryProvider.get(), userMetaRepositoryProvider.get(), syncRecentReadRepositoryProvider.get(), recentReadRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static path for callers that already hold all five dependencies; the arguments must stay in
   * the order shown, which matches the constructor.
   */
  public static SyncRecentReadListUseCase newInstance(
      SingleStateRepository singleStateRepository, UserMetaRepository userMetaRepository,
      SyncRecentReadRepository syncRecentReadRepository,
      RecentReadRepository recentReadRepository, Logger logger) {
    return new SyncRecentReadListUseCase(singleStateRepository, userMetaRepository, syncRecentReadRepository, recentReadRepository, logger);
  }
}
