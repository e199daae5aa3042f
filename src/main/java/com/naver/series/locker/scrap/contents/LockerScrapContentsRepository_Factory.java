/*
 * Builds LockerScrapContentsRepository around the concrete class ViewerScrapPagingRepositoryImpl
 * rather than an interface, so callers must supply a provider of that implementation class. Each
 * get reads the provider anew and passes the result to newInstance, and create wraps a provider in
 * a new factory on every call.
 */
package com.naver.series.locker.scrap.contents;

import com.naver.series.data.scrap.repository.ViewerScrapPagingRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerScrapContentsRepository_Factory implements Factory<LockerScrapContentsRepository> {
  /**
   * Read only in get, so the paging repository is not requested when the factory is built.
   */
  private final Provider<ViewerScrapPagingRepositoryImpl> viewerScrapPagingRepositoryProvider;

  public LockerScrapContentsRepository_Factory(
      Provider<ViewerScrapPagingRepositoryImpl> viewerScrapPagingRepositoryProvider) {
    this.viewerScrapPagingRepositoryProvider = viewerScrapPagingRepositoryProvider;
  }

  @Override
  public LockerScrapContentsRepository get() {
    return newInstance(viewerScrapPagingRepositoryProvider.get());
  }

  public static LockerScrapContentsRepository_Factory create(
      Provider<ViewerScrapPagingRepositoryImpl> viewerScrapPagingRepositoryProvider) {
    return new LockerScrapContentsRepository_Factory(viewerScrapPagingRepositoryProvider);
  }

  public static LockerScrapContentsRepository newInstance(
      ViewerScrapPagingRepositoryImpl viewerScrapPagingRepository) {
    return new LockerScrapContentsRepository(viewerScrapPagingRepository);
  }
}
