/*
 * Hilt entry point in ActivityComponent; Hilt_SettingAlarmActivity casts its component to this
 * type and calls injectSettingAlarmActivity to populate the activity.
 */
package com.naver.series.my.setting.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingAlarmActivity.class)
@GeneratedEntryPoint@InstallIn(ActivityComponent.class)
public interface SettingAlarmActivity_GeneratedInjector {
  void injectSettingAlarmActivity(SettingAlarmActivity settingAlarmActivity);
}
