/*
 * Supplies RelatedContentsInfoEntityMapper objects that take no dependencies. get delegates to
 * newInstance, which calls the no-argument constructor every time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RelatedContentsInfoEntityMapper_Factory implements Factory<RelatedContentsInfoEntityMapper> {
  @Override
  public RelatedContentsInfoEntityMapper get() {
    return newInstance();
  }

  public static RelatedContentsInfoEntityMapper newInstance() {
    return new RelatedContentsInfoEntityMapper();
  }

  /**
   * The holder delays creating the single shared factory until the JVM first initializes
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final RelatedContentsInfoEntityMapper_Factory INSTANCE = new RelatedContentsInfoEntityMapper_Factory();
  }
}
