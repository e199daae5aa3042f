/*
 * Declares the entry point that the activity-scoped Hilt component implements, so that component
 * can take a DownloadSelectActivity and fill its injected fields.
 */
package com.naver.series.end.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DownloadSelectActivity.class
)
public interface DownloadSelectActivity_GeneratedInjector {
  void injectDownloadSelectActivity(DownloadSelectActivity downloadSelectActivity);
}
