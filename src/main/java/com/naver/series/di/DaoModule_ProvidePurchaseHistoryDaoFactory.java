/*
 * Produces a PurchaseHistoryDao from a SeriesMemoryDatabase: get takes the database from its
 * provider, then the static providePurchaseHistoryDao passes it to the module and rejects a null
 * result. This DAO comes from SeriesMemoryDatabase, not from SeriesDatabase as the
 * download-selection DAO does.
 */
package com.naver.series.di;

import com.naver.series.my.purchase.PurchaseHistoryDao;
import com.naver.series.repository.database.SeriesMemoryDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is unscoped, so this factory keeps no DAO between calls.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DaoModule_ProvidePurchaseHistoryDaoFactory implements Factory<PurchaseHistoryDao> {
  private final DaoModule module;

  private final Provider<SeriesMemoryDatabase> databaseProvider;

  public DaoModule_ProvidePurchaseHistoryDaoFactory(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PurchaseHistoryDao get() {
    // The memory database is resolved first; the module only ever receives the instance returned
    // here.
    return providePurchaseHistoryDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidePurchaseHistoryDaoFactory create(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    return new DaoModule_ProvidePurchaseHistoryDaoFactory(module, databaseProvider);
  }

  public static PurchaseHistoryDao providePurchaseHistoryDao(DaoModule instance,
      SeriesMemoryDatabase database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseHistoryDao(database));
  }
}
