/*
 * Declares an entry point on the activity-scoped component, with one method that takes a
 * BundlePurchaseActivity to inject.
 */
package com.naver.series.end.bundle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BundlePurchaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BundlePurchaseActivity_GeneratedInjector {
  void injectBundlePurchaseActivity(BundlePurchaseActivity bundlePurchaseActivity);
}
