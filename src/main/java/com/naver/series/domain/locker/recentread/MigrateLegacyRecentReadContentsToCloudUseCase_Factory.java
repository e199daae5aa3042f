/*
 * Builds MigrateLegacyRecentReadContentsToCloudUseCase for Dagger from four providers. The
 * constructor and create() only store the providers. Each get() resolves all four providers and
 * passes the results through newInstance to the use case constructor, so every call returns a new
 * use case object.
 */
package com.naver.series.domain.locker.recentread;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;
import com.naver.series.domain.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that at least one dependency here is requested under the
 * LoginRepository qualifier, so the binding bound to it must carry that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrateLegacyRecentReadContentsToCloudUseCase_Factory implements Factory<MigrateLegacyRecentReadContentsToCloudUseCase> {
  private Provider<UserMetaRepository> userMetaRepositoryProvider;

  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<Logger> loggerProvider;

  // Nothing is resolved here; the repositories and logger are first obtained when get() runs.
  public MigrateLegacyRecentReadContentsToCloudUseCase_Factory(
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  // Static route to the constructor with the same parameter order.
  public static MigrateLegacyRecentReadContentsToCloudUseCase_Factory create(
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new MigrateLegacyRecentReadContentsToCloudUseCase_Factory(userMetaRepositoryProvider, recentReadRepositoryProvider, singleStateRepositoryProvider, loggerProvider);
  }

  @Override
  public MigrateLegacyRecentReadContentsToCloudUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: user meta,
    // recent read, single state, logger. If one throws, the ones after it are never asked and no
    // use case is built.
    return newInstance((UserMetaRepository) userMetaRepositoryProvider.get(), (RecentReadRepository) recentReadRepositoryProvider.get(), (SingleStateRepository) singleStateRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  // The parameter order must match the use case constructor, and get() relies on this same order.
  public static MigrateLegacyRecentReadContentsToCloudUseCase newInstance(
      UserMetaRepository userMetaRepository, RecentReadRepository recentReadRepository,
      SingleStateRepository singleStateRepository, Logger logger) {
    return new MigrateLegacyRecentReadContentsToCloudUseCase(userMetaRepository, recentReadRepository, singleStateRepository, logger);
  }
}
