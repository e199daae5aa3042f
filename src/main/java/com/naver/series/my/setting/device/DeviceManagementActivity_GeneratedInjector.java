/*
 * Declares the entry point that Hilt's activity component implements to fill the injected fields
 * of a DeviceManagementActivity.
 */
package com.naver.series.my.setting.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = DeviceManagementActivity.class)
public interface DeviceManagementActivity_GeneratedInjector {
    void injectDeviceManagementActivity(DeviceManagementActivity deviceManagementActivity);
}
