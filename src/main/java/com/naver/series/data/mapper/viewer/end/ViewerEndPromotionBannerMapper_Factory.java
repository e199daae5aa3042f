/*
 * Creates ViewerEndPromotionBannerMapper without dependencies; ViewerContextMapper_Factory
 * receives the mappers produced here through one of its providers.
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
public final class ViewerEndPromotionBannerMapper_Factory implements Factory<ViewerEndPromotionBannerMapper> {
  // Delegates to newInstance, so every call returns a separate mapper despite the Singleton scope
  // metadata above.
  @Override
  public ViewerEndPromotionBannerMapper get() {
    return newInstance();
  }

  public static ViewerEndPromotionBannerMapper newInstance() {
    return new ViewerEndPromotionBannerMapper();
  }

  // Lazily initialised single factory instance, created thread-safely by JVM class initialisation
  // on first use.
  private static final class InstanceHolder {
    static final ViewerEndPromotionBannerMapper_Factory INSTANCE = new ViewerEndPromotionBannerMapper_Factory();
  }
}
