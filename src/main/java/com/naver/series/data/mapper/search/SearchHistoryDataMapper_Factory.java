/*
 * Creates SearchHistoryDataMapper objects for Dagger. There are no dependencies, so get forwards
 * straight to newInstance and the no-argument constructor.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchHistoryDataMapper_Factory implements Factory<SearchHistoryDataMapper> {
  @Override
  public SearchHistoryDataMapper get() {
    return newInstance();
  }

  public static SearchHistoryDataMapper newInstance() {
    return new SearchHistoryDataMapper();
  }

  /**
   * Holds a single factory that the JVM creates when this nested class is first initialised.
   */
  private static final class InstanceHolder {
    static final SearchHistoryDataMapper_Factory INSTANCE = new SearchHistoryDataMapper_Factory();
  }
}
