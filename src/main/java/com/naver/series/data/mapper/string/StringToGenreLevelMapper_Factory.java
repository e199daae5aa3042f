/*
 * Creates StringToGenreLevelMapper objects for Dagger: get() defers to the static newInstance(),
 * so callers outside the graph can build one the same way.
 */
package com.naver.series.data.mapper.string;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StringToGenreLevelMapper_Factory implements Factory<StringToGenreLevelMapper> {
  @Override
  public StringToGenreLevelMapper get() {
    return newInstance();
  }

  /**
   * Has no dependencies to pass, and each call constructs a separate mapper.
   */
  public static StringToGenreLevelMapper newInstance() {
    return new StringToGenreLevelMapper();
  }

  private static final class InstanceHolder {
    static final StringToGenreLevelMapper_Factory INSTANCE = new StringToGenreLevelMapper_Factory();
  }
}
