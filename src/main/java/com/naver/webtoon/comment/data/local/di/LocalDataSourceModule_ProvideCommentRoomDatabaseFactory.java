/*
 * Supplies a CommentRoomDatabase by handing an application Context to
 * LocalDataSourceModule.provideCommentRoomDatabase and refusing a null result. A caller builds the
 * factory through one of the create overloads, then calls get(), which resolves the Context only
 * at that moment.
 */
package com.naver.webtoon.comment.data.local.di;

import android.content.Context;

import com.naver.webtoon.comment.data.local.database.CommentRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LocalDataSourceModule_ProvideCommentRoomDatabaseFactory implements Factory<CommentRoomDatabase> {
  private final LocalDataSourceModule module;

  /**
   * Queried on each get() call, not in the constructor, so building the factory does not require a
   * Context yet.
   */
  private final Provider<Context> contextProvider;

  public LocalDataSourceModule_ProvideCommentRoomDatabaseFactory(LocalDataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Keeps no instance itself: every call runs the module method again, so any sharing of one
   * database comes from whatever holds this factory.
   */
  @Override
  public CommentRoomDatabase get() {
    return provideCommentRoomDatabase(module, contextProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider so both overloads fill the same
   * field type.
   */
  public static LocalDataSourceModule_ProvideCommentRoomDatabaseFactory create(
      LocalDataSourceModule module, javax.inject.Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvideCommentRoomDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LocalDataSourceModule_ProvideCommentRoomDatabaseFactory create(
      LocalDataSourceModule module, Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvideCommentRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Throws instead of returning null when the module method yields null, so get() never hands out
   * a null database.
   */
  public static CommentRoomDatabase provideCommentRoomDatabase(LocalDataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRoomDatabase(context));
  }
}
