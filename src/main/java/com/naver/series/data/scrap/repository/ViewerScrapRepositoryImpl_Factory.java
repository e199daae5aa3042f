/*
 * Creates ViewerScrapRepositoryImpl from the same ViewerScrapDao type that the paging repository
 * factory uses. The constructor keeps the DAO provider, and get() resolves it and passes it
 * through newInstance to the repository constructor.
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
public final class ViewerScrapRepositoryImpl_Factory implements Factory<ViewerScrapRepositoryImpl> {
  private Provider<ViewerScrapDao> daoProvider;

  public ViewerScrapRepositoryImpl_Factory(Provider<ViewerScrapDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Nothing is cached here, and each call builds a new repository despite the singleton scope
   * recorded in the metadata.
   */
  @Override
  public ViewerScrapRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static ViewerScrapRepositoryImpl newInstance(ViewerScrapDao dao) {
    return new ViewerScrapRepositoryImpl(dao);
  }
}
