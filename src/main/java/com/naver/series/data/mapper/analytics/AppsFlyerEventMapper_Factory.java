/*
 * Factory with no dependencies: get() and newInstance both just call the AppsFlyerEventMapper
 * no-argument constructor, yielding a new mapper per call.
 */
package com.naver.series.data.mapper.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("deprecation")
public final class AppsFlyerEventMapper_Factory implements Factory<AppsFlyerEventMapper> {
  @Override
  public AppsFlyerEventMapper get() {
    return newInstance();
  }

  public static AppsFlyerEventMapper newInstance() {
    return new AppsFlyerEventMapper();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first touched, and at
   * most once.
   */
  private static final class InstanceHolder {
    static final AppsFlyerEventMapper_Factory INSTANCE = new AppsFlyerEventMapper_Factory();
  }
}
