/*
 * Supplies PageRepositoryImpl to Dagger, whose single dependency is a PageRemoteDataSource. get()
 * reads that provider and passes the value to newInstance, which calls the constructor.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.remote.page.PageRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageRepositoryImpl_Factory implements Factory<PageRepositoryImpl> {
  private final Provider<PageRemoteDataSource> pageRemoteProvider;

  public PageRepositoryImpl_Factory(Provider<PageRemoteDataSource> pageRemoteProvider) {
    this.pageRemoteProvider = pageRemoteProvider;
  }

  @Override
  public PageRepositoryImpl get() {
    // Each call fetches the data source again and returns a new PageRepositoryImpl.
    return newInstance(pageRemoteProvider.get());
  }

  public static PageRepositoryImpl_Factory create(
      javax.inject.Provider<PageRemoteDataSource> pageRemoteProvider) {
    // Wraps the javax.inject provider so it fits the constructor's Dagger provider type.
    return new PageRepositoryImpl_Factory(Providers.asDaggerProvider(pageRemoteProvider));
  }

  public static PageRepositoryImpl_Factory create(
      Provider<PageRemoteDataSource> pageRemoteProvider) {
    return new PageRepositoryImpl_Factory(pageRemoteProvider);
  }

  /**
   * Builds the repository directly from a ready data source, with no null check.
   */
  public static PageRepositoryImpl newInstance(PageRemoteDataSource pageRemote) {
    return new PageRepositoryImpl(pageRemote);
  }
}
