/*
 * Hilt entry point through which the activity component fills a CookieChargeActivity's fields.
 * Hilt_CookieChargeActivity casts its component to this type and calls it once.
 */
package com.naver.series.feature.cookie.charge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieChargeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookieChargeActivity_GeneratedInjector {
  void injectCookieChargeActivity(CookieChargeActivity cookieChargeActivity);
}
