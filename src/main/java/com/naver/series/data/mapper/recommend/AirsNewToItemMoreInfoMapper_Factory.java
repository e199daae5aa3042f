/*
 * Supplies AirsNewToItemMoreInfoMapper objects, which need no dependencies. get() and newInstance
 * both just run the no-argument constructor and return a new object.
 */
package com.naver.series.data.mapper.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirsNewToItemMoreInfoMapper_Factory implements Factory<AirsNewToItemMoreInfoMapper> {
  @Override
  public AirsNewToItemMoreInfoMapper get() {
    return newInstance();
  }

  public static AirsNewToItemMoreInfoMapper newInstance() {
    return new AirsNewToItemMoreInfoMapper();
  }

  /**
   * The single factory is created when this holder class is first used, and the JVM makes that
   * one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final AirsNewToItemMoreInfoMapper_Factory INSTANCE = new AirsNewToItemMoreInfoMapper_Factory();
  }
}
