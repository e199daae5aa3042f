/*
 * Entry point in the activity component, with a single method through which Hilt injects the
 * fields of a PurchaseHistoryActivity.
 */
package com.naver.series.my.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PurchaseHistoryActivity_GeneratedInjector {
  void injectPurchaseHistoryActivity(PurchaseHistoryActivity purchaseHistoryActivity);
}
