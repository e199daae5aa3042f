/*
 * Gives Dagger GenreMapper objects. The mapper has no dependencies, so get and newInstance both
 * just call its constructor and return a fresh object every time.
 */
package com.naver.series.data.mapper.contents.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenreMapper_Factory implements Factory<GenreMapper> {
  @Override
  public GenreMapper get() {
    return newInstance();
  }

  public static GenreMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenreMapper newInstance() {
    return new GenreMapper();
  }

  /**
   * Keeps the single factory that create returns. The nested class delays building it until first
   * use without needing any locking.
   */
  private static final class InstanceHolder {
    private static final GenreMapper_Factory INSTANCE = new GenreMapper_Factory();
  }
}
