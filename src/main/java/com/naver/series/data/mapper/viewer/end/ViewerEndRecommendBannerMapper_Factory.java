/*
 * Creates ViewerEndRecommendBannerMapper without dependencies; ViewerContextMapper_Factory takes
 * the result as its recommend-banner dependency.
 */
package com.naver.series.data.mapper.viewer.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerEndRecommendBannerMapper_Factory implements Factory<ViewerEndRecommendBannerMapper> {
  // Delegates to newInstance, so each call yields a new mapper; reuse of one instance must come
  // from outside this class.
  @Override
  public ViewerEndRecommendBannerMapper get() {
    return newInstance();
  }

  public static ViewerEndRecommendBannerMapper newInstance() {
    return new ViewerEndRecommendBannerMapper();
  }

  // Lazily initialised single factory instance, created thread-safely by JVM class initialisation
  // when first touched.
  private static final class InstanceHolder {
    static final ViewerEndRecommendBannerMapper_Factory INSTANCE = new ViewerEndRecommendBannerMapper_Factory();
  }
}
