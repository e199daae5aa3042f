/*
 * Supplies HomeMenuMapper objects to Dagger. get builds a fresh mapper via newInstance, and create
 * shares one factory across all callers.
 */
package com.naver.series.data.mapper.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeMenuMapper_Factory implements Factory<HomeMenuMapper> {
  @Override
  public HomeMenuMapper get() {
    return newInstance();
  }

  public static HomeMenuMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeMenuMapper newInstance() {
    return new HomeMenuMapper();
  }

  /**
   * Lazy holder: INSTANCE exists only after the first create call, and class loading guarantees
   * there is just one.
   */
  private static final class InstanceHolder {
    private static final HomeMenuMapper_Factory INSTANCE = new HomeMenuMapper_Factory();
  }
}
