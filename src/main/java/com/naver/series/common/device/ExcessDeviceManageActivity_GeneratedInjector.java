/*
 * Declares the activity-component entry point that Hilt_ExcessDeviceManageActivity casts its
 * component to, so Hilt can fill the injected fields of an ExcessDeviceManageActivity.
 */
package com.naver.series.common.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExcessDeviceManageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExcessDeviceManageActivity_GeneratedInjector {
  void injectExcessDeviceManageActivity(ExcessDeviceManageActivity excessDeviceManageActivity);
}
