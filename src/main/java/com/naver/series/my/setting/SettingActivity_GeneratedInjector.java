/*
 * Hilt entry point in ActivityComponent: Hilt_SettingActivity casts the component to this
 * interface and calls injectSettingActivity to fill the activity's fields.
 */
package com.naver.series.my.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingActivity.class)
@GeneratedEntryPoint@InstallIn(ActivityComponent.class)
public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
