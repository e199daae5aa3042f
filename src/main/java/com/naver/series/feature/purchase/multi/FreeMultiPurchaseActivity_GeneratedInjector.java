/*
 * Declares the Hilt entry point, installed in the activity component.
 * Hilt_FreeMultiPurchaseActivity casts its component to this type and calls it to fill the
 * activity's fields.
 */
package com.naver.series.feature.purchase.multi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeMultiPurchaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FreeMultiPurchaseActivity_GeneratedInjector {
  void injectFreeMultiPurchaseActivity(FreeMultiPurchaseActivity freeMultiPurchaseActivity);
}
