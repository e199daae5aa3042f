/*
 * Declares the entry point that Hilt's activity component implements to fill the injected fields
 * of a ScreenStyleSettingActivity.
 */
package com.naver.series.my.setting.screenstyle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ScreenStyleSettingActivity.class)
public interface ScreenStyleSettingActivity_GeneratedInjector {
    void injectScreenStyleSettingActivity(ScreenStyleSettingActivity screenStyleSettingActivity);
}
