/*
 * Dagger factory that builds a LockerScrapRepository from a provided
 * ViewerScrapPagingRepositoryImpl. get pulls the dependency from the provider on each call and
 * passes it to newInstance, so the factory adds no caching of its own. create and newInstance are
 * static entry points for wiring code.
 */
package com.naver.series.locker.scrap.detail;

import com.naver.series.data.scrap.repository.ViewerScrapPagingRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerScrapRepository_Factory implements Factory<LockerScrapRepository> {
  private final Provider<ViewerScrapPagingRepositoryImpl> pagingRepositoryProvider;

  public LockerScrapRepository_Factory(
      Provider<ViewerScrapPagingRepositoryImpl> pagingRepositoryProvider) {
    this.pagingRepositoryProvider = pagingRepositoryProvider;
  }

  @Override
  public LockerScrapRepository get() {
    // Each call asks the provider again; whether that yields a shared instance depends on the
    // provider's scope.
    return newInstance(pagingRepositoryProvider.get());
  }

  public static LockerScrapRepository_Factory create(
      Provider<ViewerScrapPagingRepositoryImpl> pagingRepositoryProvider) {
    return new LockerScrapRepository_Factory(pagingRepositoryProvider);
  }

  public static LockerScrapRepository newInstance(
      ViewerScrapPagingRepositoryImpl pagingRepository) {
    return new LockerScrapRepository(pagingRepository);
  }
}
