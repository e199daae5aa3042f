/*
 * Entry point in the activity component, with a single method through which Hilt injects the
 * fields of a DetailMultiPurchaseRefundInfoActivity.
 */
package com.naver.series.my.purchase.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailMultiPurchaseRefundInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailMultiPurchaseRefundInfoActivity_GeneratedInjector {
  void injectDetailMultiPurchaseRefundInfoActivity(
      DetailMultiPurchaseRefundInfoActivity detailMultiPurchaseRefundInfoActivity);
}
