/*
 * Entry point that Hilt's fragment component implements to inject a CookieChargeFragment;
 * Hilt_CookieChargeFragment casts its component to this type and calls it at most once.
 */
package com.naver.series.my.cookie.charge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookieChargeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CookieChargeFragment_GeneratedInjector {
  void injectCookieChargeFragment(CookieChargeFragment cookieChargeFragment);
}
