/*
 * Supplies SearchSortTypeToStringMapper objects to Dagger. The mapper takes nothing, so get
 * delegates to newInstance and returns a new instance on each call.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchSortTypeToStringMapper_Factory implements Factory<SearchSortTypeToStringMapper> {
  @Override
  public SearchSortTypeToStringMapper get() {
    return newInstance();
  }

  public static SearchSortTypeToStringMapper newInstance() {
    return new SearchSortTypeToStringMapper();
  }

  /**
   * Keeps one factory, which the JVM builds on first initialisation of this holder class.
   */
  private static final class InstanceHolder {
    static final SearchSortTypeToStringMapper_Factory INSTANCE = new SearchSortTypeToStringMapper_Factory();
  }
}
