/*
 * Declares the Hilt entry point in the activity component that injects a
 * CookiePolicyAgreeActivity; Hilt_CookiePolicyAgreeActivity casts its component to this type to
 * call it.
 */
package com.naver.series.cookie;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookiePolicyAgreeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CookiePolicyAgreeActivity_GeneratedInjector {
  void injectCookiePolicyAgreeActivity(CookiePolicyAgreeActivity cookiePolicyAgreeActivity);
}
