/*
 * Supplies the ViewerScrapDatabase by passing a Context from its provider to
 * DatabaseModule.provideNovelViewerScrapDatabase. The Singleton scope metadata marks the binding
 * as scoped, but this factory stores no database, and each get() calls the module again.
 */
package com.naver.series.core.database.di;

import android.content.Context;

import com.naver.series.core.database.scrap.ViewerScrapDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideNovelViewerScrapDatabaseFactory implements Factory<ViewerScrapDatabase> {
  private DatabaseModule module;

  private Provider<Context> contextProvider;

  public DatabaseModule_ProvideNovelViewerScrapDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule_ProvideNovelViewerScrapDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideNovelViewerScrapDatabaseFactory(module, contextProvider);
  }

  @Override
  public ViewerScrapDatabase get() {
    // The context is obtained from its provider when get() runs, not when the factory is
    // constructed.
    return provideNovelViewerScrapDatabase(module, contextProvider.get());
  }

  public static ViewerScrapDatabase provideNovelViewerScrapDatabase(DatabaseModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // path never hands null to a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerScrapDatabase(context));
  }
}
