/*
 * Supplies OldRecentReadContentsRepositoryImpl with its single dependency, the recent-read
 * contents DAO. get() resolves the DAO provider, and newInstance passes the DAO to the
 * constructor. A new repository is built on every get(), and the singleton scope is applied
 * outside this class.
 */
package com.naver.series.data.recentread.repository;

import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldRecentReadContentsRepositoryImpl_Factory implements Factory<OldRecentReadContentsRepositoryImpl> {
  private final Provider<LockerUserRecentReadContentsDao> contentsDaoProvider;

  public OldRecentReadContentsRepositoryImpl_Factory(
      Provider<LockerUserRecentReadContentsDao> contentsDaoProvider) {
    this.contentsDaoProvider = contentsDaoProvider;
  }

  @Override
  public OldRecentReadContentsRepositoryImpl get() {
    return newInstance(contentsDaoProvider.get());
  }

  // Lets callers that already hold a DAO build the repository without going through a provider.
  public static OldRecentReadContentsRepositoryImpl newInstance(
      LockerUserRecentReadContentsDao contentsDao) {
    return new OldRecentReadContentsRepositoryImpl(contentsDao);
  }
}
