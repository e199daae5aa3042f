/*
 * Builds SearchAutoItemMapper objects for Dagger. The mapper needs no dependencies, so get just
 * calls newInstance and returns a fresh object.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchAutoItemMapper_Factory implements Factory<SearchAutoItemMapper> {
  @Override
  public SearchAutoItemMapper get() {
    return newInstance();
  }

  public static SearchAutoItemMapper newInstance() {
    return new SearchAutoItemMapper();
  }

  /**
   * Single shared factory, created on first access under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final SearchAutoItemMapper_Factory INSTANCE = new SearchAutoItemMapper_Factory();
  }
}
