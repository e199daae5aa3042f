/*
 * Hands out the Gson built by GsonProvider.provideGson, checked for null. The factory has no
 * fields, so one shared factory object serves every caller.
 */
package com.naver.webtoon.comment.data.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.naver.webtoon.comment.data.network.di.CommentGson")
@ScopeMetadata("javax.inject.Singleton")
public final class GsonProvider_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonProvider_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(GsonProvider.INSTANCE.provideGson());
  }

  /**
   * The holder class loads only on the first create() call, which gives one lazily built factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final GsonProvider_ProvideGsonFactory INSTANCE = new GsonProvider_ProvideGsonFactory();
  }
}
