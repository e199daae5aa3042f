/*
 * Creates SearchResultCountMapper objects for Dagger. The mapper has no dependencies, so get
 * forwards to newInstance, which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchResultCountMapper_Factory implements Factory<SearchResultCountMapper> {
  @Override
  public SearchResultCountMapper get() {
    return newInstance();
  }

  public static SearchResultCountMapper newInstance() {
    return new SearchResultCountMapper();
  }

  /**
   * Shared factory, created lazily by the JVM when this nested class is first initialised.
   */
  private static final class InstanceHolder {
    static final SearchResultCountMapper_Factory INSTANCE = new SearchResultCountMapper_Factory();
  }
}
