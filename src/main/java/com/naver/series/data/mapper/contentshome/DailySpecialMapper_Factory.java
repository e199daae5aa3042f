/*
 * Supplies DailySpecialMapper objects that take no dependencies. Each call to get goes through
 * newInstance and builds a new mapper.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DailySpecialMapper_Factory implements Factory<DailySpecialMapper> {
  @Override
  public DailySpecialMapper get() {
    return newInstance();
  }

  public static DailySpecialMapper newInstance() {
    return new DailySpecialMapper();
  }

  /**
   * The holder class delays creating the single shared factory until the JVM first initializes
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final DailySpecialMapper_Factory INSTANCE = new DailySpecialMapper_Factory();
  }
}
