/*
 * Yields a TempVolumeModelDao by fetching a SeriesMemoryDatabase from its provider and giving it
 * to the module's provideTempVolumeModelDao method. The same memory database type backs
 * PurchaseHistoryDao in this package. The factory is built with create and holds the module and
 * the provider for its whole lifetime.
 */
package com.naver.series.di;

import com.naver.series.end.TempVolumeModelDao;
import com.naver.series.repository.database.SeriesMemoryDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DaoModule_ProvideTempVolumeModelDaoFactory implements Factory<TempVolumeModelDao> {
  private final DaoModule module;

  private final Provider<SeriesMemoryDatabase> databaseProvider;

  public DaoModule_ProvideTempVolumeModelDaoFactory(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TempVolumeModelDao get() {
    // Each call resolves the database first and then asks the module for a DAO; nothing is cached.
    return provideTempVolumeModelDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideTempVolumeModelDaoFactory create(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    return new DaoModule_ProvideTempVolumeModelDaoFactory(module, databaseProvider);
  }

  public static TempVolumeModelDao provideTempVolumeModelDao(DaoModule instance,
      SeriesMemoryDatabase database) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTempVolumeModelDao(database));
  }
}
