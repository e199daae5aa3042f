/*
 * Supplies ReadHistoryDataAccess as a Dagger Factory by passing the SeriesDatabase from its
 * provider to UserDataModule.providesReadHistoryDataAccess. The database is fetched only when
 * get() runs, and both get() and the static method share the same null check on the module's
 * result.
 */
package com.naver.series.auth.di;

import com.naver.series.core.database.readrecord.ReadHistoryDataAccess;
import com.naver.series.core.database.SeriesDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
         "unchecked",
         "rawtypes"
})
public final class UserDataModule_ProvidesReadHistoryDataAccessFactory implements Factory<ReadHistoryDataAccess> {
  private final UserDataModule module;

  // Holds a provider rather than a database, so nothing is fetched until get() is called.
  private final Provider<SeriesDatabase> databaseProvider;

  public UserDataModule_ProvidesReadHistoryDataAccessFactory(UserDataModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReadHistoryDataAccess get() {
    // No result is cached; each call fetches the database and asks the module again, whatever the
    // Singleton scope metadata says.
    return providesReadHistoryDataAccess(module, databaseProvider.get());
  }

  public static UserDataModule_ProvidesReadHistoryDataAccessFactory create(UserDataModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new UserDataModule_ProvidesReadHistoryDataAccessFactory(module, databaseProvider);
  }

  public static ReadHistoryDataAccess providesReadHistoryDataAccess(UserDataModule instance,
      SeriesDatabase database) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesReadHistoryDataAccess(database));
  }
}
