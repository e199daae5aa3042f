/*
 * Dagger factory that builds an AirsNewToItemContentsUiStateMapper, which takes no dependencies.
 * get() delegates to the static newInstance(), so each call constructs a new mapper; this factory
 * does no caching itself, despite the Singleton scope metadata.
 */
package com.naver.series.feature.home.recommend.new2item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsNewToItemContentsUiStateMapper_Factory implements Factory<AirsNewToItemContentsUiStateMapper> {
  @Override
  public AirsNewToItemContentsUiStateMapper get() {
    return newInstance();
  }

  public static AirsNewToItemContentsUiStateMapper newInstance() {
    return new AirsNewToItemContentsUiStateMapper();
  }

  /**
   * Holder-class idiom: the JVM creates the shared factory instance on first access to this nested
   * class, and class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final AirsNewToItemContentsUiStateMapper_Factory INSTANCE = new AirsNewToItemContentsUiStateMapper_Factory();
  }
}
