/*
 * Entry point installed in the activity component. Hilt_NPaymentActivity casts its component to
 * this type and calls injectNPaymentActivity to populate the activity's injected members.
 */
package com.naver.series.cookie.charge.npayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = NPaymentActivity.class
)
@GeneratedEntryPoint
public interface NPaymentActivity_GeneratedInjector {
  void injectNPaymentActivity(NPaymentActivity activity);
}
