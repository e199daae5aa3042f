/*
 * Supplies RecentReadDataAccess as a Dagger Factory: the module and a SeriesDatabase provider are
 * stored at construction, and get() combines them by calling
 * UserDataModule.providesRecentReadContentsDataAccess. Both get() and the static provides method
 * end in the same null check, so a null from the module never reaches the caller.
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
@SuppressWarnings({
         "unchecked",
         "rawtypes"
})
public final class UserDataModule_ProvidesRecentReadContentsDataAccessFactory implements Factory<RecentReadDataAccess> {
  private final UserDataModule module;

  // Queried inside get(), so building the factory does not request the database.
  private final Provider<SeriesDatabase> databaseProvider;

  public UserDataModule_ProvidesRecentReadContentsDataAccessFactory(UserDataModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentReadDataAccess get() {
    // Each call goes back to the provider and the module; this class keeps no earlier result.
    return providesRecentReadContentsDataAccess(module, databaseProvider.get());
  }

  public static UserDataModule_ProvidesRecentReadContentsDataAccessFactory create(
      UserDataModule module, Provider<SeriesDatabase> databaseProvider) {
    return new UserDataModule_ProvidesRecentReadContentsDataAccessFactory(module, databaseProvider);
  }

  public static RecentReadDataAccess providesRecentReadContentsDataAccess(UserDataModule instance,
      SeriesDatabase database) {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesRecentReadContentsDataAccess(database));
  }
}
