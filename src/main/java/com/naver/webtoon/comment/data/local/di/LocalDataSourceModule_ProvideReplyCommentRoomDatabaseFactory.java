/*
 * Supplies a ReplyCommentRoomDatabase by passing an application Context to
 * LocalDataSourceModule.provideReplyCommentRoomDatabase and refusing a null result. It works the
 * same way as the comment database factory. A caller creates it with a module and a Context
 * provider, and each get() fetches the Context and builds a database.
 */
package com.naver.webtoon.comment.data.local.di;

import android.content.Context;

import com.naver.webtoon.comment.data.local.database.ReplyCommentRoomDatabase;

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
public final class LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory implements Factory<ReplyCommentRoomDatabase> {
  private final LocalDataSourceModule module;

  /**
   * Read lazily inside get(); the constructor only stores it.
   */
  private final Provider<Context> contextProvider;

  public LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory(LocalDataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a fresh result from the module on each call. Nothing is cached here, so reusing a
   * single database depends on the caller.
   */
  @Override
  public ReplyCommentRoomDatabase get() {
    return provideReplyCommentRoomDatabase(module, contextProvider.get());
  }

  /**
   * Converts a javax.inject.Provider through Providers.asDaggerProvider; the next overload stores
   * a dagger Provider unchanged.
   */
  public static LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory create(
      LocalDataSourceModule module, javax.inject.Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory create(
      LocalDataSourceModule module, Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvideReplyCommentRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * A null from the module method raises an exception here, which keeps null out of every consumer
   * of this binding.
   */
  public static ReplyCommentRoomDatabase provideReplyCommentRoomDatabase(LocalDataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReplyCommentRoomDatabase(context));
  }
}
