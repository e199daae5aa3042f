/*
 * Turns UserDataModule's providesRecentOpenContentsDataAccess method into a Dagger factory for
 * RecentReadDataAccess. get takes the database from its provider and passes it, together with the
 * held module instance, to the static helper. That helper calls the module method and rejects a
 * null result through Preconditions.checkNotNullFromProvides.
 */
package com.naver.series.auth.di;

import com.naver.series.core.database.recentread.RecentReadDataAccess;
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
public final class UserDataModule_ProvidesRecentOpenContentsDataAccessFactory implements Factory<RecentReadDataAccess> {
  /**
   * The module is kept as a plain instance, not a provider, because the method being wrapped is an
   * instance method on it.
   */
  private final UserDataModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public UserDataModule_ProvidesRecentOpenContentsDataAccessFactory(UserDataModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentReadDataAccess get() {
    return providesRecentOpenContentsDataAccess(module, databaseProvider.get());
  }

  public static UserDataModule_ProvidesRecentOpenContentsDataAccessFactory create(
      UserDataModule module, Provider<SeriesDatabase> databaseProvider) {
    return new UserDataModule_ProvidesRecentOpenContentsDataAccessFactory(module, databaseProvider);
  }

  public static RecentReadDataAccess providesRecentOpenContentsDataAccess(UserDataModule instance,
      SeriesDatabase database) {
    // If the module method returns null, this throws instead of injecting null, and only the
    // result is checked, not the database argument.
    return Preconditions.checkNotNullFromProvides(instance.providesRecentOpenContentsDataAccess(database));
  }
}
