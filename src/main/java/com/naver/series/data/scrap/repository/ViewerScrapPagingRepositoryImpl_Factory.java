/*
 * Builds ViewerScrapPagingRepositoryImpl around a ViewerScrapDao. The constructor stores the DAO
 * provider in a final field, and get() resolves it and hands it to the static newInstance, which
 * calls the repository constructor.
 */
package com.naver.series.data.scrap.repository;

import com.naver.series.core.database.scrap.ViewerScrapDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerScrapPagingRepositoryImpl_Factory implements Factory<ViewerScrapPagingRepositoryImpl> {
  private final Provider<ViewerScrapDao> daoProvider;

  public ViewerScrapPagingRepositoryImpl_Factory(Provider<ViewerScrapDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ViewerScrapPagingRepositoryImpl get() {
    // The DAO is resolved on each call, so every get() builds a new repository.
    return newInstance(daoProvider.get());
  }

  public static ViewerScrapPagingRepositoryImpl newInstance(ViewerScrapDao dao) {
    return new ViewerScrapPagingRepositoryImpl(dao);
  }
}
