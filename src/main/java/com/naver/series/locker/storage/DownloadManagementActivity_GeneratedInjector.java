/*
 * Declares the injection entry point for the activity-scoped component, so
 * Hilt_DownloadManagementActivity.inject can cast that component to this interface and fill in
 * DownloadManagementActivity's members.
 */
package com.naver.series.locker.storage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadManagementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadManagementActivity_GeneratedInjector {
  void injectDownloadManagementActivity(DownloadManagementActivity downloadManagementActivity);
}
