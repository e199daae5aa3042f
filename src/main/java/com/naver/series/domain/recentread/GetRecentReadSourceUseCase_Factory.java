/*
 * Builds GetRecentReadSourceUseCase objects from four providers: a RecentReadRepository, a
 * SingleStateRepository, a Logger and a RecentReadMerger. create() or the constructor stores them
 * without calling them. Each get() then reads all four in that fixed order and passes the values
 * to newInstance, which calls the use case's constructor. The QualifierMetadata annotation names
 * the LoginRepository qualifier.
 */
package com.naver.series.domain.recentread;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadMerger;
import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetRecentReadSourceUseCase_Factory implements Factory<GetRecentReadSourceUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider<RecentReadMerger> recentReadMergerProvider;

  /**
   * Assigns each provider to its field and performs no lookups, so creating the factory fetches
   * nothing.
   */
  public GetRecentReadSourceUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<RecentReadMerger> recentReadMergerProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.recentReadMergerProvider = recentReadMergerProvider;
  }

  /**
   * Static wrapper around the constructor; the four parameters are in the same order as the fields
   * and as the arguments get() uses.
   */
  public static GetRecentReadSourceUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<RecentReadMerger> recentReadMergerProvider) {
    return new GetRecentReadSourceUseCase_Factory(recentReadRepositoryProvider, singleStateRepositoryProvider, loggerProvider, recentReadMergerProvider);
  }

  @Override
  public GetRecentReadSourceUseCase get() {
    // Reads all four providers on every call, in constructor order, and returns a new use case
    // each time.
    return newInstance(recentReadRepositoryProvider.get(), singleStateRepositoryProvider.get(), loggerProvider.get(), recentReadMergerProvider.get());
  }

  /**
   * Static path for callers that already hold the four dependencies; swapping the two repository
   * arguments would not compile only if their types differ, so keep this order exactly.
   */
  public static GetRecentReadSourceUseCase newInstance(RecentReadRepository recentReadRepository,
      SingleStateRepository singleStateRepository, Logger logger,
      RecentReadMerger recentReadMerger) {
    return new GetRecentReadSourceUseCase(recentReadRepository, singleStateRepository, logger, recentReadMerger);
  }
}
