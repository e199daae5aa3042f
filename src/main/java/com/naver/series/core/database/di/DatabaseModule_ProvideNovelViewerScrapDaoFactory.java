/*
 * Supplies a ViewerScrapDao to Dagger by resolving the ViewerScrapDatabase provider and passing
 * that database to DatabaseModule.provideNovelViewerScrapDao. The constructor and create() only
 * store the module and the provider. The static provideNovelViewerScrapDao holds the actual call,
 * so it can also be used directly with an already-built database.
 */
package com.naver.series.core.database.di;

import com.naver.series.core.database.scrap.ViewerScrapDao;
import com.naver.series.core.database.scrap.ViewerScrapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class DatabaseModule_ProvideNovelViewerScrapDaoFactory implements Factory<ViewerScrapDao> {
  private DatabaseModule module;

  private Provider<ViewerScrapDatabase> databaseProvider;

  public DatabaseModule_ProvideNovelViewerScrapDaoFactory(DatabaseModule module,
      Provider<ViewerScrapDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ViewerScrapDao get() {
    // The database is fetched from its provider on every call, and the factory keeps no DAO of its
    // own, so each get() asks the module again.
    return provideNovelViewerScrapDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNovelViewerScrapDaoFactory create(DatabaseModule module,
      Provider<ViewerScrapDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNovelViewerScrapDaoFactory(module, databaseProvider);
  }

  public static ViewerScrapDao provideNovelViewerScrapDao(DatabaseModule instance,
      ViewerScrapDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerScrapDao(database));
  }
}
