/*
 * Entry point installed in the activity component. Hilt_CookieUsingCancelActivity casts its
 * component to this type and calls the method below to fill CookieUsingCancelActivity's fields.
 */
package com.naver.series.feature.cookie.history.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieUsingCancelActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookieUsingCancelActivity_GeneratedInjector {
  void injectCookieUsingCancelActivity(CookieUsingCancelActivity cookieUsingCancelActivity);
}
