/*
 * Builds SearchTypeToStringMapper objects for Dagger via the no-argument constructor; get and
 * newInstance both return a new object each time.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchTypeToStringMapper_Factory implements Factory<SearchTypeToStringMapper> {
  @Override
  public SearchTypeToStringMapper get() {
    return newInstance();
  }

  public static SearchTypeToStringMapper newInstance() {
    return new SearchTypeToStringMapper();
  }

  /**
   * One shared factory, created lazily when the JVM first initialises this nested class.
   */
  private static final class InstanceHolder {
    static final SearchTypeToStringMapper_Factory INSTANCE = new SearchTypeToStringMapper_Factory();
  }
}
