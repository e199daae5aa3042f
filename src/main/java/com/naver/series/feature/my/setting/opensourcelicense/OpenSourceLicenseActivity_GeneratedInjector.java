/*
 * Entry point on the activity component; Hilt_OpenSourceLicenseActivity casts its component to
 * this interface and calls injectOpenSourceLicenseActivity, guarded to run once per instance.
 */
package com.naver.series.feature.my.setting.opensourcelicense;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenSourceLicenseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OpenSourceLicenseActivity_GeneratedInjector {
  void injectOpenSourceLicenseActivity(OpenSourceLicenseActivity openSourceLicenseActivity);
}
