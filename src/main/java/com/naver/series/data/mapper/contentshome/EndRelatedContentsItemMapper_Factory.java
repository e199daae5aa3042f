/*
 * Supplies EndRelatedContentsItemMapper objects that take no dependencies. get calls newInstance,
 * which builds a new mapper each time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EndRelatedContentsItemMapper_Factory implements Factory<EndRelatedContentsItemMapper> {
  @Override
  public EndRelatedContentsItemMapper get() {
    return newInstance();
  }

  public static EndRelatedContentsItemMapper newInstance() {
    return new EndRelatedContentsItemMapper();
  }

  /**
   * The lazily initialized holder keeps one factory object that the JVM creates on first use of
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final EndRelatedContentsItemMapper_Factory INSTANCE = new EndRelatedContentsItemMapper_Factory();
  }
}
