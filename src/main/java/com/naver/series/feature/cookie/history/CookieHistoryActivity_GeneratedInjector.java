/*
 * Declares a Hilt entry point in the activity component through which that component injects the
 * fields of a CookieHistoryActivity instance.
 */
package com.naver.series.feature.cookie.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookieHistoryActivity_GeneratedInjector {
  void injectCookieHistoryActivity(CookieHistoryActivity cookieHistoryActivity);
}
