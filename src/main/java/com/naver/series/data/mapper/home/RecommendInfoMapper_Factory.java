/*
 * Produces RecommendInfoMapper objects for Dagger. The mapper has no dependencies, so each get
 * call constructs a new one, while create returns a single shared factory.
 */
package com.naver.series.data.mapper.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendInfoMapper_Factory implements Factory<RecommendInfoMapper> {
  @Override
  public RecommendInfoMapper get() {
    return newInstance();
  }

  public static RecommendInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendInfoMapper newInstance() {
    return new RecommendInfoMapper();
  }

  /**
   * Holds the shared factory. Nesting it defers creation until create first reads INSTANCE, and
   * the JVM's class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final RecommendInfoMapper_Factory INSTANCE = new RecommendInfoMapper_Factory();
  }
}
