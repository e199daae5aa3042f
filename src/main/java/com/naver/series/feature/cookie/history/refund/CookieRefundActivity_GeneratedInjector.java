/*
 * Hilt entry point installed in the activity component. Casting that component to this interface
 * exposes the method that fills CookieRefundActivity's injected fields.
 */
package com.naver.series.feature.cookie.history.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieRefundActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookieRefundActivity_GeneratedInjector {
  void injectCookieRefundActivity(CookieRefundActivity cookieRefundActivity);
}
