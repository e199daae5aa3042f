/*
 * Declares the entry point the activity-scoped Hilt component implements so that a
 * MultiPurchaseActivity instance can have its fields injected.
 */
package com.naver.series.end.download.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MultiPurchaseActivity.class
)
public interface MultiPurchaseActivity_GeneratedInjector {
  void injectMultiPurchaseActivity(MultiPurchaseActivity multiPurchaseActivity);
}
