/*
 * Entry point that Hilt's activity component implements to inject a CookieRefundActivity; the
 * activity's component is cast to this interface to run injection.
 */
package com.naver.series.my.cookie.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieRefundActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CookieRefundActivity_GeneratedInjector {
  void injectCookieRefundActivity(CookieRefundActivity cookieRefundActivity);
}
