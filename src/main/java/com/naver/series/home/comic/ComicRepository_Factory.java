/*
 * Provides ComicRepository through its no-argument constructor. The factory holds no state, so one
 * instance kept in a lazily initialised holder class is shared by every create() call.
 */
package com.naver.series.home.comic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicRepository_Factory implements Factory<ComicRepository> {
  @Override
  public ComicRepository get() {
    // Each get() builds a new repository; nothing here caches the result.
    return newInstance();
  }

  public static ComicRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComicRepository newInstance() {
    return new ComicRepository();
  }

  private static final class InstanceHolder {
    private static final ComicRepository_Factory INSTANCE = new ComicRepository_Factory();
  }
}
