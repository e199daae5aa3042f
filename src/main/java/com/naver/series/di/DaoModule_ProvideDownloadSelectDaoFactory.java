/*
 * Obtains a DownloadSelectDao by asking its provider for a SeriesDatabase, passing that database
 * to the module's provideDownloadSelectDao method, then null-checking the result. create builds
 * the factory from the module and the database provider.
 */
package com.naver.series.di;

import com.naver.series.end.model.v2.dao.DownloadSelectDao;
import com.naver.series.repository.database.SeriesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DaoModule_ProvideDownloadSelectDaoFactory implements Factory<DownloadSelectDao> {
  private final DaoModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public DaoModule_ProvideDownloadSelectDaoFactory(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadSelectDao get() {
    // The database is fetched on every call, so the DAO is tied to whatever database instance the
    // provider returns at that moment.
    return provideDownloadSelectDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideDownloadSelectDaoFactory create(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new DaoModule_ProvideDownloadSelectDaoFactory(module, databaseProvider);
  }

  public static DownloadSelectDao provideDownloadSelectDao(DaoModule instance,
      SeriesDatabase database) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadSelectDao(database));
  }
}
