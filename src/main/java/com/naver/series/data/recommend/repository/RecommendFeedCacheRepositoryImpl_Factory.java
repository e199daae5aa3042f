/*
 * Builds RecommendFeedCacheRepositoryImpl, which takes no dependencies, so the factory holds no
 * providers and get() simply forwards to the static newInstance.
 */
package com.naver.series.data.recommend.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendFeedCacheRepositoryImpl_Factory implements Factory<RecommendFeedCacheRepositoryImpl> {
  @Override
  public RecommendFeedCacheRepositoryImpl get() {
    return newInstance();
  }

  public static RecommendFeedCacheRepositoryImpl newInstance() {
    return new RecommendFeedCacheRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Shared factory instance, created when the holder class is first loaded through an access to
     * INSTANCE.
     */
    static final RecommendFeedCacheRepositoryImpl_Factory INSTANCE = new RecommendFeedCacheRepositoryImpl_Factory();
  }
}
