/*
 * Creates HomeMenuCacheRepositoryImpl, which takes no dependencies, so one shared factory serves
 * every caller.
 */
package com.naver.series.data.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeMenuCacheRepositoryImpl_Factory implements Factory<HomeMenuCacheRepositoryImpl> {
  @Override
  public HomeMenuCacheRepositoryImpl get() {
    return newInstance();
  }

  /**
   * Returns the single holder instance, which the JVM creates lazily and once, on first access to
   * InstanceHolder; get on it still builds a new repository per call.
   */
  public static HomeMenuCacheRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeMenuCacheRepositoryImpl newInstance() {
    return new HomeMenuCacheRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final HomeMenuCacheRepositoryImpl_Factory INSTANCE = new HomeMenuCacheRepositoryImpl_Factory();
  }
}
