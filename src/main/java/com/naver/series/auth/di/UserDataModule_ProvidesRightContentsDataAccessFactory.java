/*
 * Supplies RightContentsDataAccess as a Dagger Factory by calling
 * UserDataModule.providesRightContentsDataAccess with the SeriesDatabase its provider returns. The
 * database is fetched lazily per get() call, and the static provides method both serves get() and
 * lets callers obtain an instance directly with the same null check.
 */
package com.naver.series.auth.di;

import com.naver.series.core.database.rightcontents.RightContentsDataAccess;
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
public final class UserDataModule_ProvidesRightContentsDataAccessFactory implements Factory<RightContentsDataAccess> {
  private final UserDataModule module;

  // A provider, not a database, so the database is requested only when get() runs.
  private final Provider<SeriesDatabase> databaseProvider;

  public UserDataModule_ProvidesRightContentsDataAccessFactory(UserDataModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RightContentsDataAccess get() {
    // Delegates on each call with no caching; the Singleton scope in the metadata is not applied
    // here.
    return providesRightContentsDataAccess(module, databaseProvider.get());
  }

  public static UserDataModule_ProvidesRightContentsDataAccessFactory create(
      UserDataModule module, Provider<SeriesDatabase> databaseProvider) {
    return new UserDataModule_ProvidesRightContentsDataAccessFactory(module, databaseProvider);
  }

  public static RightContentsDataAccess providesRightContentsDataAccess(UserDataModule instance,
      SeriesDatabase database) {
    // Rejects a null module result by throwing NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesRightContentsDataAccess(database));
  }
}
