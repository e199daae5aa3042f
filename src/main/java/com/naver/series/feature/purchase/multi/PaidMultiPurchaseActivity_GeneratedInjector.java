/*
 * Declares the Hilt entry point, installed in the activity component.
 * Hilt_PaidMultiPurchaseActivity casts its component to this type to inject the activity's fields.
 */
package com.naver.series.feature.purchase.multi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaidMultiPurchaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaidMultiPurchaseActivity_GeneratedInjector {
  void injectPaidMultiPurchaseActivity(PaidMultiPurchaseActivity paidMultiPurchaseActivity);
}
