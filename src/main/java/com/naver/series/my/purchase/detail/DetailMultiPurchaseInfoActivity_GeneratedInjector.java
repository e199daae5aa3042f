/*
 * Entry point in the activity component, with a single method through which Hilt injects the
 * fields of a DetailMultiPurchaseInfoActivity.
 */
package com.naver.series.my.purchase.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailMultiPurchaseInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailMultiPurchaseInfoActivity_GeneratedInjector {
  void injectDetailMultiPurchaseInfoActivity(
      DetailMultiPurchaseInfoActivity detailMultiPurchaseInfoActivity);
}
