/*
 * Declares the injection method that Hilt's activity component implements for
 * DetailMultiPurchaseInfoActivity; Hilt_DetailMultiPurchaseInfoActivity casts its component to
 * this interface and calls it to fill the activity's injected fields.
 */
package com.naver.series.feature.purchasehistory.detail;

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
