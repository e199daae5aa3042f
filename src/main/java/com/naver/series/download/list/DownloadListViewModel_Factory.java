/*
 * Unscoped Dagger factory for DownloadListViewModel, whose only dependency is a DownloadStateDao.
 * get() pulls a DAO from the stored provider and hands it to newInstance, which calls the
 * constructor. create is the static way to build the factory around a provider.
 */
package com.naver.series.download.list;

import com.naver.series.core.database.download.DownloadStateDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DownloadListViewModel_Factory implements Factory<DownloadListViewModel> {
  // Final and set once in the constructor, then read again on every get().
  private final Provider<DownloadStateDao> daoProvider;

  public DownloadListViewModel_Factory(Provider<DownloadStateDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DownloadListViewModel get() {
    return newInstance(daoProvider.get());
  }

  public static DownloadListViewModel_Factory create(Provider<DownloadStateDao> daoProvider) {
    return new DownloadListViewModel_Factory(daoProvider);
  }

  public static DownloadListViewModel newInstance(DownloadStateDao dao) {
    return new DownloadListViewModel(dao);
  }
}
