/*
 * Hilt entry point for the activity component to inject a CookieChargeBaseActivity.
 * Hilt_CookieChargeBaseActivity casts its generatedComponent() to this type and invokes it once
 * per instance.
 */
package com.naver.series.feature.cookie.charge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieChargeBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookieChargeBaseActivity_GeneratedInjector {
  void injectCookieChargeBaseActivity(CookieChargeBaseActivity cookieChargeBaseActivity);
}
