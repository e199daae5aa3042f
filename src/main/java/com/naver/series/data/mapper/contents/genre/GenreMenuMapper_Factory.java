/*
 * Produces GenreMenuMapper objects for Dagger. get delegates to newInstance, which constructs a
 * new mapper each call, while create returns one process-wide factory.
 */
package com.naver.series.data.mapper.contents.genre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenreMenuMapper_Factory implements Factory<GenreMenuMapper> {
  @Override
  public GenreMenuMapper get() {
    return newInstance();
  }

  public static GenreMenuMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenreMenuMapper newInstance() {
    return new GenreMenuMapper();
  }

  /**
   * A lazy holder: INSTANCE is initialized once, on the first call to create, and the JVM
   * guarantees every thread sees that same object.
   */
  private static final class InstanceHolder {
    private static final GenreMenuMapper_Factory INSTANCE = new GenreMenuMapper_Factory();
  }
}
