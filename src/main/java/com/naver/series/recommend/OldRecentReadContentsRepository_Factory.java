/*
 * Builds OldRecentReadContentsRepository objects for Dagger. The constructor only stores a
 * provider for SLoginManager and one for LockerUserRecentReadContentsDao. Each get() call asks
 * both providers for a value and passes the two values to newInstance, which calls the repository
 * constructor.
 */
package com.naver.series.recommend;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OldRecentReadContentsRepository_Factory implements Factory<OldRecentReadContentsRepository> {
  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<LockerUserRecentReadContentsDao> recentReadContentsDaoProvider;

  public OldRecentReadContentsRepository_Factory(Provider<SLoginManager> loginManagerProvider,
      Provider<LockerUserRecentReadContentsDao> recentReadContentsDaoProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.recentReadContentsDaoProvider = recentReadContentsDaoProvider;
  }

  @Override
  public OldRecentReadContentsRepository get() {
    // Both providers are queried on every call and a new repository object is built each time.
    // Whether instances are shared depends only on what the providers return.
    return newInstance(loginManagerProvider.get(), recentReadContentsDaoProvider.get());
  }

  public static OldRecentReadContentsRepository_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<LockerUserRecentReadContentsDao> recentReadContentsDaoProvider) {
    return new OldRecentReadContentsRepository_Factory(loginManagerProvider, recentReadContentsDaoProvider);
  }

  /**
   * Builds the repository straight from values it already has, with no providers. The arguments go
   * in the repository constructor's order: login manager first, then the DAO.
   */
  public static OldRecentReadContentsRepository newInstance(SLoginManager loginManager,
      LockerUserRecentReadContentsDao recentReadContentsDao) {
    return new OldRecentReadContentsRepository(loginManager, recentReadContentsDao);
  }
}
