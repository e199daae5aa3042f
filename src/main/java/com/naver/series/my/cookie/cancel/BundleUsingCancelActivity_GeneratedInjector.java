/*
 * Declares the entry point through which Hilt, in the activity component, injects a
 * BundleUsingCancelActivity by filling its injectable fields.
 */
package com.naver.series.my.cookie.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BundleUsingCancelActivity.class
)
public interface BundleUsingCancelActivity_GeneratedInjector {
  void injectBundleUsingCancelActivity(BundleUsingCancelActivity bundleUsingCancelActivity);
}
