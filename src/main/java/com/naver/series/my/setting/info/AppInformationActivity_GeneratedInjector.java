/*
 * Declares the injection entry point for AppInformationActivity; installing it in
 * ActivityComponent makes that component implement the method.
 */
package com.naver.series.my.setting.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = AppInformationActivity.class)
public interface AppInformationActivity_GeneratedInjector {
    void injectAppInformationActivity(AppInformationActivity appInformationActivity);
}
