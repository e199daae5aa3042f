/*
 * Declares the method Hilt's activity component implements to inject
 * DetailMultiPurchaseRefundInfoActivity; Hilt_DetailMultiPurchaseRefundInfoActivity casts its
 * component to this type and calls it once.
 */
package com.naver.series.feature.purchasehistory.detail;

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
